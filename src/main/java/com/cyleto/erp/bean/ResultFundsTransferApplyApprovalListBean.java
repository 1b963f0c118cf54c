/*
 * Models a list response of fund transfer applications as nested plain beans. The outer class
 * holds a DataBean, the DataBean holds a list of ListBean rows, and each row holds the text, flag
 * and object fields of one application. Reading a row walks getData().getList().get(i), and any
 * step can return null because fields start unset. Every member is a plain field with a getter and
 * setter and no validation or conversion, and list references are stored as given rather than
 * copied.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 调账调拨类
 * 调账调拨
 */

public class ResultFundsTransferApplyApprovalListBean extends BaseListBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its only content is the row list, which stays null until setList is called, so callers see
     * null rather than an empty list when nothing was set.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the given list itself, so later changes to that list are visible through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One application row. Several fields describe the same thing in two forms, such as outBankId
     * beside outBeneficiaryBank and processInstanceId beside procInsId. No setter updates the
     * other member of its pair, so callers must keep each pair in step themselves.
     */
    public static class ListBean {

        /**
         * createBy and updateBy have different types, CreateByBean and UserBean, so code that
         * reads one cannot assume the other's accessors.
         */
        private CreateByBean createBy;

        private String accountName;
        /**
         * Amounts are held as text exactly as set, so any arithmetic or comparison needs the
         * caller to parse them; allotMoney and partAllotMoney are independent fields.
         */
        private String allotMoney;
        private String partAllotMoney;
        private String enclosure;
        /**
         * The label in statusLabel is not derived from applyState here, so each must be set on its
         * own.
         */
        private String applyState;
        private String applyTime;
        private String processInstanceId;
        private CompanyBean company;
        /**
         * Both banks share the BankBean type but are separate references; setting one side never
         * changes the other.
         */
        private BankBean outBeneficiaryBank;
        private BankBean intoBeneficiaryBank;
        private String statusLabel;
        private String cancelFlag;
        private String photo;
        private String outTime;
        private String id;
        /**
         * Primitive flags default to false on a new row, while the object fields default to null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String remarks;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String outBankId;
        private String intoBankId;
        private String intoBankCard;
        private String intoBankName;
        private String intoBankBranch;
        private String showName;
        private String procInsId;

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter name repeats "is" because the property itself is named isCompanyQuery.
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

        public String getOutBankId() {
            return outBankId;
        }

        public void setOutBankId(String outBankId) {
            this.outBankId = outBankId;
        }

        public String getIntoBankId() {
            return intoBankId;
        }

        public void setIntoBankId(String intoBankId) {
            this.intoBankId = intoBankId;
        }

        public String getIntoBankCard() {
            return intoBankCard;
        }

        public void setIntoBankCard(String intoBankCard) {
            this.intoBankCard = intoBankCard;
        }

        public String getIntoBankName() {
            return intoBankName;
        }

        public void setIntoBankName(String intoBankName) {
            this.intoBankName = intoBankName;
        }

        public String getIntoBankBranch() {
            return intoBankBranch;
        }

        public void setIntoBankBranch(String intoBankBranch) {
            this.intoBankBranch = intoBankBranch;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAllotMoney() {
            return allotMoney;
        }

        public void setAllotMoney(String allotMoney) {
            this.allotMoney = allotMoney;
        }

        public String getPartAllotMoney() {
            return partAllotMoney;
        }

        public void setPartAllotMoney(String partAllotMoney) {
            this.partAllotMoney = partAllotMoney;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public BankBean getOutBeneficiaryBank() {
            return outBeneficiaryBank;
        }

        public void setOutBeneficiaryBank(BankBean outBeneficiaryBank) {
            this.outBeneficiaryBank = outBeneficiaryBank;
        }

        public BankBean getIntoBeneficiaryBank() {
            return intoBeneficiaryBank;
        }

        public void setIntoBeneficiaryBank(BankBean intoBeneficiaryBank) {
            this.intoBeneficiaryBank = intoBeneficiaryBank;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }
    }
}
