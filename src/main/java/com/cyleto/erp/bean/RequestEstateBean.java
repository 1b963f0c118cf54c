/*
 * Serializable holder of an estate name and an id, both strings. create() returns an empty
 * instance, and each setter stores its value unchanged.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestEstateBean implements Serializable {

    private String estateName;
    private String id;

    public static RequestEstateBean create() {
        return new RequestEstateBean();
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
