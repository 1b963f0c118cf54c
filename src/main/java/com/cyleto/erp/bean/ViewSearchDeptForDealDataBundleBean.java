/*
 * Serializable parameter holder for a department or organisation search. Every setter stores one
 * field and returns this, so a caller can build and fill the object in one chained expression
 * before passing it on. Unset String fields stay null and isSh stays false.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewSearchDeptForDealDataBundleBean implements Serializable {

    private String type;// 类型 org（表示机构） dept（表示部门）
    private String attribute;
    private String isContainsChildOrg;// 搜索展示内容类型（0代表展示同级，1代表展示所有子级）
    private String permission;
    /**
     * Read through isSh() and written through setSh(); false unless set.
     */
    private boolean isSh;
    private String tagFrom;

    public String getType() {
        return type;
    }

    public ViewSearchDeptForDealDataBundleBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getAttribute() {
        return attribute;
    }

    public ViewSearchDeptForDealDataBundleBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public ViewSearchDeptForDealDataBundleBean setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public ViewSearchDeptForDealDataBundleBean setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public boolean isSh() {
        return isSh;
    }

    /**
     * Assigns the field without this. because the parameter name sh differs from the field name
     * isSh.
     */
    public ViewSearchDeptForDealDataBundleBean setSh(boolean sh) {
        isSh = sh;
        return this;
    }

    public String getTagFrom() {
        return tagFrom;
    }

    public ViewSearchDeptForDealDataBundleBean setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
        return this;
    }
}
