/*
 * Holds a list of untyped objects in data, so callers must cast each element they read.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class StringArrayDataBean {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
