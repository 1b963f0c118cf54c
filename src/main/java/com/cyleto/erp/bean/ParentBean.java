package com.cyleto.erp.bean;

public class ParentBean {

    private String id;

    public String getId() {
        return id;
    }
}
