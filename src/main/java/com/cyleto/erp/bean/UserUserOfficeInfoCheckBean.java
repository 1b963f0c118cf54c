/*
 * Holds data as a plain Object, so callers must check its runtime type before casting.
 */
package com.cyleto.erp.bean;

public class UserUserOfficeInfoCheckBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
