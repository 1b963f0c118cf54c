/*
 * Serializable options for a company picker, set through chained setters that return this; two
 * fields are declared after the methods, which Java allows.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewSelectCompanyBundleBean implements Serializable {
    private String formTag;
    private String isContainsChildOrg;

    public String getFormTag() {
        return formTag;
    }

    public ViewSelectCompanyBundleBean setFormTag(String formTag) {
        this.formTag = formTag;
        return this;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public ViewSelectCompanyBundleBean setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
        return this;
    }

    public String getLocAndResCompany() {
        return locAndResCompany;
    }

    public ViewSelectCompanyBundleBean setLocAndResCompany(String locAndResCompany) {
        this.locAndResCompany = locAndResCompany;
        return this;
    }

    /**
     * This setter has the same name as the getter below: the boolean overload stores the flag and
     * returns this for chaining, while the no-argument overload reads it.
     */
    public ViewSelectCompanyBundleBean isShowEmptyData(boolean isShowEmptyData) {
        this.isShowEmptyData = isShowEmptyData;
        return this;
    }

    public boolean isShowEmptyData() {
        return isShowEmptyData;
    }

    private String locAndResCompany;
    /**
     * False unless isShowEmptyData(true) is called.
     */
    private boolean isShowEmptyData;
}
