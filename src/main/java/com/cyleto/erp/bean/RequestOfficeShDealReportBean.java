/*
 * Request holding an office id and name; create() returns an empty instance, and both fields are
 * set-only.
 */
package com.cyleto.erp.bean;

public class RequestOfficeShDealReportBean {

    private String id;
    private String name;

    public static RequestOfficeShDealReportBean create() {
        return new RequestOfficeShDealReportBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
