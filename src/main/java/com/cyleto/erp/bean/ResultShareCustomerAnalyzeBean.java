/*
 * Holds a result whose data part pairs one AcmBean record with a list of AutoListBean rows, all as
 * nested static holder types inside a class that extends BaseBean. Every field is a private
 * String, list or nested bean reached only through a plain getter and setter, so nothing here is
 * computed, checked or defaulted. Fields start null and stay null until their setter runs. Only
 * AutoListBean implements Serializable; DataBean and AcmBean do not.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultShareCustomerAnalyzeBean extends BaseBean {

    /**
     * Starts null, so getData returns null until setData is called, and callers reaching into
     * getData().getAcm() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null until setAcm runs, and a response without this part leaves it null.
         */
        private AcmBean acm;
        /**
         * Typed as ArrayList rather than List; the setter keeps the reference passed in, so
         * getAutoList returns that same list, and null stays null instead of becoming an empty
         * list.
         */
        private ArrayList<AutoListBean> autoList;

        public AcmBean getAcm() {
            return acm;
        }

        public void setAcm(AcmBean acm) {
            this.acm = acm;
        }

        public ArrayList<AutoListBean> getAutoList() {
            return autoList;
        }

        public void setAutoList(ArrayList<AutoListBean> autoList) {
            this.autoList = autoList;
        }

    }

    /**
     * Static nested, so it can be created without an outer ResultShareCustomerAnalyzeBean; all
     * fifteen fields are String and start null.
     */
    public static class AcmBean {

        private String id;
        /**
         * Fields ending in Count are typed String, so any arithmetic needs parsing first:
         * Integer.parseInt("12") gives 12, while null or "" makes it throw NumberFormatException.
         */
        private String acceptUserCount;
        private String acceptCustomerCount;
        private String yesDoCount;
        private String noDoCount;
        private String seizeCount;
        private String yesFollowCount;
        /**
         * The five lettered type fields and customerTypeBlankCount are separate strings, and
         * nothing here checks that they add up to any other field.
         */
        private String customerTypeACount;
        private String customerTypeBCount;
        private String customerTypeCCount;
        private String customerTypeDCount;
        private String customerTypeECount;
        private String customerTypeBlankCount;
        /**
         * Same name as AutoListBean.ruleId, but no code in this class links the two.
         */
        private String ruleId;
        /**
         * Kept as the raw String received, with no date parsing or format check.
         */
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAcceptUserCount() {
            return acceptUserCount;
        }

        public void setAcceptUserCount(String acceptUserCount) {
            this.acceptUserCount = acceptUserCount;
        }

        public String getAcceptCustomerCount() {
            return acceptCustomerCount;
        }

        public void setAcceptCustomerCount(String acceptCustomerCount) {
            this.acceptCustomerCount = acceptCustomerCount;
        }

        public String getYesDoCount() {
            return yesDoCount;
        }

        public void setYesDoCount(String yesDoCount) {
            this.yesDoCount = yesDoCount;
        }

        public String getNoDoCount() {
            return noDoCount;
        }

        public void setNoDoCount(String noDoCount) {
            this.noDoCount = noDoCount;
        }

        public String getSeizeCount() {
            return seizeCount;
        }

        public void setSeizeCount(String seizeCount) {
            this.seizeCount = seizeCount;
        }

        public String getYesFollowCount() {
            return yesFollowCount;
        }

        public void setYesFollowCount(String yesFollowCount) {
            this.yesFollowCount = yesFollowCount;
        }

        public String getCustomerTypeACount() {
            return customerTypeACount;
        }

        public void setCustomerTypeACount(String customerTypeACount) {
            this.customerTypeACount = customerTypeACount;
        }

        public String getCustomerTypeBCount() {
            return customerTypeBCount;
        }

        public void setCustomerTypeBCount(String customerTypeBCount) {
            this.customerTypeBCount = customerTypeBCount;
        }

        public String getCustomerTypeCCount() {
            return customerTypeCCount;
        }

        public void setCustomerTypeCCount(String customerTypeCCount) {
            this.customerTypeCCount = customerTypeCCount;
        }

        public String getCustomerTypeDCount() {
            return customerTypeDCount;
        }

        public void setCustomerTypeDCount(String customerTypeDCount) {
            this.customerTypeDCount = customerTypeDCount;
        }

        public String getCustomerTypeECount() {
            return customerTypeECount;
        }

        public void setCustomerTypeECount(String customerTypeECount) {
            this.customerTypeECount = customerTypeECount;
        }

        public String getCustomerTypeBlankCount() {
            return customerTypeBlankCount;
        }

        public void setCustomerTypeBlankCount(String customerTypeBlankCount) {
            this.customerTypeBlankCount = customerTypeBlankCount;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * All eight fields are String, which is itself Serializable, so default Java serialization
     * covers every field of a row.
     */
    public static class AutoListBean  implements Serializable{

        private String id;
        private String createDate;
        private String messageId;
        private String ruleId;
        private String userId;
        /**
         * Held as a String like noDoCount, so comparing the two as text misorders numbers:
         * "9".compareTo("10") is positive even though 9 is less than 10.
         */
        private String allCount;
        private String userName;
        private String noDoCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNoDoCount() {
            return noDoCount;
        }

        public void setNoDoCount(String noDoCount) {
            this.noDoCount = noDoCount;
        }
    }
}
