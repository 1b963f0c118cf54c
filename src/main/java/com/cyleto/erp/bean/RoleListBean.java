package com.cyleto.erp.bean;

public class RoleListBean {

    private String aliasName;
    private String id;
    private String name;

    public String getAliasName() {
        return aliasName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
