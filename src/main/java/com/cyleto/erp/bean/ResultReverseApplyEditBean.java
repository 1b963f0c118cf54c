/*
 * Holds the response for editing a reverse application. The outer object wraps one DataBean, which
 * pairs a ReverseApplyBean with the current UserBean. ReverseApplyBean stores the full record:
 * audit fields, amounts, status, payee bank details, paging values, type labels and an untyped
 * item list. All classes only store and return values through accessor pairs, with no checks,
 * conversion or copying. ResultReverseApplyFormBean declares its own DataBean and ReverseApplyBean
 * with the same simple names, but they are different types and cannot be assigned to each other.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultReverseApplyEditBean extends BaseBean {
    /**
     * Null until setData is called, so getData().getReverseApply() on an unfilled bean throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * reverseApply and currUser are independent, so either may be null while the other is set.
     */
    public static class DataBean {
        private ReverseApplyBean reverseApply;
        private UserBean currUser;

        public UserBean getCurrUser() {
            return currUser;
        }

        public void setCurrUser(UserBean currUser) {
            this.currUser = currUser;
        }

        public ReverseApplyBean getReverseApply() {
            return reverseApply;
        }

        public void setReverseApply(ReverseApplyBean reverseApply) {
            this.reverseApply = reverseApply;
        }
    }

    /**
     * Outside this file it is written as ResultReverseApplyEditBean.ReverseApplyBean, which tells
     * it apart from the form bean's class of the same simple name.
     */
    public static class ReverseApplyBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Audit data: the creator is a CreateByBean but the updater is a UserBean, so the two
         * cannot be swapped or treated as one type. Both dates are raw text.
         */
        private String remarks;
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        /**
         * applyId and id are separate fields with separate accessors, so setting one leaves the
         * other unchanged.
         */
        private String applyId;
        /**
         * typeIds and applyItemIds are held as one String each; nothing here splits or checks
         * them.
         */
        private String typeIds;
        private String typeLabel;
        private String reverseObject;
        /**
         * All four amounts are text, so a value such as "1000.00" must be parsed before totals are
         * computed. Nothing here checks how reverseAmount, backAmount and repairAmount relate to
         * reverseTotleAmount.
         */
        private String reverseTotleAmount;
        private String reverseAmount;
        private String backAmount;
        private String repairAmount;
        /**
         * Dates and status are plain strings with no format check.
         */
        private String applyDate;
        private String status;
        private CompanyBean company;
        private String reverseInvoice;
        private String backCertificate;
        private String applyItemIds;
        /**
         * Record identifier, which stays null until it is set.
         */
        private String id;

        /**
         * Payee and bank details. collectType holds the raw value and collectTypeLabel holds
         * display text; nothing here keeps the two in step.
         */
        private String payeeName;
        private String collectBank;
        private String collectAccount;
        private String bankBranch;
        private String collectType;
        /**
         * Paging values are strings, so a caller passes for example "1" and "20" and must parse
         * them to use them as numbers.
         */
        private String pageNo;
        private String pageSize;
        /**
         * typeLabelList is typed as TypeLabelBean, while itemList is List<?>, whose elements come
         * out as Object and need a cast. Both getters return the stored list itself.
         */
        private List<TypeLabelBean> typeLabelList;
        private List<?> itemList;
        private String collectTypeLabel;
        /**
         * isPaycard and isPayCard are two fields that differ only in letter case. Each has its own
         * getter and setter, so setting one leaves the other null.
         */
        private String isPaycard;
        private String isPayCard;

        /**
         * The lending date is text, and the beneficiary bank is a BankBean reference that is null
         * until set.
         */
        private String lendingDate;
        private BankBean lendingBeneficiaryBank;

        public String getLendingDate() {
            return lendingDate;
        }

        public void setLendingDate(String lendingDate) {
            this.lendingDate = lendingDate;
        }

        public BankBean getLendingBeneficiaryBank() {
            return lendingBeneficiaryBank;
        }

        public void setLendingBeneficiaryBank(BankBean lendingBeneficiaryBank) {
            this.lendingBeneficiaryBank = lendingBeneficiaryBank;
        }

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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(String typeIds) {
            this.typeIds = typeIds;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getReverseObject() {
            return reverseObject;
        }

        public void setReverseObject(String reverseObject) {
            this.reverseObject = reverseObject;
        }

        public String getReverseTotleAmount() {
            return reverseTotleAmount;
        }

        public void setReverseTotleAmount(String reverseTotleAmount) {
            this.reverseTotleAmount = reverseTotleAmount;
        }

        public String getReverseAmount() {
            return reverseAmount;
        }

        public void setReverseAmount(String reverseAmount) {
            this.reverseAmount = reverseAmount;
        }

        public String getBackAmount() {
            return backAmount;
        }

        public void setBackAmount(String backAmount) {
            this.backAmount = backAmount;
        }

        public String getRepairAmount() {
            return repairAmount;
        }

        public void setRepairAmount(String repairAmount) {
            this.repairAmount = repairAmount;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReverseInvoice() {
            return reverseInvoice;
        }

        public void setReverseInvoice(String reverseInvoice) {
            this.reverseInvoice = reverseInvoice;
        }

        public String getBackCertificate() {
            return backCertificate;
        }

        public void setBackCertificate(String backCertificate) {
            this.backCertificate = backCertificate;
        }

        public String getApplyItemIds() {
            return applyItemIds;
        }

        public void setApplyItemIds(String applyItemIds) {
            this.applyItemIds = applyItemIds;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getCollectType() {
            return collectType;
        }

        public void setCollectType(String collectType) {
            this.collectType = collectType;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getCollectAccount() {
            return collectAccount;
        }

        public void setCollectAccount(String collectAccount) {
            this.collectAccount = collectAccount;
        }

        public String getCollectBank() {
            return collectBank;
        }

        public void setCollectBank(String collectBank) {
            this.collectBank = collectBank;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public List<TypeLabelBean> getTypeLabelList() {
            return typeLabelList;
        }

        public void setTypeLabelList(List<TypeLabelBean> typeLabelList) {
            this.typeLabelList = typeLabelList;
        }

        public List<?> getItemList() {
            return itemList;
        }

        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public String getCollectTypeLabel() {
            return collectTypeLabel;
        }

        public void setCollectTypeLabel(String collectTypeLabel) {
            this.collectTypeLabel = collectTypeLabel;
        }

        public String getIsPaycard() {
            return isPaycard;
        }

        public void setIsPaycard(String isPaycard) {
            this.isPaycard = isPaycard;
        }

        public String getIsPayCard() {
            return isPayCard;
        }

        public void setIsPayCard(String isPayCard) {
            this.isPayCard = isPayCard;
        }
    }
}
