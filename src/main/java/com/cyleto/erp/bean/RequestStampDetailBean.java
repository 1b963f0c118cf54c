package com.cyleto.erp.bean;

public class RequestStampDetailBean {

    private ActBean act;
    private String id;

    public static RequestStampDetailBean create() {
        return new RequestStampDetailBean();
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
