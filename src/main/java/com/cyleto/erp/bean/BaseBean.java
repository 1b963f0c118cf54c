/*
 * Carries the error code, error description and succeed value that subclasses such as BaseListBean
 * and BooleanDataBean inherit.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private String error_code;
    private String error_desc;
    /**
     * succeed is text, not a boolean, so callers compare its value as a string.
     */
    private String succeed;

    public String getError_code() {
        return error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getSucceed() {
        return succeed;
    }
}
