/*
 * Carries a list of rows, each with an officeId instead of user fields, plus office names,
 * parentIds, counters, officeNum, sqfNum, and both a compliance count and a rate, every value kept
 * as a String. The outer class only adds the list to what BaseListBean holds. Each DataBean is a
 * plain mutable holder with no checks or derived values, so callers parse and reconcile the text
 * themselves.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * data stays null until setData runs, because nothing here creates an empty list.
 */
public class ResultShQuantificationTeamDetailsBean extends BaseListBean {

    private List<DataBean> data;

    /**
     * Hands back the stored list itself, not a copy, so edits made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list by reference; null is accepted and clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row; every field starts null and each setter takes any string without validation.
     */
    public static class DataBean {

        private String customerLook;
        private String customerTrip;
        private String referralReceive;
        /**
         * officeId is plain text, and duplicates across rows are not detected here.
         */
        private String officeId;
        private String customerMaintain;
        private String customerAdd;
        private String houseMaintain;
        private String lookComplete;
        private String houseAdd;
        private String keyAdd;
        private String lookSale;
        /**
         * complianceNumber and complianceRate are stored separately. Nothing derives the rate from
         * the number or keeps the two in step, so updating one leaves the other stale.
         */
        private String complianceNumber;
        private String officeName;
        /**
         * parentIds is held as one String, and any splitting into separate ids is left to the
         * caller.
         */
        private String parentIds;
        /**
         * officeNum and sqfNum are text like the counters, so a non-numeric value is stored
         * without complaint.
         */
        private String officeNum;
        private String sqfNum;
        /**
         * officeFullName is independent of officeName, and nothing keeps the two consistent.
         */
        private String officeFullName;
        private String complianceRate;

        public String getCustomerLook() {
            return customerLook;
        }

        public void setCustomerLook(String customerLook) {
            this.customerLook = customerLook;
        }

        public String getCustomerTrip() {
            return customerTrip;
        }

        public void setCustomerTrip(String customerTrip) {
            this.customerTrip = customerTrip;
        }

        public String getReferralReceive() {
            return referralReceive;
        }

        public void setReferralReceive(String referralReceive) {
            this.referralReceive = referralReceive;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getCustomerMaintain() {
            return customerMaintain;
        }

        public void setCustomerMaintain(String customerMaintain) {
            this.customerMaintain = customerMaintain;
        }

        public String getCustomerAdd() {
            return customerAdd;
        }

        public void setCustomerAdd(String customerAdd) {
            this.customerAdd = customerAdd;
        }

        public String getHouseMaintain() {
            return houseMaintain;
        }

        public void setHouseMaintain(String houseMaintain) {
            this.houseMaintain = houseMaintain;
        }

        public String getLookComplete() {
            return lookComplete;
        }

        public void setLookComplete(String lookComplete) {
            this.lookComplete = lookComplete;
        }

        public String getHouseAdd() {
            return houseAdd;
        }

        public void setHouseAdd(String houseAdd) {
            this.houseAdd = houseAdd;
        }

        public String getKeyAdd() {
            return keyAdd;
        }

        public void setKeyAdd(String keyAdd) {
            this.keyAdd = keyAdd;
        }

        public String getLookSale() {
            return lookSale;
        }

        public void setLookSale(String lookSale) {
            this.lookSale = lookSale;
        }

        public String getComplianceNumber() {
            return complianceNumber;
        }

        public void setComplianceNumber(String complianceNumber) {
            this.complianceNumber = complianceNumber;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getParentIds() {
            return parentIds;
        }

        public void setParentIds(String parentIds) {
            this.parentIds = parentIds;
        }

        public String getOfficeNum() {
            return officeNum;
        }

        public void setOfficeNum(String officeNum) {
            this.officeNum = officeNum;
        }

        public String getSqfNum() {
            return sqfNum;
        }

        public void setSqfNum(String sqfNum) {
            this.sqfNum = sqfNum;
        }

        public String getOfficeFullName() {
            return officeFullName;
        }

        public void setOfficeFullName(String officeFullName) {
            this.officeFullName = officeFullName;
        }

        public String getComplianceRate() {
            return complianceRate;
        }

        public void setComplianceRate(String complianceRate) {
            this.complianceRate = complianceRate;
        }
    }
}
