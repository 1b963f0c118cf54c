/*
 * Adds a boolean data value to BaseBean's fields. It reads false until assigned.
 */
package com.cyleto.erp.bean;

public class BooleanDataBean extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
