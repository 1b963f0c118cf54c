/*
 * Serializable holder for a single apply id string, whose setter returns the bean so calls can
 * chain.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCommApplyListBundleBean implements Serializable {

    private String applyId;


    public ViewCommApplyListBundleBean setApplyId(String applyId) {
        this.applyId = applyId;
        return this;
    }

    public String getApplyId() {
        return applyId;
    }
}
