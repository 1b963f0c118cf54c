/*
 * Assembles a loan application: payee bank details, pay type, borrow and return dates, total
 * amount, status, workflow instance id, and nested office, sale unit and user beans. create()
 * fills office, saleUnit and user with new instances. Those three have getters but no setters, so
 * callers must start from create() and populate the nested objects in place. Bank, branch, account
 * number, pay type and payee name have getters as well as setters, so they can be read back; the
 * remaining scalars are only set.
 */
package com.cyleto.erp.bean;

public class RequestAddLoanApplyBean {

    private String apply;
    private String bank;
    private String bankBranch;
    private String bankNum;
    /**
     * Borrow and return dates are plain strings; their order is not checked here.
     */
    private String borrowDate;
    private String description;
    private String enclosure;
    private String id;
    private String isPaycard;
    private String objType;
    /**
     * Null on a bean made with new.
     */
    private RequestOfficeBean office;
    private String payType;
    private String payeeName;
    private String processInstanceId;
    private String returnDate;
    private SaleUnitBean saleUnit;
    private String sn;
    private String status;
    /**
     * Total is kept as text, so nothing here sums or validates it.
     */
    private String totalAmount;
    private String typeId;
    private RequestUserBean user;

    /**
     * Every scalar field starts null; only the three nested beans are pre-filled.
     */
    public static RequestAddLoanApplyBean create() {
        RequestAddLoanApplyBean requestAddLoanApplyBean = new RequestAddLoanApplyBean();
        requestAddLoanApplyBean.office = new RequestOfficeBean();
        requestAddLoanApplyBean.saleUnit = new SaleUnitBean();
        requestAddLoanApplyBean.user = new RequestUserBean();
        return requestAddLoanApplyBean;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBorrowDate(String borrowDate) {
        this.borrowDate = borrowDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPaycard(String isPaycard) {
        this.isPaycard = isPaycard;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public RequestOfficeBean getOffice() {
        return office;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the live nested user, so changes made through it land in this request.
     */
    public RequestUserBean getUser() {
        return user;
    }
}
