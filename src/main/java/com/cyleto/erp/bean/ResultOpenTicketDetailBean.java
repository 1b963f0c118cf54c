/*
 * Data holders for one detail result: a DataBean bundles a single SaleTicketApplyBean with a list
 * of TaskBean entries and a list of item beans, and each item can hold its own SaleTicketApplyBean
 * reference as well. Every class only stores and returns values through getters and setters and
 * runs no logic. Amounts are kept as Strings and appear in pairs such as commissionMoney and
 * commissionMoneyValue that the code never keeps in step. Unset references stay null, so readers
 * must check each level before they go deeper.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds only the data field to what BaseBean carries; the inherited members are not shown and
 * nothing here uses them.
 */
public class ResultOpenTicketDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists and the apply object start as null and are not created on access, so a reader
     * must guard every getter result.
     */
    public static class DataBean {

        private SaleTicketApplyBean saleTicketApply;
        /**
         * The getter returns this same list object, not a copy, so changes made through it alter
         * this bean.
         */
        private List<TaskBean> taskList;
        private List<SaleTicketApplyItemListBean> saleTicketApplyItemList;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public List<SaleTicketApplyItemListBean> getSaleTicketApplyItemList() {
            return saleTicketApplyItemList;
        }

        public void setSaleTicketApplyItemList(List<SaleTicketApplyItemListBean> saleTicketApplyItemList) {
            this.saleTicketApplyItemList = saleTicketApplyItemList;
        }

    }

    /**
     * One line of the detail; it only stores values, and none of its amounts are computed from the
     * others here.
     */
    public static class SaleTicketApplyItemListBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CreateByBean createBy;
        private String createDate;
        private String applyId;
        private String houseNo;
        /**
         * A nested object that stays null until setCommission is called.
         */
        private CommissionBean commission;
        /**
         * Each of these amounts is text, so totals across items need parsing, and null or empty
         * values need handling by the caller.
         */
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        private String status;
        /**
         * This per-item reference is independent of DataBean's saleTicketApply; nothing in this
         * code makes them the same object or keeps them consistent.
         */
        private SaleTicketApplyBean saleTicketApply;
        private String distributorBrokern;
        private String distributorBrokernPhone;
        private String commissionMoneyValue;
        private String premiumMoneyValue;
        private String serveMoneyValue;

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

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        public String getDistributorBrokern() {
            return distributorBrokern;
        }

        public void setDistributorBrokern(String distributorBrokern) {
            this.distributorBrokern = distributorBrokern;
        }

        public String getDistributorBrokernPhone() {
            return distributorBrokernPhone;
        }

        public void setDistributorBrokernPhone(String distributorBrokernPhone) {
            this.distributorBrokernPhone = distributorBrokernPhone;
        }

        /**
         * Returns its own stored text; it is not derived from commissionMoney, and setting one
         * does not change the other.
         */
        public String getCommissionMoneyValue() {
            return commissionMoneyValue;
        }

        public void setCommissionMoneyValue(String commissionMoneyValue) {
            this.commissionMoneyValue = commissionMoneyValue;
        }

        public String getPremiumMoneyValue() {
            return premiumMoneyValue;
        }

        public void setPremiumMoneyValue(String premiumMoneyValue) {
            this.premiumMoneyValue = premiumMoneyValue;
        }

        public String getServeMoneyValue() {
            return serveMoneyValue;
        }

        public void setServeMoneyValue(String serveMoneyValue) {
            this.serveMoneyValue = serveMoneyValue;
        }
    }
}
