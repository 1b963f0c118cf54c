/*
 * Holds an id and a nested ActBean; only createRequestBean() attaches the ActBean, so getAct() on
 * a plainly constructed instance returns null.
 */
package com.cyleto.erp.bean;

public class RequestDealReportViewBean {

    private ActBean act;
    private String id;

    public static RequestDealReportViewBean createRequestBean() {
        RequestDealReportViewBean requestDealReportViewBean = new RequestDealReportViewBean();
        requestDealReportViewBean.act = new ActBean();
        return requestDealReportViewBean;
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
