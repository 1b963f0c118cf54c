/*
 * Row model for an operational report average list. It holds display text, an int viewType and an
 * officeId. The nested Type annotation names header as 0 and item as 1 for the viewType values.
 */
package com.cyleto.erp.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewOperationalReportAverageQuantifyTitleBean {

    private String txt;
    private int viewType;
    private String officeId;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time. Its fields are implicitly
     * public static final, so they read as Type.header and Type.item. setViewType does not use the
     * annotation, so it accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int header = 0;
        int item = 1;
    }
}
