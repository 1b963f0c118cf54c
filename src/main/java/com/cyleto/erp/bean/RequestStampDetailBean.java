/*
 * Request of an id plus a nested ActBean that create() allocates, so the object from getAct() can
 * be filled in place.
 */
package com.cyleto.erp.bean;

public class RequestStampDetailBean {

    private ActBean act;
    private String id;

    public static RequestStampDetailBean create() {
        RequestStampDetailBean requestStampDetailBean = new RequestStampDetailBean();
        requestStampDetailBean.act = new ActBean();
        return requestStampDetailBean;
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }
}
