/*
 * Holds serializable options for a project selection, set through chained setters that return this
 * and read back through plain getters. No method converts or checks the values; strings default to
 * null, isOhCommissionFollow to false and hasUnitDataScope to null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SelectProjectBundleData implements Serializable {
    private String companyId;
    private String other;
    private String selectId;
    private String isContainsChildOrg;
    private String checkId;
    private boolean isOhCommissionFollow;
    /**
     * A boxed Boolean, unlike the primitive flag above, so it has three states: null when never
     * set, plus true and false; unboxing getHasUnitDataScope() into a boolean throws
     * NullPointerException while it is null.
     */
    private Boolean hasUnitDataScope;
    /**
     * 用于区分来源和识别
     */
    private String tagFrom;

    public String getTagFrom() {
        return tagFrom;
    }

    public SelectProjectBundleData setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
        return this;
    }

    public String getCheckId() {
        return checkId;
    }

    public SelectProjectBundleData setCheckId(String checkId) {
        this.checkId = checkId;
        return this;
    }

    /**
     * Getter and setter drop the field's is prefix in different ways: isOhCommissionFollow reads
     * and setOhCommissionFollow writes.
     */
    public boolean isOhCommissionFollow() {
        return isOhCommissionFollow;
    }

    public SelectProjectBundleData setOhCommissionFollow(boolean ohCommissionFollow) {
        isOhCommissionFollow = ohCommissionFollow;
        return this;
    }

    public Boolean getHasUnitDataScope() {
        return hasUnitDataScope;
    }

    public SelectProjectBundleData setHasUnitDataScope(Boolean hasUnitDataScope) {
        this.hasUnitDataScope = hasUnitDataScope;
        return this;
    }

    public String getOther() {
        return other;
    }

    public SelectProjectBundleData setOther(String other) {
        this.other = other;
        return this;
    }

    public String getSelectId() {
        return selectId;
    }

    public SelectProjectBundleData setSelectId(String selectId){
        this.selectId = selectId;
        return this;
    }

    public SelectProjectBundleData setIsContainsChildOrg(String isContainsChildOrg){
        this.isContainsChildOrg = isContainsChildOrg;
        return this;
    }

    public String getIsContainsChildOrg(){
        return isContainsChildOrg;
    }

    public String getCompanyId() {
        return companyId;
    }

    public SelectProjectBundleData setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }
}
