/*
 * Adds three strings, data, flag and tip, to BaseBean; nothing in the class assigns them, so each
 * getter returns null unless the field is written reflectively.
 */
package com.cyleto.erp.bean;

public class StringDataBean extends BaseBean {

    private String data;
    private String flag;
    private String tip;

    public String getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }

    public String getTip() {
        return tip;
    }
}
