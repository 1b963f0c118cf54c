/*
 * Carries a list of rows, each tying a userId and userName to office names, a set of counters and
 * a compliance rate, with every value kept as a String. The outer class only adds the list to what
 * BaseListBean holds. Each DataBean is a plain mutable holder with no checks, so numbers and rates
 * arrive and leave as text that callers must parse themselves.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * The list is never created here, so data stays null until setData is called and getData can
 * return null.
 */
public class ResultShQuantificationDeptDetailsBean extends BaseListBean {


    private List<DataBean> data;

    /**
     * Returns the stored list itself, so edits made through it change this bean's rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference without copying; later changes to that list show
     * through getData, and passing null clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row; its fields start as null and each setter accepts any string, including empty or
     * non-numeric text.
     */
    public static class DataBean {

        /**
         * lookCustomer and customerLook are separate fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String lookCustomer;
        private String customerLook;
        private String customerTrip;
        private String referralReceive;
        /**
         * Nothing checks that userId is unique across the list, so duplicate rows are kept as
         * given.
         */
        private String userId;
        private String userName;
        private String customerMaintain;
        private String houseMaintain;
        private String customerAdd;
        private String lookComplete;
        private String houseAdd;
        private String keyAdd;
        private String lookSale;
        /**
         * Stored as the given text; no percent sign, scale or range is imposed, so display or
         * arithmetic must parse it first.
         */
        private String complianceRate;
        /**
         * officeName and officeFullName are independent, and nothing keeps them consistent with
         * each other.
         */
        private String officeName;
        private String officeFullName;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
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

        public String getLookCustomer() {
            return lookCustomer;
        }

        public void setLookCustomer(String lookCustomer) {
            this.lookCustomer = lookCustomer;
        }
    }
}
