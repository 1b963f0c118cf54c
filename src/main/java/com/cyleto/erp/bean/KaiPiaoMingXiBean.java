/*
 * Holds one invoice application record: who shared or applied for it, its amounts, status, file
 * path and house number, plus a nested commission record with its deal and a nested creator
 * record. Every class here implements Serializable, so a whole record, nested beans included, can
 * go through Java serialization. The outer bean carries money twice, as strings and as boxed
 * Doubles. The nested CommissionBean turns its amounts into two-decimal text through its getters.
 * Nothing here parses input; the fields are filled from outside.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 发票的bean对象
 */

public class KaiPiaoMingXiBean implements Serializable {
    /**
     * 分享的用户名称
     */
    public String distributorBrokern;
    /**
     * 分享用户的电话
     */
    public String distributorBrokernPhone;


    public String createDate;
    public String filePath;
    public String commissionMoneyValue;
    public String premiumMoneyValue;
    public String serveMoneyValue;

    /**
     * These boxed Doubles stay null until they are assigned, so readers must check for null before
     * unboxing. Nothing here keeps them in step with the matching *Value strings above.
     */
    public Double commissionMoney;
    public Double premiumMoney;
    public Double serveMoney;
    public String id;
    public String status;

    /**
     * 是否是 公司主账号申请发票
     */
    public boolean isCompanyQuery;
    public boolean isNewRecord;

    public String houseNo;
    /**
     * 申请Id
     */
    public String applyId;

    /**
     * 发票申请类型
     */
    public int type;

    /**
     * Nested commission record; like createBy, it stays null until it is assigned.
     */
    public CommissionBean commission;

    public CreateByBean createBy;


    /**
     * Creator of the application, with private fields reached only through the accessors below.
     * Primitive fields read false or 0 when they were never set.
     */
    public static class CreateByBean implements Serializable{

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String loginFlag;
        private int age;
        private int tips;
        private String roleNames;
        private boolean companyAdmin;
        private boolean leaveStatus;
        private boolean admin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }
    }

    /**
     * Commission totals for one deal. Most amounts are primitive doubles that read 0.0 when never
     * set, while totalPrice, shoutReceiveMoney and hasCommissionTicket are boxed and can be null.
     * The getters format with "#0.00": at least one integer digit, exactly two decimals, no
     * grouping, and the decimal separator of the default locale. For example, 1234.5 becomes
     * "1234.50" and 0.5 becomes "0.50".
     */
    public static class CommissionBean implements Serializable {

        public double basicMoney;
        public double receiveRatio;
        public double discountMoney;
        public double receiveMoney;
        public double preDealPremium;
        public double dealPremium;
        public double realPremium;
        public double deduct;
        public double addMoney;
        public double addPoint;

        public double totalPremium;
        public double totalValidDctMoney;

        public double hasValidDctMoney;
        public double hasInvalidDctMoney;
        public double hasTotalValidDctMoney;

        public double hasTotalInvalieDctMoney;

        public double invalidDctMoney;

        public double validDctMoney;
        public double totalInvalidDetMoney;

        public double notBackDct;

        public double invalidPremium;
        public double hasInvalidPremium;

        public double hasPremiumMoney;
        public double hasDealPremium;
        public double hasPremiumTicket;
        public double hasCommissionMoney;

        public double validRecMoney;

        /**
         * Boxed, unlike its neighbours. getHasCommissionTicket shows 0.00 while this is unset.
         */
        public Double hasCommissionTicket;
        public double hasServeTicket;
        public double hasHouseMoney;

        /**
         * Boxed, so these read null when never set, unlike the primitive amounts above.
         */
        public Double totalPrice;
        public Double shoutReceiveMoney;
        public String statusStr;

        public String id;

        public boolean isCompanyQuery;

        public boolean isNewRecord;

        /**
         * 佣金发票 状态
         */
        public String status;

        /**
         * 佣金发票 状态
         */
        public String statusLabel;

        public String createDate;

        /**
         * The deal this commission belongs to. Only a getter exists, so the public field is set by
         * direct assignment.
         */
        public DealBean deal;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public DealBean getDeal() {
            return deal;
        }

        /**
         * A Double argument selects DecimalFormat.format(Object), which throws
         * IllegalArgumentException for null. So totalPrice must be set before this is called, and
         * shoutReceiveMoney before the next getter.
         */
        public String getTotalPrice() {
            return new DecimalFormat("#0.00").format(totalPrice);
        }

        public String getShoutReceiveMoney() {
            return new DecimalFormat("#0.00").format(shoutReceiveMoney);
        }

        /**
         * 已开佣金发票（含税）
         */
        public String getHasCommissionTicket() {
            // The conditional unboxes to a primitive double, so format(double) runs. Null becomes
            // 0d, and 2500.0 becomes "2500.00".
            return new DecimalFormat("#0.00").format(hasCommissionTicket == null ? 0d : hasCommissionTicket);
        }

        /**
         * 已开奖励金发票（含税）
         */
        public String getHasPremiumTicket() {
            // The field is primitive, so an unset value formats as "0.00" with no null check; the
            // same holds for the two getters below.
            return new DecimalFormat("#0.00").format(hasPremiumTicket);
        }

        /**
         * 已收佣金
         */
        public String getHasCommissionMoney() {
            return new DecimalFormat("#0.00").format(hasCommissionMoney);
        }


        /**
         * 已收奖励金
         */
        public String getHasPremiumMoney() {
            return new DecimalFormat("#0.00").format(hasPremiumMoney);
        }


        /**
         * Deal details under a commission. houseNo and dealDate are reached through accessors,
         * while weakFullName is a public field.
         */
        public static class DealBean implements Serializable {

            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String dealDate;
            private String houseNo;

            public String weakFullName;

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getHouseNo() {
                return houseNo;
            }

            public void setHouseNo(String houseNo) {
                this.houseNo = houseNo;
            }


            public String getDealDate() {
                return dealDate;
            }

            public void setDealDate(String dealDate) {
                this.dealDate = dealDate;
            }


        }
    }

}
