/*
 * Read-only pair of strings, cancelFrag and status, with getters and no setters.
 */
package com.cyleto.erp.bean;

public class ViewPayApplyDetailLoanActionBean {

    private String cancelFrag;
    private String status;

    public String getCancelFrag() {
        return cancelFrag;
    }

    public String getStatus() {
        return status;
    }
}
