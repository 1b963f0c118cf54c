/*
 * Collects details for one record: a primary user, a list of TaskBean tasks and a WarrantsBean.
 * The WarrantsBean holds house, buyer, seelerName, seelerPhone and status values. Types nest one
 * way, from this class down to WarrantsBean and PrimaryUserBean, and values are only read through
 * getters.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Neither this class nor its nested types implement Serializable, so Java object serialization
 * rejects instances.
 */
public class QuanZhengJinDuDetailsBean {

    private PrimaryUserBean primaryUser;
    /**
     * The list is returned by reference and is null when unset; its entries use the shared
     * TaskBean type.
     */
    private List<TaskBean> tasks;
    private WarrantsBean warrants;

    public PrimaryUserBean getPrimaryUser() {
        return primaryUser;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public WarrantsBean getWarrants() {
        return warrants;
    }

    public static class PrimaryUserBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class WarrantsBean {

        private String id;
        private String houseName;
        /**
         * Reuses PrimaryUserBean, so the staff member is represented by a name only, like
         * primaryUser.
         */
        private PrimaryUserBean warrantsStaff;
        private String typeLabel;
        private String statusLabel;
        private String buyerName;
        private String buyerPhone;
        private String seelerName;
        private String seelerPhone;
        /**
         * type is stored apart from typeLabel; both are strings, and nothing here keeps them
         * consistent.
         */
        private String type;
        private String isRedeemLabel;
        private String isLoanLabel;
        private String isMortgageLabel;
        private String mortgageTypeLabel;

        public String getId() {
            return id;
        }

        public String getHouseName() {
            return houseName;
        }

        public PrimaryUserBean getWarrantsStaff() {
            return warrantsStaff;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getSeelerName() {
            return seelerName;
        }

        public String getSeelerPhone() {
            return seelerPhone;
        }

        public String getType() {
            return type;
        }

        public String getIsRedeemLabel() {
            return isRedeemLabel;
        }

        public String getIsLoanLabel() {
            return isLoanLabel;
        }

        public String getIsMortgageLabel() {
            return isMortgageLabel;
        }

        public String getMortgageTypeLabel() {
            return mortgageTypeLabel;
        }
    }
}
