/*
 * Holds one row of string values (a rule, a proportion, role and name fields, and several label
 * fields), each read through a getter.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class AllocationModelsBean implements Serializable {

    private String allotRule;
    private String companyId;
    private String officeName;
    /**
     * proportion is kept as a String, so any arithmetic on it needs parsing by the caller, and an
     * empty or non-numeric value passes through unchanged.
     */
    private String proportion;
    private String role;
    private String roleAliasName;
    private String roleName;
    private String roleTypeLabel;
    private String ruleTypeLabel;
    private String typeLabel;
    private String userName;

    public String getAllotRule() {
        return allotRule;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getProportion() {
        return proportion;
    }

    public String getRole() {
        return role;
    }

    public String getRoleAliasName() {
        return roleAliasName;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * roleName is the only field with a setter, so it is the one value a caller can replace. Every
     * other field can only be read through this class.
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleTypeLabel() {
        return roleTypeLabel;
    }

    public String getRuleTypeLabel() {
        return ruleTypeLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getUserName() {
        return userName;
    }
}
