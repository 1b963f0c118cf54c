package com.cyleto.erp.bean;

public class ViewSearchShHouseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
