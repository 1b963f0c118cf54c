/*
 * Serializable holder for a single building name, made through create() and filled by setName.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestBuildingBean implements Serializable {

    private String name;

    public static RequestBuildingBean create() {
        return new RequestBuildingBean();
    }

    public void setName(String name) {
        this.name = name;
    }
}
