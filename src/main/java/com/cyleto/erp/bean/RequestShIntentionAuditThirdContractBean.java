/*
 * Request carrying the workflow act data, a record id and a sign flag. create() returns an
 * instance whose act bean already exists, so callers can fill task fields at once, while id and
 * signFlag stay null.
 */
package com.cyleto.erp.bean;

/*
 * 意向金转三方合同   请求
 * */

public class RequestShIntentionAuditThirdContractBean {


    private RequestActBean act;
    private String id;
    private String signFlag;

    public RequestActBean getAct() {
        return act;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }


    public static RequestShIntentionAuditThirdContractBean create() {
        RequestShIntentionAuditThirdContractBean shIntentionAuditThirdContractBean = new RequestShIntentionAuditThirdContractBean();

        shIntentionAuditThirdContractBean.setAct(new RequestActBean());

        return shIntentionAuditThirdContractBean;
    }
}
