/*
 * Carries one row string, read-only and serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RowListBean implements Serializable {

    private String row;

    public String getRow() {
        return row;
    }
}
