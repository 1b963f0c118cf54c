package com.cyleto.erp.bean;

public class SerializableCreateByBean {

    private String name;

    public String getName() {
        return name;
    }
}
