/*
 * Minimal approval view request holding a record id and an act bean. create() attaches a new
 * RequestActBean. A bean made with new keeps act null, because getAct() does not create one.
 */
package com.cyleto.erp.bean;

public class RequestApprovalViewBean {

    private String id;
    private RequestActBean act;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestActBean getAct() {
        return act;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public static RequestApprovalViewBean create(){
        RequestApprovalViewBean bean = new RequestApprovalViewBean();
        bean.setAct(new RequestActBean());
        return bean;
    }

}
