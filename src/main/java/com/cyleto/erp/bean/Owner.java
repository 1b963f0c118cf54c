/*
 * Holds an owner's id, name and userName. getName and getUserName return "--" when the value is
 * null or empty by TextUtils.isEmpty, but the public fields can be read directly and then give the
 * raw value.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Owner implements Serializable {
    public String id;
    public String name;
    public String userName;
    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "--" : name;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "--" : userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
