/*
 * Models a response whose data holds one summary TotalBean and a list of ListBean rows. Only the
 * summary applies defaults: each TotalBean getter returns "0" when its value is null or empty,
 * while every ListBean getter returns the stored value unchanged, nulls included. Setters store
 * input as given, so defaults are worked out on each read. The ListBean here is this class's own
 * nested type, separate from the same-named row type in DepartmentDealAchievementBean, and the two
 * carry different fields.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.List;

public class DeptDealAchievementBean extends BaseListBean {

    /**
     * Null until setData is called; callers must check it before reaching total or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the summary with the rows; neither is defaulted, so an unset total or list reads as
     * null.
     */
    public static class DataBean {

        private TotalBean total;

        /**
         * Resolves to DeptDealAchievementBean.ListBean, declared below as a sibling of DataBean.
         */
        private List<ListBean> list;

        public TotalBean getTotal() {
            // Returns null when unset; only the fields inside TotalBean carry defaults.
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Six string figures, each with a getter that turns null or "" into "0" via
         * TextUtils.isEmpty.
         */
        public static class TotalBean {
            private String expectBrokerage;
            private String preReceiveMoney;
            private String discountMoney;
            private String shPerformance;
            private String totalPerformance;

            public String getDiscountMoney() {
                // For example, a discountMoney of null or "" gives "0" and "150" gives "150"; a
                // value of " " is not empty and passes through unchanged.
                return TextUtils.isEmpty(discountMoney) ? "0" :discountMoney;
            }

            public void setDiscountMoney(String discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getExpectBrokerage() {
                return TextUtils.isEmpty(expectBrokerage) ? "0" :expectBrokerage;
            }

            public void setExpectBrokerage(String expectBrokerage) {
                this.expectBrokerage = expectBrokerage;
            }

            public String getShPerformance() {
                return TextUtils.isEmpty(shPerformance) ? "0" :shPerformance;
            }

            public void setShPerformance(String shPerformance) {
                this.shPerformance = shPerformance;
            }


            public String getPreReceiveMoney() {
                return TextUtils.isEmpty(preReceiveMoney) ? "0" :preReceiveMoney;
            }

            public void setPreReceiveMoney(String preReceiveMoney) {
                this.preReceiveMoney = preReceiveMoney;
            }

            public String getTotalPerformance() {
                return TextUtils.isEmpty(totalPerformance) ? "0" :totalPerformance;
            }

            public void setTotalPerformance(String totalPerformance) {
                this.totalPerformance = totalPerformance;
            }

            /**
             * Declared after the accessors above, yet an ordinary TotalBean field with the same
             * "0" fallback.
             */
            private String totalDealPrice;

            public String getTotalDealPrice() {
                return TextUtils.isEmpty(totalDealPrice) ? "0" :totalDealPrice;
            }

            public void setTotalDealPrice(String totalDealPrice) {
                this.totalDealPrice = totalDealPrice;
            }
        }
    }

    /**
     * One entry of the list. None of its getters defaults anything, so text, ids, userOffice and
     * the userIds list all come back null when unset, and display code has to guard each one.
     */
    public static class ListBean {
        /**
         * dealId and dealReportId are plain strings; nothing here checks them or ties them
         * together.
         */
        private String dealId;
        private String dealReportId;
        private String role;
        private String proportion;
        private String type;
        /**
         * dealPrice, performance and proportion are kept as strings with no parsing or default;
         * any numeric work is up to the caller.
         */
        private String dealPrice;
        private String performance;
        private String dealDate;
        private String sn;
        /**
         * Exposed only through isIsNewRecord/setIsNewRecord; there is no
         * isNewRecord()/setNewRecord pair as in DepartmentDealAchievementBean.ListBean.
         */
        private boolean isNewRecord;
        private String expectBrokerage;
        private String preReceiveMoney;
        private String discountMoney;
        private String dealName;
        private String dealType;
        /**
         * Kept next to dealType, but nothing in this class derives one from the other, so each
         * must be set on its own; allocationTypeLabel below pairs with allocationType the same
         * way.
         */
        private String dealTypeLabel;
        private String allocationType;
        private String allocationTypeLabel;
        private String userName;
        private String roleName;
        private UserBean user;
        /**
         * Returned raw, so unlike DepartmentDealAchievementBean.ListBean.getUserOffice, a missing
         * office reads as null and not as a new OfficeBean.
         */
        private OfficeBean userOffice;
        /**
         * Returned as the stored reference, so changes made through getUserIds alter this row.
         */
        private List<String> userIds;

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDealId() {
            return dealId;
        }

        public void setDealId(String dealId) {
            this.dealId = dealId;
        }

        public String getDealReportId() {
            return dealReportId;
        }

        public void setDealReportId(String dealReportId) {
            this.dealReportId = dealReportId;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public OfficeBean getUserOffice() {
            return userOffice;
        }

        public void setUserOffice(OfficeBean userOffice) {
            this.userOffice = userOffice;
        }

        public String getAllocationType() {
            return allocationType;
        }

        public void setAllocationType(String allocationType) {
            this.allocationType = allocationType;
        }

        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(String preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(String expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        public String getAllocationTypeLabel() {
            return allocationTypeLabel;
        }

        public void setAllocationTypeLabel(String allocationTypeLabel) {
            this.allocationTypeLabel = allocationTypeLabel;
        }

        public List<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }
    }
}
