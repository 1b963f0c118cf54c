/*
 * Pairs an id with a nested RequestActBean. create() builds act through RequestActBean.create(),
 * so act starts non-null. A bean made with new leaves act null, and getAct() then returns null.
 * The id is never set by create().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestDistributorBillsAuditBean implements Serializable{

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

    public static RequestDistributorBillsAuditBean create(){
        RequestDistributorBillsAuditBean requestDistributorBillsAuditBean = new RequestDistributorBillsAuditBean();
        requestDistributorBillsAuditBean.setAct(RequestActBean.create());
        return requestDistributorBillsAuditBean;
    }
}
