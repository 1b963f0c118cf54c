/*
 * Adds a single id string to the fields inherited from BaseBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultIdBean extends BaseBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
