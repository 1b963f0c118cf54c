/*
 * Carries an id and two row strings, all read-only. Unlike RowListBean, this class is not
 * Serializable.
 */
package com.cyleto.erp.bean;

public class RowListItemBean {

    private String id;
    private String row1;
    private String row2;

    public String getId() {
        return id;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }
}
