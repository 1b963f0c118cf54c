/*
 * Set-only request carrying one id string, built with new.
 */
package com.cyleto.erp.bean;

public class RequestShowLookBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
