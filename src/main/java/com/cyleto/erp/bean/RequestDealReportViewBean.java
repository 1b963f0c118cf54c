package com.cyleto.erp.bean;

public class RequestDealReportViewBean {

    private ActBean act;
    private String id;

    public static RequestDealReportViewBean createRequestBean() {
        return new RequestDealReportViewBean();
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
