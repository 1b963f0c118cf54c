/*
 * Holds a company's id, name and simpleName as strings. id and name have setters, while simpleName
 * stays null unless set by reflection or deserialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class CompanyBean implements Serializable {

    private String id;
    private String name;
    private String simpleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return simpleName;
    }
}
