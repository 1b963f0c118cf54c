/*
 * Serializable holder for a single string id, read and written through its getter and setter.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestIdBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
