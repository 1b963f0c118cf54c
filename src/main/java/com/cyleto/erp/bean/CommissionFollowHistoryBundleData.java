/*
 * Parameter object built through the nested Builder. The Builder collects values through chainable
 * setters, and create() copies them into a new instance that has only getters. Being Serializable
 * lets it travel as one value. Each create() call yields a separate instance, so one Builder can
 * produce several.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 业绩跟进记录入口的参数，通过 Builder 的 create() 产生实例
 */
public class CommissionFollowHistoryBundleData implements Serializable {
    private String title;
    /**
     * These defaults hold only for an instance made without the Builder. create() overwrites every
     * field, so a Builder that never set followType gives 0, not -1, and an unset commission gives
     * null, not "0".
     */
    private int followType = -1;
    private String saleUnitId;
    private String saleUnitName;
    private String houseNo;
    private String flag;
    private String commission = "0";
    public String getTitle() {
        return title;
    }


    public int getFollowType() {
        return followType;
    }


    public String getSaleUnitId() {
        return saleUnitId;
    }

    public String getSaleUnitName() {

        return saleUnitName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getFlag() {

        return flag;
    }

    public String getCommission() {
        return commission;
    }


    public static class Builder {
        private String title;
        private int followType;
        private String saleUnitId;
        private String saleUnitName;
        private String houseNo;
        private String flag;
        private String commission;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFollowType(int followType) {
            this.followType = followType;
            return this;
        }

        public Builder setSaleUnitId(String saleUnitId) {
            this.saleUnitId = saleUnitId;
            return this;
        }

        public Builder setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
            return this;
        }

        public Builder setHouseNo(String houseNo) {
            this.houseNo = houseNo;
            return this;
        }

        public Builder setFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder setCommission(String commission){
            this.commission = commission;
            return this;
        }

        /**
         * Copies all seven builder fields. The builder stays usable afterwards, and changing it
         * does not affect instances already created.
         */
        public CommissionFollowHistoryBundleData create() {
            CommissionFollowHistoryBundleData data = new CommissionFollowHistoryBundleData();
            data.title = this.title;
            data.followType = this.followType;
            data.saleUnitId = this.saleUnitId;
            data.saleUnitName = this.saleUnitName;
            data.houseNo = this.houseNo;
            data.flag = this.flag;
            data.commission = this.commission;
            return data;
        }


    }
}
