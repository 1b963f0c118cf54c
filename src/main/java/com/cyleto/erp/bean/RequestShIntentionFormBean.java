/*
 * Set-only request of id, houseLookId, isLook and status strings; with no factory or getter, it is
 * built with new and cannot be read back here.
 */
package com.cyleto.erp.bean;

public class RequestShIntentionFormBean {

    private String houseLookId;
    private String id;
    private String isLook;
    private String status;

    public void setHouseLookId(String houseLookId) {
        this.houseLookId = houseLookId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
