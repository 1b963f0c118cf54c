package com.cyleto.erp.bean;

public class UserPermissionBean {

    private String permission;

    public String getPermission() {
        return permission;
    }

    /** GsonUtil.toArrayBean reads the stored permissions with fastjson, which fills fields through setters. */
    public void setPermission(String permission) {
        this.permission = permission;
    }
}
