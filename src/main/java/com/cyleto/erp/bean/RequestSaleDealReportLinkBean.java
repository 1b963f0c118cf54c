package com.cyleto.erp.bean;

public class RequestSaleDealReportLinkBean {

    private String id;
    private RequestSaleDealReportLinkBean roleCompany;

    public static RequestSaleDealReportLinkBean create() {
        return new RequestSaleDealReportLinkBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestSaleDealReportLinkBean getRoleCompany() {
        return roleCompany;
    }
}
