/*
 * Request of an id and a module string, plus a nested ActBean reachable only through getAct().
 */
package com.cyleto.erp.bean;

public class RequestSaleUnitInfoViewBean {

    private ActBean act;
    private String id;
    private String module;

    /**
     * Allocates the ActBean so getAct() returns a fillable object; plain new leaves it null.
     */
    public static RequestSaleUnitInfoViewBean create() {
        RequestSaleUnitInfoViewBean requestSaleUnitInfoViewBean = new RequestSaleUnitInfoViewBean();
        requestSaleUnitInfoViewBean.act = new ActBean();
        return requestSaleUnitInfoViewBean;
    }

    public ActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
