/*
 * Wraps a deposit return request: an ActBean, a RequestReceiptBean held as backEarnest, and id,
 * process instance id and status strings. create() allocates both nested beans. Neither has a
 * setter, so callers fill them through their getters.
 */
package com.cyleto.erp.bean;

public class RequestAddReturnDepositBean {

    /**
     * Null when built with new.
     */
    private ActBean act;
    private RequestReceiptBean backEarnest;
    private String id;
    private String processInstanceId;
    private String status;

    public static RequestAddReturnDepositBean create() {
        RequestAddReturnDepositBean requestAddReturnDepositBean = new RequestAddReturnDepositBean();
        requestAddReturnDepositBean.act = new ActBean();
        requestAddReturnDepositBean.backEarnest = new RequestReceiptBean();
        return requestAddReturnDepositBean;
    }

    public ActBean getAct() {
        return act;
    }

    public RequestReceiptBean getBackEarnest() {
        return backEarnest;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
