package com.cyleto.erp.bean;

public class RequestBuildingBean {

    private String name;

    public static RequestBuildingBean create() {
        return new RequestBuildingBean();
    }

    public void setName(String name) {
        this.name = name;
    }
}
