package com.cyleto.erp.bean;

public class ViewOhDealDetailRecordCommissionRoleBean {

    private String roleName;

    public static ViewOhDealDetailRecordCommissionRoleBean create() {
        return new ViewOhDealDetailRecordCommissionRoleBean();
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
