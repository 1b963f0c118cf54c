/*
 * Holds a single type string, read through its getter.
 */
package com.cyleto.erp.bean;

public class BasePushBean {

    private String type;

    public String getType() {
        return type;
    }
}
