/*
 * Holds an id and a name. create() only calls the plain constructor, and only the id can be read
 * back, since name has a setter but no getter.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestUnitBean implements Serializable {

    private String id;
    private String name;

    public static RequestUnitBean create() {
        return new RequestUnitBean();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
