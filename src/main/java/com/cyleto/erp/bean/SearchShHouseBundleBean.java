/*
 * Carries parameters for a second-hand-house search screen as a Serializable bundle. Fluent
 * setters return this for chaining.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SearchShHouseBundleBean implements Serializable {

    private String fromTag;
    private String checkId;
    private String houseLookId;
    /**
     * Defaults to false, and it is paired with isGetHouseDetail() and setGetHouseDetail.
     */
    private boolean isGetHouseDetail;

    public String getFromTag() {
        return fromTag;
    }

    public SearchShHouseBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getCheckId() {
        return checkId;
    }

    public SearchShHouseBundleBean setCheckId(String checkId) {
        this.checkId = checkId;
        return this;
    }

    public String getHouseLookId() {
        return houseLookId;
    }

    public SearchShHouseBundleBean setHouseLookId(String houseLookId) {
        this.houseLookId = houseLookId;
        return this;
    }

    public boolean isGetHouseDetail() {
        return isGetHouseDetail;
    }

    public SearchShHouseBundleBean setGetHouseDetail(boolean getHouseDetail) {
        isGetHouseDetail = getHouseDetail;
        return this;
    }

    /**
     * Overloads the name isCheckFocusUser: the form taking a boolean is the fluent setter, and the
     * no-argument form is the getter.
     */
    public SearchShHouseBundleBean isCheckFocusUser(boolean checkFocusUser) {
        isCheckFocusUser = checkFocusUser;
        return this;
    }

    public boolean isCheckFocusUser() {
        return isCheckFocusUser;
    }

    /**
     * Defaults to false until the one-argument isCheckFocusUser is called.
     */
    private boolean isCheckFocusUser;
}
