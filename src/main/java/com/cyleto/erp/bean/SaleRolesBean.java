/*
 * Holds a role with its name, alias, type and type label, show and flag values, a point limit,
 * field settings and a superior role. All fields are read-only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SaleRolesBean implements Serializable {

    private String aliasName;
    private String id;
    private String isShFlag;
    private String isShow;
    private String name;
    private String pointLimit;
    private String ssField;
    private String ssFieldFlag;
    private String ssPoint;
    /**
     * This field has the same type as the enclosing class, so a role can nest its superior. Code
     * that walks upward through getSuperiorRole should stop when it returns null.
     */
    private SaleRolesBean superiorRole;
    private String type;
    private String typeLabel;

    public String getAliasName() {
        return aliasName;
    }

    public String getId() {
        return id;
    }

    public String getIsShFlag() {
        return isShFlag;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getPointLimit() {
        return pointLimit;
    }

    public String getSsField() {
        return ssField;
    }

    public String getSsFieldFlag() {
        return ssFieldFlag;
    }

    public String getSsPoint() {
        return ssPoint;
    }

    public SaleRolesBean getSuperiorRole() {
        return superiorRole;
    }

    public String getType() {
        return type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }
}
