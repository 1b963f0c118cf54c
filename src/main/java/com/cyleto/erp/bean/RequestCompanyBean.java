/*
 * Holds one string id, null until setId is called; create() just returns an empty instance.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestCompanyBean implements Serializable {

    private String id;

    public static RequestCompanyBean create() {
        return new RequestCompanyBean();
    }

    public void setId(String id) {
        this.id = id;
    }
}
