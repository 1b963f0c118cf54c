/*
 * Serializable record of four strings, key, name, value and other, offered through getters only;
 * nothing here ties the key to the name or value.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class NameValueBean implements Serializable {

    private String key;
    private String name;
    private String other;
    private String value;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public String getValue() {
        return value;
    }
}
