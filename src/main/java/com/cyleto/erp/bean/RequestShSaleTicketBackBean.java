/*
 * Paged list filter by customer name, house name, status, type and two date ranges
 * (startDate/endDate and startRevDate/endRevDate). Only the page number can be read back; every
 * other field is set-only.
 */
package com.cyleto.erp.bean;

public class RequestShSaleTicketBackBean {

    private String customerName;
    /**
     * The two date ranges are independent strings; nothing here checks their format or that the
     * start comes before the end.
     */
    private String endDate;
    private String endRevDate;
    private String houseName;
    private String pageNo;
    private String startDate;
    private String startRevDate;
    private String status;
    private String type;

    /**
     * Returns an instance with all nine fields null.
     */
    public static RequestShSaleTicketBackBean create() {
        return new RequestShSaleTicketBackBean();
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndRevDate(String endRevDate) {
        this.endRevDate = endRevDate;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartRevDate(String startRevDate) {
        this.startRevDate = startRevDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
