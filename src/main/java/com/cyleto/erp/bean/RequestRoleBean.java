package com.cyleto.erp.bean;

public class RequestRoleBean {

    private long id;
    private String name;

    public static RequestRoleBean create() {
        return new RequestRoleBean();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
