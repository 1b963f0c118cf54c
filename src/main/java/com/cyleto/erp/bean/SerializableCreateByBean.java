/*
 * Holds only a creator's name, read-only and serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SerializableCreateByBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
