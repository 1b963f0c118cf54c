package com.cyleto.erp.bean;

public class BuildingBean {

    private String name;

    public String getName() {
        return name;
    }
}
