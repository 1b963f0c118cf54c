/*
 * Holds a buyer's id, name and phone as strings, with getters only.
 */
package com.cyleto.erp.bean;

public class BuyerBean {

    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
