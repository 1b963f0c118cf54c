package com.cyleto.erp.bean;

public class RequestDealReportAuditBean {

    private ActBean act;
    private String id;

    public static RequestDealReportAuditBean createRequestBean() {
        return new RequestDealReportAuditBean();
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
