/*
 * Models a BaseListBean whose data is a list of per-office or per-user rows of follow-up
 * statistics. Each counter and amount is stored as a raw String by its setter. Its getter instead
 * returns StrOperateUtils.handleEmptyData applied to that String with a default: "0" for counts
 * and money, "" for names. parentId, officeId and hasUserBean are returned as stored with no
 * default. What a getter returns can therefore differ from what was set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

import java.io.Serializable;
import java.util.List;

public class SearchOhManagerDataResultBean extends BaseListBean {
    /**
     * Null until setData is called, and getData returns the reference as stored.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result row. parentId and officeId identify it, and the remaining String fields are
     * counts and amounts.
     */
    public static class DataBean implements Serializable {
        private String parentId;
        private String officeId;
        private String userName;
        private String officeName;
        private String newCustomer;
        private String followCustomer;
        private String newDeal;
        private String newDealMoney;
        private String validDeal;
        private String validDealMoney;
        private String backDeal;
        private String backDealMoney;

        /**
         * A plain boolean defaulting to false. It is not touched by the handleEmptyData defaults.
         */
        public boolean isHasUserBean() {
            return hasUserBean;
        }

        public void setHasUserBean(boolean hasUserBean) {
            this.hasUserBean = hasUserBean;
        }

        private boolean hasUserBean;

        /**
         * Returned raw: a null parentId stays null, unlike the counter getters.
         */
        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getUserName() {
            // Names use "" as the default passed to handleEmptyData, rather than the "0" used for
            // numeric fields.
            return StrOperateUtils.handleEmptyData(userName, "");
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOfficeName() {
            return StrOperateUtils.handleEmptyData(officeName, "");
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getNewCustomer() {
            // Counts such as newCustomer pass "0" as the default, so callers that display them
            // read a numeric-looking default instead of the raw stored value.
            return StrOperateUtils.handleEmptyData(newCustomer, "0");
        }

        public void setNewCustomer(String newCustomer) {
            this.newCustomer = newCustomer;
        }

        public String getFollowCustomer() {
            return StrOperateUtils.handleEmptyData(followCustomer, "0");
        }

        public void setFollowCustomer(String followCustomer) {
            this.followCustomer = followCustomer;
        }

        public String getNewDeal() {
            return StrOperateUtils.handleEmptyData(newDeal, "0");
        }

        public void setNewDeal(String newDeal) {
            this.newDeal = newDeal;
        }

        public String getNewDealMoney() {
            // Money amounts remain Strings and use the same "0" default. Any numeric conversion is
            // left to the caller.
            return StrOperateUtils.handleEmptyData(newDealMoney, "0");
        }

        public void setNewDealMoney(String newDealMoney) {
            this.newDealMoney = newDealMoney;
        }

        public String getValidDeal() {
            return StrOperateUtils.handleEmptyData(validDeal, "0");
        }

        public void setValidDeal(String validDeal) {
            this.validDeal = validDeal;
        }

        public String getValidDealMoney() {
            return StrOperateUtils.handleEmptyData(validDealMoney, "0");
        }

        public void setValidDealMoney(String validDealMoney) {
            this.validDealMoney = validDealMoney;
        }

        public String getBackDeal() {
            return StrOperateUtils.handleEmptyData(backDeal, "0");
        }

        public void setBackDeal(String backDeal) {
            this.backDeal = backDeal;
        }

        public String getBackDealMoney() {
            return StrOperateUtils.handleEmptyData(backDealMoney, "0");
        }

        public void setBackDealMoney(String backDealMoney) {
            this.backDealMoney = backDealMoney;
        }

        /**
         * The distributor, unit and referral counters follow the same pattern, and their fields
         * are declared at the end of the class.
         */
        public String getNewDistributor() {
            return StrOperateUtils.handleEmptyData(newDistributor, "0");
        }

        public void setNewDistributor(String newDistributor) {
            this.newDistributor = newDistributor;
        }

        public String getFollowDistributor() {
            return StrOperateUtils.handleEmptyData(followDistributor, "0");
        }

        public void setFollowDistributor(String followDistributor) {
            this.followDistributor = followDistributor;
        }

        public String getNewUnit() {
            return StrOperateUtils.handleEmptyData(newUnit, "0");
        }

        public void setNewUnit(String newUnit) {
            this.newUnit = newUnit;
        }

        public String getNewReferral() {
            return StrOperateUtils.handleEmptyData(newReferral, "0");
        }

        public void setNewReferral(String newReferral) {
            this.newReferral = newReferral;
        }

        public String getValidReferral() {
            return StrOperateUtils.handleEmptyData(validReferral, "0");
        }

        public void setValidReferral(String validReferral) {
            this.validReferral = validReferral;
        }

        public String getFollowReferral() {
            return StrOperateUtils.handleEmptyData(followReferral, "0");
        }

        public void setFollowReferral(String followReferral) {
            this.followReferral = followReferral;
        }

        public void setHouseLookCustomer(String houseLookCustomer) {
            this.houseLookCustomer = houseLookCustomer;
        }

        /**
         * The getter is placed after its setter here, but it applies the same "0" default.
         */
        public String getHouseLookCustomer() {
            return StrOperateUtils.handleEmptyData(houseLookCustomer, "0");
        }

        /**
         * Raw values set from outside. Only the getters above apply the defaults.
         */
        private String newDistributor;
        private String followDistributor;
        private String newUnit;
        private String newReferral;
        private String validReferral;
        private String followReferral;
        private String houseLookCustomer;
    }
}
