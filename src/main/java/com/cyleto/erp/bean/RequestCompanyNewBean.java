/*
 * Holds a page number and a type, both kept as raw strings; create() returns an empty instance,
 * and nothing here parses or checks either value.
 */
package com.cyleto.erp.bean;

public class RequestCompanyNewBean {

    private String pageNo;
    private String type;

    public static RequestCompanyNewBean create() {
        return new RequestCompanyNewBean();
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
