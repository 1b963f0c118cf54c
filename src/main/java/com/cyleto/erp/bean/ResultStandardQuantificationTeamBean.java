/*
 * Holds per-item completed counts together with three quota values, and turns them into
 * StandardBean objects for display or comparison. After setData supplies a DataBean,
 * convertToStandardCount and convertToFinishCount build a matching pair over seven items, and
 * convertToOhStandardCount and convertToOhFinishCount build a second pair over six items. In each
 * pair the quota method and the completed method fill exactly the same StandardBean fields, so the
 * two results can be compared field by field. Every convert method reads data, so setData must be
 * called with a non-null bean first.
 */
package com.cyleto.erp.bean;

/**
 * The four convert methods share the data field as their only state; each call builds a new
 * StandardBean, so results from separate calls never share an object.
 */
public class ResultStandardQuantificationTeamBean extends BaseBean {

    /**
     * Null until setData is called; calling any convert method while it is null throws
     * NullPointerException when data is dereferenced.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Item counts and quota values are all Strings and are copied without parsing, so whatever
     * text the source holds reaches StandardBean unchanged.
     */
    public static class DataBean {

        private String lookSale;
        private String houseAdd;
        private String referralReceive;
        private String lookCustomer;
        private String customerLook;
        private String monthSqfNum;
        private String customerTrip;
        private String houseMaintain;
        private String customerAdd;
        private String lookComplete;
        private String customerMaintain;
        /**
         * daySqfNum, weekSqfNum and monthSqfNum are the only quota values; the convert methods
         * reuse each one for several items instead of keeping one quota per item.
         */
        private String daySqfNum;
        private String keyAdd;
        private String weekSqfNum;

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

        public String getDaySqfNum() {
            return daySqfNum;
        }

        public void setDaySqfNum(String daySqfNum) {
            this.daySqfNum = daySqfNum;
        }

        public String getWeekSqfNum() {
            return weekSqfNum;
        }

        public void setWeekSqfNum(String weekSqfNum) {
            this.weekSqfNum = weekSqfNum;
        }

        public String getMonthSqfNum() {
            return monthSqfNum;
        }

        public void setMonthSqfNum(String monthSqfNum) {
            this.monthSqfNum = monthSqfNum;
        }

        public String getLookCustomer() {
            return lookCustomer;
        }

        public void setLookCustomer(String lookCustomer) {
            this.lookCustomer = lookCustomer;
        }

    }

    //各项对应的标配数（日/周/月）
    public StandardBean convertToStandardCount() {
        // customerMaintain, customerAdd and houseMaintain get the daily quota, lookComplete and
        // houseAdd the weekly one, and keyAdd and lookSale the monthly one; for example, day "3",
        // week "10" and month "30" give customerAdd "3", houseAdd "10" and lookSale "30".
        StandardBean standardBean = new StandardBean();
        standardBean.setCustomerMaintain(data.getDaySqfNum());
        standardBean.setCustomerAdd(data.getDaySqfNum());
        standardBean.setHouseMaintain(data.getDaySqfNum());
        standardBean.setLookComplete(data.getWeekSqfNum());
        standardBean.setHouseAdd(data.getWeekSqfNum());
        standardBean.setKeyAdd(data.getMonthSqfNum());
        standardBean.setLookSale(data.getMonthSqfNum());
        return standardBean;
    }

    //各项对应的完成数
    public StandardBean convertToFinishCount() {
        // Copies each item's own completed count into the same seven fields that
        // convertToStandardCount fills, so comparing houseAdd here with houseAdd there sets a
        // completed count against its weekly quota.
        StandardBean standardBean = new StandardBean();
        standardBean.setCustomerMaintain(data.getCustomerMaintain());
        standardBean.setCustomerAdd(data.getCustomerAdd());
        standardBean.setHouseMaintain(data.getHouseMaintain());
        standardBean.setLookComplete(data.getLookComplete());
        standardBean.setHouseAdd(data.getHouseAdd());
        standardBean.setKeyAdd(data.getKeyAdd());
        standardBean.setLookSale(data.getLookSale());
        return standardBean;
    }

    //Oh 各项对应的标配数（日/周/月）
    public StandardBean convertToOhStandardCount() {
        // Uses a different item set from convertToStandardCount: customerAdd takes the weekly
        // quota here but the daily one there, so with day "3" and week "10" customerAdd is "10"
        // here and "3" there.
        StandardBean standardBean = new StandardBean();
        standardBean.setCustomerMaintain(data.getDaySqfNum());
        standardBean.setReferralReceive(data.getDaySqfNum());
        standardBean.setLookCustomer(data.getDaySqfNum());
        standardBean.setCustomerAdd(data.getWeekSqfNum());
        standardBean.setCustomerLook(data.getWeekSqfNum());
        standardBean.setCustomerTrip(data.getMonthSqfNum());
        return standardBean;
    }

    //Oh 各项对应的完成数
    public StandardBean convertToOhFinishCount() {
        // Fills the same six fields as convertToOhStandardCount, in a different order, which has
        // no effect because each setter writes its own field.
        StandardBean standardBean = new StandardBean();
        standardBean.setCustomerMaintain(data.getCustomerMaintain());
        standardBean.setCustomerAdd(data.getCustomerAdd());
        standardBean.setLookCustomer(data.getLookCustomer());
        standardBean.setCustomerLook(data.getCustomerLook());
        standardBean.setCustomerTrip(data.getCustomerTrip());
        standardBean.setReferralReceive(data.getReferralReceive());
        return standardBean;
    }
}
