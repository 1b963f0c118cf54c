/*
 * Empty holder with no fields; create() returns a new instance on every call.
 */
package com.cyleto.erp.bean;

public class DealReportBean {

    public static DealReportBean create() {
        return new DealReportBean();
    }

}
