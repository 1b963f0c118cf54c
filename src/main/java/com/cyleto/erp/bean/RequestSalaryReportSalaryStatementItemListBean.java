/*
 * Paged request for salary statement items filtered by id, name and office id; only the page
 * number can be read back, and the other fields are set-only.
 */
package com.cyleto.erp.bean;

public class RequestSalaryReportSalaryStatementItemListBean {

    private String id;
    private String name;
    private String officeId;
    private String pageNo;

    /**
     * Returns an instance with every field null.
     */
    public static RequestSalaryReportSalaryStatementItemListBean create() {
        return new RequestSalaryReportSalaryStatementItemListBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
