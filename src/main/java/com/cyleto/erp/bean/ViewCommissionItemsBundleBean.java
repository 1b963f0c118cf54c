/*
 * Carries one commission change entry between screens as a Serializable bundle of twelve string
 * fields, such as names, amounts, a month and remarks. Each setter stores its value unchanged and
 * returns this, so the whole entry can be filled in one chained call; each getter returns the
 * stored text, or null if it was never set.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCommissionItemsBundleBean implements Serializable {

    /**
     * The money fields hold text as given; nothing here parses, sums or checks that they are
     * numbers, so callers must format and validate them.
     */
    private String addMoney;

    private String autoType;

    private String baseMoney;

    /**
     * Kept as a string like the other fields, with no range or format check.
     */
    private String changePoint;

    private String changeTypeLabel;

    private String createDate;

    private String dealName;

    private String relatedMonth;

    private String remarks;

    private String roleName;

    private String userName;

    private String withdrawMoney;

    /**
     * Returns the same instance rather than a copy, so every link of a chain writes into one bean.
     */
    public ViewCommissionItemsBundleBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getCreateDate() {
        return createDate;
    }

    public ViewCommissionItemsBundleBean setAutoType(String autoType) {
        this.autoType = autoType;
        return this;
    }

    public String getAutoType() {
        return autoType;
    }

    public ViewCommissionItemsBundleBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ViewCommissionItemsBundleBean setChangeTypeLabel(String changeTypeLabel) {
        this.changeTypeLabel = changeTypeLabel;
        return this;
    }

    public ViewCommissionItemsBundleBean setDealName(String dealName) {
        this.dealName = dealName;
        return this;
    }

    public ViewCommissionItemsBundleBean setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public ViewCommissionItemsBundleBean setChangePoint(String changePoint) {
        this.changePoint = changePoint;
        return this;
    }

    public ViewCommissionItemsBundleBean setRelatedMonth(String relatedMonth) {
        this.relatedMonth = relatedMonth;
        return this;
    }

    public ViewCommissionItemsBundleBean setBaseMoney(String baseMoney) {
        this.baseMoney = baseMoney;
        return this;
    }

    public ViewCommissionItemsBundleBean setAddMoney(String addMoney) {
        this.addMoney = addMoney;
        return this;
    }

    public ViewCommissionItemsBundleBean setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
        return this;
    }

    public ViewCommissionItemsBundleBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    /**
     * Getters follow the setters and simply return what was stored, so an unset field reads as
     * null.
     */
    public String getRemarks() {
        return remarks;
    }

    public String getUserName() {
        return userName;
    }

    public String getChangeTypeLabel() {
        return changeTypeLabel;
    }

    public String getDealName() {
        return dealName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getChangePoint() {
        return changePoint;
    }

    public String getRelatedMonth() {
        return relatedMonth;
    }

    public String getBaseMoney() {
        return baseMoney;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }
}
