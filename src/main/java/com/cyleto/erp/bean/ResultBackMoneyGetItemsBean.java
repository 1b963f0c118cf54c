/*
 * Models a response that lists items: data holds a DataBean, whose list holds ListBean entries,
 * and each entry may point to a BorrowMoneyBean and an OaReimburseBean. Every class is a plain
 * holder with one getter and setter per field and no logic, so any level can be null when the
 * source lacks it. Amounts and dates are kept as strings, so callers parse them themselves.
 * Boolean fields are primitive and read false when never set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultBackMoneyGetItemsBean extends BaseBean {

    /**
     * Null until set; code reaching getData().getList() has to check each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the item list, so an item is reached as getData().getList().get(i).
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One item: its id and display fields, the related loan record in borrowMoney, a reimbursement
     * record in oaReimburse, the repayment date and amount, and bank details, all stored as given.
     */
    public static class ListBean {

        private String id;
        /**
         * Primitive booleans default to false, so a missing value cannot be told apart from an
         * explicit false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CreateByBean createBy;
        private String createDate;
        private BorrowMoneyBean borrowMoney;
        /**
         * A string, not a boolean like isCompanyQuery and isNewRecord, so its possible values are
         * whatever the source sends.
         */
        private String isDeduction;
        private String repaymentDate;
        /**
         * Kept as text, so no number format or rounding is applied here; arithmetic needs parsing
         * first.
         */
        private String repaymentAmount;
        private OaReimburseBean oaReimburse;
        private String bankNumber;
        private String bank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBean rules for boolean getters, isIsCompanyQuery exposes a property named
         * isCompanyQuery, matching the field and setIsCompanyQuery; renaming it changes that
         * property name.
         */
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

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public BorrowMoneyBean getBorrowMoney() {
            return borrowMoney;
        }

        public void setBorrowMoney(BorrowMoneyBean borrowMoney) {
            this.borrowMoney = borrowMoney;
        }

        public String getIsDeduction() {
            return isDeduction;
        }

        public void setIsDeduction(String isDeduction) {
            this.isDeduction = isDeduction;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public void setRepaymentDate(String repaymentDate) {
            this.repaymentDate = repaymentDate;
        }

        public String getRepaymentAmount() {
            return repaymentAmount;
        }

        public void setRepaymentAmount(String repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }

        public OaReimburseBean getOaReimburse() {
            return oaReimburse;
        }

        public void setOaReimburse(OaReimburseBean oaReimburse) {
            this.oaReimburse = oaReimburse;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }

    /**
     * Loan record linked from an item. totalAmount, returnAmount and surplusAmount are independent
     * strings; nothing here keeps them consistent with each other or with the public and private
     * loan amounts.
     */
    public static class BorrowMoneyBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        private String loanAmountPublic;
        private String loanAmountPrivate;
        private String totalAmount;
        private String returnAmount;
        private String surplusAmount;
        private String statusLabel;
        /**
         * With List<?> the element type is unknown, so entries can be read only as Object and
         * nothing except null can be added.
         */
        private List<?> loanTypeList;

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

        public String getLoanAmountPublic() {
            return loanAmountPublic;
        }

        public void setLoanAmountPublic(String loanAmountPublic) {
            this.loanAmountPublic = loanAmountPublic;
        }

        public String getLoanAmountPrivate() {
            return loanAmountPrivate;
        }

        public void setLoanAmountPrivate(String loanAmountPrivate) {
            this.loanAmountPrivate = loanAmountPrivate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public List<?> getLoanTypeList() {
            return loanTypeList;
        }

        public void setLoanTypeList(List<?> loanTypeList) {
            this.loanTypeList = loanTypeList;
        }
    }

    /**
     * Reimbursement record linked from an item: a number, a status with its label, the real
     * amount, payment and cost type labels, and three wildcard lists.
     */
    public static class OaReimburseBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        private String number;
        /**
         * status holds the raw value and statusLabel a separate display string; neither is derived
         * from the other here.
         */
        private String status;
        private String realAmount;
        private String statusLabel;
        private String payTypeLabel;
        private String costTypeNamesLabel;
        /**
         * Like loanTypeList, these wildcard lists expose elements only as Object, so readers must
         * cast.
         */
        private List<?> costList;
        private List<?> costDetailList;
        private List<?> cDetailList;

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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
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

        /**
         * Pairs with field cDetailList. JavaBean introspection keeps a name's case when its first
         * two letters are both upper case, so the property derived from getCDetailList is
         * CDetailList, not cDetailList.
         */
        public List<?> getCDetailList() {
            return cDetailList;
        }

        public void setCDetailList(List<?> cDetailList) {
            this.cDetailList = cDetailList;
        }
    }
}
