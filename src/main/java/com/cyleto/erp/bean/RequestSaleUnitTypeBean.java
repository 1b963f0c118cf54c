/*
 * Set-only request of id, type, start and end strings; create() returns an empty instance, and
 * nothing checks start against end.
 */
package com.cyleto.erp.bean;

public class RequestSaleUnitTypeBean {

    private String end;
    private String id;
    private String start;
    private String type;

    public static RequestSaleUnitTypeBean create() {
        return new RequestSaleUnitTypeBean();
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }
}
