package com.cyleto.erp.bean;

public class UserUserOfficeInfoCheckBean {

    private String data;

    public String getData() {
        return data;
    }
}
