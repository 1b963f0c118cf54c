/*
 * Set-only role request of an id and a name, created empty by create().
 */
package com.cyleto.erp.bean;

public class RequestRoleBean {

    private String id;
    private String name;

    public static RequestRoleBean create() {
        return new RequestRoleBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
