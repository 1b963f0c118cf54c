package com.cyleto.erp.bean;

/**
 * Holds a single userName string, exposed only through getUserName.
 */
public class CreateByModelBean {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
