package com.cyleto.erp.bean;

public class VerifyUser {

    public String name;

    public String getName() {
        return name;
    }
}
