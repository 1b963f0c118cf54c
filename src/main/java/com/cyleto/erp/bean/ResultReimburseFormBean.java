/*
 * Holds a reimbursement form response. The outer object wraps one DataBean, which pairs an
 * OaReimburseBean with a UserBean. OaReimburseBean stores two flags, an ActBean, an OfficeBean,
 * bank details, an amount, label text and three untyped lists. Every member is a plain accessor
 * pair with no checks, conversion or copying. Unset references therefore stay null and unset
 * booleans read false.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultReimburseFormBean extends BaseBean{
    /**
     * Null until setData runs, so check it before reading oaReimburse or user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its two fields are independent, so either may be null while the other is set.
     */
    public static class DataBean {
        private OaReimburseBean oaReimburse;
        private UserBean user;
        public OaReimburseBean getOaReimburse() {
            return oaReimburse;
        }

        public void setOaReimburse(OaReimburseBean oaReimburse) {
            this.oaReimburse = oaReimburse;
        }
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

    }

    public static class OaReimburseBean {
        /**
         * isIsCompanyQuery and isIsNewRecord pair with setIsCompanyQuery and setIsNewRecord,
         * giving bean properties with the same names as these fields.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        private OfficeBean office;
        /**
         * Bank name, account number and branch are separate strings with no format check, and any
         * of them may be null.
         */
        private String bank;
        private String bankNum;
        private String bankBranch;
        /**
         * The amount is text, so a value such as "350.00" must be parsed before arithmetic; null
         * means it was never set.
         */
        private String realAmount;
        private String userId;
        /**
         * The three *Label fields are plain text set from outside; nothing here derives them from
         * other fields.
         */
        private String statusLabel;
        private String payTypeLabel;
        private String costTypeNamesLabel;
        /**
         * Declared as List<?>, so elements come out typed only as Object and must be cast; through
         * this type, nothing but null can be added. Each setter stores the given list itself.
         */
        private List<?> costList;
        private List<?> costDetailList;
        private List<?> cDetailList;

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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getCostTypeNamesLabel() {
            return costTypeNamesLabel;
        }

        public void setCostTypeNamesLabel(String costTypeNamesLabel) {
            this.costTypeNamesLabel = costTypeNamesLabel;
        }

        public List<?> getCostList() {
            return costList;
        }

        public void setCostList(List<?> costList) {
            this.costList = costList;
        }

        public List<?> getCostDetailList() {
            return costDetailList;
        }

        public void setCostDetailList(List<?> costDetailList) {
            this.costDetailList = costDetailList;
        }

        public List<?> getCDetailList() {
            return cDetailList;
        }

        public void setCDetailList(List<?> cDetailList) {
            this.cDetailList = cDetailList;
        }
    }
}
