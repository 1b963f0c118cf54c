/*
 * Carries office statistics counts and amounts as Strings and copies them into a
 * SearchOhManagerDataResultBean.DataBean. Fifteen of the sixteen getters pass their field with the
 * fallback "0" to StrOperateUtils.handleEmptyData and return its result. The conversion method
 * reads through those getters, so the target receives the processed values rather than the raw
 * fields. Setters store raw values, so reading and then writing a value can differ from what was
 * first set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

public class GetOfficeStatisticsBean extends BaseBean {
    /**
     * Must be set before convertToSearchOhManagerDataResultBean$DataBean is called, because that
     * method dereferences it on its first step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String newCustomer;
        private String followCustomer;
        private String newDeal;
        private String newDealMoney;
        private String validDeal;
        private String validDealMoney;
        private String backDeal;
        private String backDealMoney;
        private String newDistributor;
        private String followDistributor;
        private String newUnit;
        private String newReferral;
        private String validReferral;
        private String followReferral;
        private String houseLookCustomer;
        /**
         * The only field whose getter returns the raw value, with no handleEmptyData fallback, and
         * the only one the conversion method does not copy.
         */
        private String newStatistcsDate;

        public String getNewCustomer() {
            // The raw field and the text "0" go to handleEmptyData, and whatever it returns is
            // what callers see; every other counter getter through getHouseLookCustomer does the
            // same.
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

        public String getHouseLookCustomer() {
            return StrOperateUtils.handleEmptyData(houseLookCustomer, "0");
        }

        public void setHouseLookCustomer(String houseLookCustomer) {
            this.houseLookCustomer = houseLookCustomer;
        }

        public String getNewStatistcsDate() {
            return newStatistcsDate;
        }

        public void setNewStatistcsDate(String newStatistcsDate) {
            this.newStatistcsDate = newStatistcsDate;
        }
    }

    /**
     * Copies fifteen values in a fixed order by calling this bean's getters, so each one goes
     * through handleEmptyData before it is written; newStatistcsDate is left out. If data is null,
     * the first line throws NullPointerException before anything is written. The dataBean argument
     * must be non-null, and its previous values for these fields are overwritten.
     */
    public void convertToSearchOhManagerDataResultBean$DataBean(SearchOhManagerDataResultBean.DataBean dataBean) {
        dataBean.setNewCustomer(data.getNewCustomer());
        dataBean.setFollowCustomer(data.getFollowCustomer());
        dataBean.setNewDeal(data.getNewDeal());
        dataBean.setNewDealMoney(data.getNewDealMoney());
        dataBean.setValidDeal(data.getValidDeal());
        dataBean.setValidDealMoney(data.getValidDealMoney());
        dataBean.setBackDeal(data.getBackDeal());
        dataBean.setBackDealMoney(data.getBackDealMoney());
        dataBean.setNewDistributor(data.getNewDistributor());
        dataBean.setFollowDistributor(data.getFollowDistributor());
        dataBean.setNewUnit(data.getNewUnit());
        dataBean.setNewReferral(data.getNewReferral());
        dataBean.setValidReferral(data.getValidReferral());
        dataBean.setFollowReferral(data.getFollowReferral());
        dataBean.setHouseLookCustomer(data.getHouseLookCustomer());
    }
}
