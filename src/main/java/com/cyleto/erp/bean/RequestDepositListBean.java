/*
 * Holds filter values: two date ranges, statuses, customer and house names, a page number and a
 * nested CreateByBean. create() attaches a fresh CreateByBean so getCreateBy() can be used at
 * once. The plain constructor leaves it null, and there is no setter to add one later. Among the
 * strings, only pageNo can be read back through a getter. All are stored as passed, with no check
 * on range order or format.
 */
package com.cyleto.erp.bean;

public class RequestDepositListBean {

    /**
     * Each range is two independent strings, so an end before its start is accepted unchanged;
     * loanDateStart and loanDateEnd work the same way.
     */
    private String backDateEnd;
    private String backDateStart;
    private String confirmStatus;
    private CreateByBean createBy;
    private String customerName;
    private String houseFullName;
    private String houseName;
    private String loanDateEnd;
    private String loanDateStart;
    private String loanStatus;
    private String pageNo;

    public static RequestDepositListBean create() {
        RequestDepositListBean requestDepositListBean = new RequestDepositListBean();
        requestDepositListBean.createBy = new CreateByBean();
        return requestDepositListBean;
    }

    public void setBackDateEnd(String backDateEnd) {
        this.backDateEnd = backDateEnd;
    }

    public void setBackDateStart(String backDateStart) {
        this.backDateStart = backDateStart;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLoanDateEnd(String loanDateEnd) {
        this.loanDateEnd = loanDateEnd;
    }

    public void setLoanDateStart(String loanDateStart) {
        this.loanDateStart = loanDateStart;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
