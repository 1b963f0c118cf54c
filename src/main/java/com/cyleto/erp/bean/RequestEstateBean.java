package com.cyleto.erp.bean;

public class RequestEstateBean {

    private String estateName;
    private String id;

    public static RequestEstateBean create() {
        return new RequestEstateBean();
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
