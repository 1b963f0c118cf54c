package com.cyleto.erp.bean;

public class RequestIdBean extends RequestCustomerBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
