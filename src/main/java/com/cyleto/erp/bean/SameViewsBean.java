/*
 * Holds one item's name, value and default value as CharSequence, so callers may pass a String or
 * any other CharSequence. Each setter stores the reference it is given and each getter returns it
 * unchanged, with no fallback from value to default.
 */
package com.cyleto.erp.bean;

public class SameViewsBean {

    private CharSequence itemName;

    private CharSequence itemValue;

    private CharSequence itemDefaultValue;

    public CharSequence getItemName() {
        return itemName;
    }

    public void setItemName(CharSequence itemName) {
        this.itemName = itemName;
    }

    public CharSequence getItemValue() {
        return itemValue;
    }

    public void setItemValue(CharSequence itemValue) {
        this.itemValue = itemValue;
    }

    public CharSequence getItemDefaultValue() {
        return itemDefaultValue;
    }

    public void setItemDefaultValue(CharSequence itemDefaultValue) {
        this.itemDefaultValue = itemDefaultValue;
    }
}
