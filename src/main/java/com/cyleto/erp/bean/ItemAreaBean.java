/*
 * Read-only area entry with an id, a short name and a full name, all strings.
 */
package com.cyleto.erp.bean;

public class ItemAreaBean {

    private String fullName;
    private String id;
    private String name;

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
