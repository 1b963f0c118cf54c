/*
 * Serializable office record of id, name and parentIds strings; only setters are declared, so
 * values cannot be read back through this class.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestOfficeBean implements Serializable {

    private String id;
    private String name;
    private String parentIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }
}
