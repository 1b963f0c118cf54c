/*
 * Set-only request of an id, a comment and two string flags, flag and signFlag; it is built with
 * new, since no factory is declared.
 */
package com.cyleto.erp.bean;

public class RequestShIntentionAuditContractBean {

    private String comment;
    private String flag;
    private String id;
    private String signFlag;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }
}
