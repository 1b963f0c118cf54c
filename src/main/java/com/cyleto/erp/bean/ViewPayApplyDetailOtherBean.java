/*
 * Read-only holder of one string, other, exposed only through its getter.
 */
package com.cyleto.erp.bean;

public class ViewPayApplyDetailOtherBean {

    private String other;

    public String getOther() {
        return other;
    }
}
