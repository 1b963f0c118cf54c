/*
 * Carries five options as a serializable value, set through chained setters that each return this,
 * e.g. new SelectBankBundleBean().setFromTag(tag).setShowCompany(true). No setter checks its
 * input; strings stay null and isShowCompany stays false until set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SelectBankBundleBean implements Serializable {

    private String fromTag;
    private String realCompanyId;
    private String isShare;
    private String selectType;
    private boolean isShowCompany;

    public String getIsShare() {
        return isShare;
    }

    public SelectBankBundleBean setIsShare(String isShare) {
        this.isShare = isShare;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public SelectBankBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getRealCompanyId() {
        return realCompanyId;
    }

    public SelectBankBundleBean setRealCompanyId(String realCompanyId) {
        this.realCompanyId = realCompanyId;
        return this;
    }

    public String getSelectType() {
        return selectType;
    }

    public SelectBankBundleBean setSelectType(String selectType) {
        this.selectType = selectType;
        return this;
    }

    public boolean isShowCompany() {
        return isShowCompany;
    }

    /**
     * Assigns the field without this because the parameter name differs, and returns this like the
     * other setters.
     */
    public SelectBankBundleBean setShowCompany(boolean showCompany) {
        isShowCompany = showCompany;
        return this;
    }
}
