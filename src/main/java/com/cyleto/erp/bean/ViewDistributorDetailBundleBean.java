/*
 * Carries the arguments for opening a distributor detail view as one Serializable object. Every
 * setter returns this, so callers can chain them, as in new
 * ViewDistributorDetailBundleBean().setItemId(id).setSource(source). Fields left unset stay null,
 * or false for the two flags.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewDistributorDetailBundleBean implements Serializable {
    /**
     * Read through isFromData() and written through setFromData(); the setter drops the "is"
     * prefix.
     */
    private boolean isFromData;
    private String itemId;
    private String source;
    private String approvalStatus;
    private String distributorOwner;
    private String companyId;
    //菜单我的 来的
    private boolean isFromMy;

    public String getCompanyId() {
        return companyId;
    }

    public ViewDistributorDetailBundleBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public boolean isFromData() {
        return isFromData;
    }

    public ViewDistributorDetailBundleBean setFromData(boolean fromData) {
        isFromData = fromData;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ViewDistributorDetailBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ViewDistributorDetailBundleBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public ViewDistributorDetailBundleBean setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
        return this;
    }

    public String getDistributorOwner() {
        return distributorOwner;
    }

    public ViewDistributorDetailBundleBean setDistributorOwner(String distributorOwner) {
        this.distributorOwner = distributorOwner;
        return this;
    }

    /**
     * Unlike isFromData, this flag is read with getIsFromMy rather than an is-prefixed getter.
     */
    public ViewDistributorDetailBundleBean setIsFromMy(boolean isFromMy) {
        this.isFromMy = isFromMy;
        return this;
    }

    public boolean getIsFromMy() {
        return isFromMy;
    }
}
