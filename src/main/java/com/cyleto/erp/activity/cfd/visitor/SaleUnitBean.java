/*
 * Serializable id-and-name pair for a sale unit, nested inside the visitor beans.
 */
package com.cyleto.erp.activity.cfd.visitor;

import java.io.Serializable;

public class SaleUnitBean implements Serializable {

    private String id;
    private String name;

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
