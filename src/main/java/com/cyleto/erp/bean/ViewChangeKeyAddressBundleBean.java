/*
 * Carries seven string values about a key and a house between screens as one Serializable object.
 * Each setter stores its argument unchanged and returns the same instance, so a caller can fill
 * the bean in one chained expression and read the values back through the matching getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Java serialization writes every field here because all of them are Strings; a field added later
 * with a non-Serializable type would make writing the bean fail.
 */
public class ViewChangeKeyAddressBundleBean implements Serializable {

    private String keyAddress;

    private String keyAddressId;

    private String keyOther;

    private String keyType;

    private String keyTypeLabel;

    private String houseId;

    private String houseName;

    public String getHouseId() {
        return houseId;
    }

    /**
     * Returns this rather than a copy, so chained calls all change one object.
     */
    public ViewChangeKeyAddressBundleBean setHouseId(String houseId) {
        this.houseId = houseId;
        return this;
    }

    public String getHouseName() {
        return houseName;
    }

    public ViewChangeKeyAddressBundleBean setHouseName(String houseName) {
        this.houseName = houseName;
        return this;
    }

    public String getKeyType() {
        return keyType;
    }

    public ViewChangeKeyAddressBundleBean setKeyType(String keyType) {
        this.keyType = keyType;
        return this;
    }

    public String getKeyTypeLabel() {
        return keyTypeLabel;
    }

    public ViewChangeKeyAddressBundleBean setKeyTypeLabel(String keyTypeLabel) {
        this.keyTypeLabel = keyTypeLabel;
        return this;
    }

    public String getKeyAddressId() {
        return keyAddressId;
    }

    public ViewChangeKeyAddressBundleBean setKeyAddressId(String keyAddressId) {
        this.keyAddressId = keyAddressId;
        return this;
    }

    public String getKeyAddress() {
        return keyAddress;
    }

    public ViewChangeKeyAddressBundleBean setKeyAddress(String keyAddress) {
        this.keyAddress = keyAddress;
        return this;
    }

    public String getKeyOther() {
        return keyOther;
    }

    public ViewChangeKeyAddressBundleBean setKeyOther(String keyOther) {
        this.keyOther = keyOther;
        return this;
    }
}
