/*
 * Serializable office record with an id, a name and a full name; the id and name can be set, while
 * fullName can only be read. OhAddDealReportInitBean reads its name and id into the deal page.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class OfficeBean implements Serializable {

    private String fullName;
    private String id;
    private String name;

    public String getFullName() {
        return fullName;
    }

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
}
