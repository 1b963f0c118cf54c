package com.cyleto.erp.bean;

public class UserPermissionBean {

    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
