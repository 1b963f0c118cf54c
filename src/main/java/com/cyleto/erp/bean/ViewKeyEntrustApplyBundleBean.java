/*
 * Gathers the details of one house for a key entrust application step as a single Serializable
 * object. Every setter returns this, so a caller can build it in one chain, as in new
 * ViewKeyEntrustApplyBundleBean().setHouseId(id).setHouseName(name). Any field that is not set
 * stays null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewKeyEntrustApplyBundleBean implements Serializable {

    /**
     * The ids and receipt text are kept as strings, and nothing here checks their format.
     */
    private String houseId;
    private String keyUserId;
    private String keyReceipt;

    private String houseName;//房屋名称
    /**
     * Held as a String, so this class passes the value along as text and does no numeric parsing.
     */
    private String propertyValue;//物业现值

    /**
     * Set alongside the house id; nothing here checks that the serial number, the estate name and
     * the id refer to the same house.
     */
    private String houseSn;
    private String estateName;

    public String getPropertyValue() {
        return propertyValue;
    }

    public ViewKeyEntrustApplyBundleBean setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
        return this;
    }

    public String getHouseSn() {
        return houseSn;
    }

    public ViewKeyEntrustApplyBundleBean setHouseSn(String houseSn) {
        this.houseSn = houseSn;
        return this;
    }

    public String getEstateName() {
        return estateName;
    }

    public ViewKeyEntrustApplyBundleBean setEstateName(String estateName) {
        this.estateName = estateName;
        return this;
    }

    public String getHouseId() {
        return houseId;
    }

    public ViewKeyEntrustApplyBundleBean setHouseId(String houseId) {
        this.houseId = houseId;
        return this;
    }

    public String getKeyUserId() {
        return keyUserId;
    }

    public ViewKeyEntrustApplyBundleBean setKeyUserId(String keyUserId) {
        this.keyUserId = keyUserId;
        return this;
    }

    public String getKeyReceipt() {
        return keyReceipt;
    }

    public ViewKeyEntrustApplyBundleBean setKeyReceipt(String keyReceipt) {
        this.keyReceipt = keyReceipt;
        return this;
    }

    public String getHouseName() {
        return houseName;
    }

    public ViewKeyEntrustApplyBundleBean setHouseName(String houseName) {
        this.houseName = houseName;
        return this;
    }
}
