/*
 * Holds an owner's id, mobile, name and status as strings. Only id has a setter, so it is the one
 * value a caller can replace after filling.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class OwnerBean implements Serializable {

    private String id;
    private String mobile;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
