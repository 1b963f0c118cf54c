package com.cyleto.erp.bean;

public class RequestAddReturnDepositBean {

    private ActBean act;
    private BackEarnest backEarnest;
    private String id;
    private String processInstanceId;
    private String status;

    public static RequestAddReturnDepositBean create() {
        RequestAddReturnDepositBean requestAddReturnDepositBean = new RequestAddReturnDepositBean();
        requestAddReturnDepositBean.act = new ActBean();
        requestAddReturnDepositBean.backEarnest = new BackEarnest();
        return requestAddReturnDepositBean;
    }

    public ActBean getAct() {
        return act;
    }

    public BackEarnest getBackEarnest() {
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
