package com.cyleto.erp.bean;

public class UserPermissionBean {

    private String permission;

    public String getPermission() {
        return permission;
    }
}
