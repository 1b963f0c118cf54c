/*
 * Pairs a string id with a nested ActBean. createRequestBean() attaches a fresh ActBean so
 * getAct() can be used at once, while the plain constructor leaves act null with no setter to fill
 * it.
 */
package com.cyleto.erp.bean;

public class RequestDealReportAuditBean {

    private ActBean act;
    private String id;

    public static RequestDealReportAuditBean createRequestBean() {
        RequestDealReportAuditBean requestDealReportAuditBean = new RequestDealReportAuditBean();
        requestDealReportAuditBean.act = new ActBean();
        return requestDealReportAuditBean;
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
