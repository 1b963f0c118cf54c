/*
 * Minimal paging request carrying one page number string; create() returns it unset, so it stays
 * null until setPageNo is called.
 */
package com.cyleto.erp.bean;

public class RequestPageBean {

    private String pageNo;

    public static RequestPageBean create() {
        return new RequestPageBean();
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
