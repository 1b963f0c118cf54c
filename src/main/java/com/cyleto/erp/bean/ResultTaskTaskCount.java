/*
 * Carries a reply that reports, per kind of pending task, how many items wait. The outer class
 * wraps one nested DataBean under the data property, and DataBean holds one String count per task
 * kind. Nothing here computes or checks the counts: each setter stores its argument and each
 * getter hands it back, so a field stays null until something sets it. Callers that need numbers
 * must parse the strings themselves.
 */
package com.cyleto.erp.bean;

/**
 * Inherits whatever shared reply fields BaseBean declares; only the payload is added here.
 */
public class ResultTaskTaskCount extends BaseBean {
    /**
     * Null until setData runs, so readers must check it before reaching into the counts.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, with no copy, so changes made through it are seen by
     * every holder of this reply.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer ResultTaskTaskCount and filled on its
     * own.
     */
    public static class DataBean {

        /**
         * Kept as a String like every count here; Integer.parseInt turns "3" into 3 but throws
         * NumberFormatException for null, an empty string or "3.0".
         */
        private String salaryReportCount;
        //请款中
        private String paymentApplyCount;
        //外出
        private String goingOutCount;
        //成交信息填写
        private String shDealReportCount;
        //逃离申请
        private String oaDesertCount;
        //查看成交
        private String sHVCount;
        //钥匙入舍
        private String cHEntryCount;
        //成交申请
        private String sTACount;
        //保证金退款
        private String earnestBackCount;
        //费用报销
        private String reimburseCount;
        //上传成交材料
        private String aCCount;
        //领用归还
        private String assetsReturnCount;
        //非实地收取意向金
        private String intentionChargeCount;
        //借款
        private String borrowMoneyCount;
        //印章申请
        private String oaStampCount;
        //实地单过户申请
        private String dBCount;
        //记实地单率申请
        private String dBCCount;
        //佣金申请
        private String commissionCount;
        //实地单填写
        private String sHFACount;
        //实地购收取保证金
        private String earnestPayCount;
        //实地购意向金退款
        private String intentionBackCount;
        //实地单
        private String sDRCount;
        //非实地登记录单申请
        private String houseEntrustCount;
        //钥匙存舍
        private String sHCSCount;
        //请假
        private String leaveCount;
        //实地购客户填写
        private String sHACount;
        //调班
        private String transferClassesCount;
        //实地即售申请
        private String saleUnitCount;
        //即售客户填写
        private String sHKCCount;
        //实地单金额录入
        private String dBFinanceCount;
        //认购退款
        private String reverseApplyCount;
        //实地记换手申请
        private String allotMoneyApplyCount;
        //调价申请
        private String housePriceChangeCount;
        //认购信息填写
        private String saleUnitInfoCount;
        //客户退款
        private String backMoneyApplyCount;
        //回款财务审核
        private String brokerageValidateApplyCount;
        //经纪人提现审核
        private String brokerageWithdrawItemApplyCount;
        //流水录入
        private String cashFlowRecordCount;
        //激励申请
        private String achivementRewardApplyCount;
        //入职资产
        private String assetsCount;

        /**
         * Plain accessor pair with no trimming, defaulting or validation, so an empty string set
         * here comes back as an empty string.
         */
        public String getSalaryReportCount() {
            return salaryReportCount;
        }

        public void setSalaryReportCount(String salaryReportCount) {
            this.salaryReportCount = salaryReportCount;
        }

        /**
         * Values arrive and leave exactly as strings, so "0" and an absent count (null) stay
         * distinguishable to the caller.
         */
        public String getPaymentApplyCount() {
            return paymentApplyCount;
        }

        public void setPaymentApplyCount(String paymentApplyCount) {
            this.paymentApplyCount = paymentApplyCount;
        }

        public String getGoingOutCount() {
            return goingOutCount;
        }

        public void setGoingOutCount(String goingOutCount) {
            this.goingOutCount = goingOutCount;
        }

        /**
         * By the JavaBeans decapitalize rule getShDealReportCount names the property
         * shDealReportCount, the same as the field.
         */
        public String getShDealReportCount() {
            return shDealReportCount;
        }

        public void setShDealReportCount(String shDealReportCount) {
            this.shDealReportCount = shDealReportCount;
        }

        public String getOaDesertCount() {
            return oaDesertCount;
        }

        public void setOaDesertCount(String oaDesertCount) {
            this.oaDesertCount = oaDesertCount;
        }

        /**
         * Under the JavaBeans decapitalize rule a name whose first two letters are both upper case
         * keeps its case, so this getter names the property SHVCount while the field is sHVCount;
         * tools binding by field and tools binding by accessor see different names.
         */
        public String getSHVCount() {
            return sHVCount;
        }

        /**
         * The setter follows the same rule, so getSHVCount and setSHVCount still pair up as one
         * read-write property named SHVCount.
         */
        public void setSHVCount(String sHVCount) {
            this.sHVCount = sHVCount;
        }

        /**
         * Same case rule as getSHVCount: the accessor property is CHEntryCount, the field
         * cHEntryCount.
         */
        public String getCHEntryCount() {
            return cHEntryCount;
        }

        public void setCHEntryCount(String cHEntryCount) {
            this.cHEntryCount = cHEntryCount;
        }

        /**
         * Property STACount by accessor, sTACount by field.
         */
        public String getSTACount() {
            return sTACount;
        }

        public void setSTACount(String sTACount) {
            this.sTACount = sTACount;
        }

        public String getEarnestBackCount() {
            return earnestBackCount;
        }

        public void setEarnestBackCount(String earnestBackCount) {
            this.earnestBackCount = earnestBackCount;
        }

        public String getReimburseCount() {
            return reimburseCount;
        }

        public void setReimburseCount(String reimburseCount) {
            this.reimburseCount = reimburseCount;
        }

        /**
         * The accessor property is ACCount and the field aCCount, so renaming either one alone
         * changes the name seen by only one kind of binding.
         */
        public String getACCount() {
            return aCCount;
        }

        public void setACCount(String aCCount) {
            this.aCCount = aCCount;
        }

        public String getAssetsReturnCount() {
            return assetsReturnCount;
        }

        public void setAssetsReturnCount(String assetsReturnCount) {
            this.assetsReturnCount = assetsReturnCount;
        }

        public String getIntentionChargeCount() {
            return intentionChargeCount;
        }

        public void setIntentionChargeCount(String intentionChargeCount) {
            this.intentionChargeCount = intentionChargeCount;
        }

        public String getBorrowMoneyCount() {
            return borrowMoneyCount;
        }

        public void setBorrowMoneyCount(String borrowMoneyCount) {
            this.borrowMoneyCount = borrowMoneyCount;
        }

        public String getOaStampCount() {
            return oaStampCount;
        }

        public void setOaStampCount(String oaStampCount) {
            this.oaStampCount = oaStampCount;
        }

        /**
         * Accessor property DBCount, field dBCount; the same split applies to getDBCCount and
         * getDBFinanceCount below.
         */
        public String getDBCount() {
            return dBCount;
        }

        public void setDBCount(String dBCount) {
            this.dBCount = dBCount;
        }

        public String getDBCCount() {
            return dBCCount;
        }

        public void setDBCCount(String dBCCount) {
            this.dBCCount = dBCCount;
        }

        public String getCommissionCount() {
            return commissionCount;
        }

        public void setCommissionCount(String commissionCount) {
            this.commissionCount = commissionCount;
        }

        /**
         * Accessor property SHFACount, field sHFACount.
         */
        public String getSHFACount() {
            return sHFACount;
        }

        public void setSHFACount(String sHFACount) {
            this.sHFACount = sHFACount;
        }

        public String getEarnestPayCount() {
            return earnestPayCount;
        }

        public void setEarnestPayCount(String earnestPayCount) {
            this.earnestPayCount = earnestPayCount;
        }

        public String getIntentionBackCount() {
            return intentionBackCount;
        }

        public void setIntentionBackCount(String intentionBackCount) {
            this.intentionBackCount = intentionBackCount;
        }

        /**
         * Accessor property SDRCount, field sDRCount.
         */
        public String getSDRCount() {
            return sDRCount;
        }

        public void setSDRCount(String sDRCount) {
            this.sDRCount = sDRCount;
        }

        public String getHouseEntrustCount() {
            return houseEntrustCount;
        }

        public void setHouseEntrustCount(String houseEntrustCount) {
            this.houseEntrustCount = houseEntrustCount;
        }

        /**
         * Accessor property SHCSCount, field sHCSCount.
         */
        public String getSHCSCount() {
            return sHCSCount;
        }

        public void setSHCSCount(String sHCSCount) {
            this.sHCSCount = sHCSCount;
        }

        /**
         * Ordinary camel case: getLeaveCount and the field both give the property leaveCount.
         */
        public String getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(String leaveCount) {
            this.leaveCount = leaveCount;
        }

        /**
         * Accessor property SHACount, field sHACount; keep the getter and setter spelled alike so
         * they stay one property.
         */
        public String getSHACount() {
            return sHACount;
        }

        public void setSHACount(String sHACount) {
            this.sHACount = sHACount;
        }

        public String getTransferClassesCount() {
            return transferClassesCount;
        }

        public void setTransferClassesCount(String transferClassesCount) {
            this.transferClassesCount = transferClassesCount;
        }

        /**
         * saleUnitCount and saleUnitInfoCount are separate fields; setting one leaves the other
         * untouched.
         */
        public String getSaleUnitCount() {
            return saleUnitCount;
        }

        public void setSaleUnitCount(String saleUnitCount) {
            this.saleUnitCount = saleUnitCount;
        }

        /**
         * Accessor property SHKCCount, field sHKCCount.
         */
        public String getSHKCCount() {
            return sHKCCount;
        }

        public void setSHKCCount(String sHKCCount) {
            this.sHKCCount = sHKCCount;
        }

        public String getDBFinanceCount() {
            return dBFinanceCount;
        }

        public void setDBFinanceCount(String dBFinanceCount) {
            this.dBFinanceCount = dBFinanceCount;
        }

        public String getReverseApplyCount() {
            return reverseApplyCount;
        }

        public void setReverseApplyCount(String reverseApplyCount) {
            this.reverseApplyCount = reverseApplyCount;
        }

        public String getAllotMoneyApplyCount() {
            return allotMoneyApplyCount;
        }

        public void setAllotMoneyApplyCount(String allotMoneyApplyCount) {
            this.allotMoneyApplyCount = allotMoneyApplyCount;
        }

        public String getHousePriceChangeCount() {
            return housePriceChangeCount;
        }

        public void setHousePriceChangeCount(String housePriceChangeCount) {
            this.housePriceChangeCount = housePriceChangeCount;
        }

        public String getSaleUnitInfoCount() {
            return saleUnitInfoCount;
        }

        public void setSaleUnitInfoCount(String saleUnitInfoCount) {
            this.saleUnitInfoCount = saleUnitInfoCount;
        }

        public String getBackMoneyApplyCount() {
            return backMoneyApplyCount;
        }

        public void setBackMoneyApplyCount(String backMoneyApplyCount) {
            this.backMoneyApplyCount = backMoneyApplyCount;
        }

        public String getBrokerageValidateApplyCount() {
            return brokerageValidateApplyCount;
        }

        public void setBrokerageValidateApplyCount(String brokerageValidateApplyCount) {
            this.brokerageValidateApplyCount = brokerageValidateApplyCount;
        }

        public String getBrokerageWithdrawItemApplyCount() {
            return brokerageWithdrawItemApplyCount;
        }

        public void setBrokerageWithdrawItemApplyCount(String brokerageWithdrawItemApplyCount) {
            this.brokerageWithdrawItemApplyCount = brokerageWithdrawItemApplyCount;
        }

        public String getCashFlowRecordCount() {
            return cashFlowRecordCount;
        }

        public void setCashFlowRecordCount(String cashFlowRecordCount) {
            this.cashFlowRecordCount = cashFlowRecordCount;
        }

        public String getAchivementRewardApplyCount() {
            return achivementRewardApplyCount;
        }

        public void setAchivementRewardApplyCount(String achivementRewardApplyCount) {
            this.achivementRewardApplyCount = achivementRewardApplyCount;
        }

        public String getAssetsCount() {
            return assetsCount;
        }

        /**
         * Last count in the payload; adding a count means a field plus a matching getter and
         * setter, named so field and accessor line up as above.
         */
        public void setAssetsCount(String assetsCount) {
            this.assetsCount = assetsCount;
        }
    }

}
