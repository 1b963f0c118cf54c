/*
 * Serializable holder for an id and a RequestActBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SubmitMakeOutInvoiceApprovalBean implements Serializable {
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

    /**
     * Unlike the constructor, which leaves act null, this factory fills act from
     * RequestActBean.create(); id stays null until setId is called.
     */
    public static SubmitMakeOutInvoiceApprovalBean create(){
        SubmitMakeOutInvoiceApprovalBean bean = new SubmitMakeOutInvoiceApprovalBean();
        bean.setAct(RequestActBean.create());
        return bean;
    }
}
