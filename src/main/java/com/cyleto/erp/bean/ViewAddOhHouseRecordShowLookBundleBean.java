/*
 * Carries project, customer and item identifiers plus a personal value as one Serializable object,
 * so the whole set can be handed over as a single value. Every setter stores its argument and
 * returns the same instance, so all values can be filled in by one chained expression, and each
 * getter returns what was stored, or null if its setter never ran.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewAddOhHouseRecordShowLookBundleBean implements Serializable {
    private String projectName;
    private String projectId;
    private String customerName;
    private String customerId;
    private String customerPhone;
    /**
     * Both fields share one declaration but have separate accessors; personal is a String, so any
     * text passes through unchanged with no parsing or check.
     */
    private String itemId, personal;

    public String getProjectName() {
        return projectName;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public String getProjectId() {
        return projectId;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public String getCustomerName() {
        return customerName;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
        return this;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPersonal() {
        return personal;
    }

    public ViewAddOhHouseRecordShowLookBundleBean setPersonal(String personal) {
        this.personal = personal;
        return this;
    }
}
