package com.cyleto.erp.bean;

public class RequestCompanyBean {

    private String id;

    public static RequestCompanyBean create() {
        return new RequestCompanyBean();
    }

    public void setId(String id) {
        this.id = id;
    }
}
