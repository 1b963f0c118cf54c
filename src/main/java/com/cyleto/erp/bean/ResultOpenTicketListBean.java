/*
 * Holds the reply to an open-ticket list query as plain mutable data: a top-level object whose
 * data field carries one statistics summary and a list of per-record entries. There is no logic
 * beyond getters and setters. Each field starts as null (object fields) or false (boolean fields)
 * and changes only through its setter, which stores the value it is given without checks or
 * copying. Amounts, statuses and labels are all kept as text, so nothing is parsed, summed or
 * validated here, and callers doing arithmetic must parse the strings themselves and allow for
 * null.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * The data field is the only state declared in this class; anything else at the top level of a
 * reply comes from BaseListBean.
 */
public class ResultOpenTicketListBean extends BaseListBean{


    /**
     * Stays null until setData is called, so a chain such as getData().getList() has to check for
     * null at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Puts the statistics object and the record list side by side; nothing in this class ties the
     * statistics values to the entries of the list, so each can be set or left null on its own.
     */
    public static class DataBean {

        /**
         * Null until set; a reply without a summary leaves it null rather than filled with empty
         * values.
         */
        private StatisticsBean statistics;
        private List<ListBean> list;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }


        /**
         * Returns the stored list instance itself, so a caller that adds or removes entries
         * changes what this bean holds.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference as is; null and empty lists are both accepted and give
         * different results from getList, null versus a list of size zero.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }


    }


    /**
     * One entry of the result list; a flat record whose nested objects (creator, act, sale unit)
     * are held by reference and start as null.
     */
    public static class ListBean {

        /**
         * Amount fields hold text exactly as set, so a value such as "12.50" stays a string and
         * comparing two amounts needs parsing first.
         */
        private String openMoney;
        private String backMoney;
        private String allMoney;
        /**
         * A code and its label are separate fields; setting ticketStatus does not change
         * ticketStatusLabel, and the same holds for type, saleTicketType, status and auditStatus
         * with their labels.
         */
        private String ticketStatusLabel;
        private String ticketStatus;
        private String id;
        /**
         * Primitive booleans default to false, so an entry whose flag was never set reads the same
         * as one explicitly set to false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        /**
         * Held by reference; the creator object is shared with whoever set it, not copied.
         */
        private CreateByBean createBy;
        private String createDate;
        private ActBean act;
        private String companyId;
        private String sn;
        private SaleUnitBean saleUnit;
        private String type;
        private String ticketTitle;
        private String ticketIdentifier;
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        private String status;
        private String auditStatus;
        /**
         * These three flags are strings rather than booleans, unlike isCompanyQuery and
         * isNewRecord, so their values are compared as text.
         */
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        private String saleTicketType;
        private String saleTicketContent;
        /**
         * The sign, the context text and the amount are three independent strings; nothing here
         * combines them into one signed number.
         */
        private String additionalMoneySign;
        private String additionalMoneyContext;
        private String additionalMoney;
        private String filePath;
        private String bankAccount;
        private String addressPhone;
        private String sumTicketApplyMoney;
        private String invoiceMoney;
        private String typeLabel;
        private String saleTicketTypeLabel;
        private String statusLabel;
        private String auditStatusLabel;
        private String totalMoney;
        /**
         * Stays null for entries where it was never set; no default is supplied.
         */
        private String procInsId;
        public String getOpenMoney() {
            return openMoney;
        }

        public void setOpenMoney(String openMoney) {
            this.openMoney = openMoney;
        }

        public String getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(String backMoney) {
            this.backMoney = backMoney;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getTicketStatusLabel() {
            return ticketStatusLabel;
        }

        public void setTicketStatusLabel(String ticketStatusLabel) {
            this.ticketStatusLabel = ticketStatusLabel;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessor name is the field name prefixed with "is", so bean-property tools derive
         * the property name isCompanyQuery from it, matching the field; renaming either one
         * changes the property name they see.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same naming pattern as isIsCompanyQuery, giving the property name isNewRecord.
         */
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTicketTitle() {
            return ticketTitle;
        }

        public void setTicketTitle(String ticketTitle) {
            this.ticketTitle = ticketTitle;
        }

        public String getTicketIdentifier() {
            return ticketIdentifier;
        }

        public void setTicketIdentifier(String ticketIdentifier) {
            this.ticketIdentifier = ticketIdentifier;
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

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        /**
         * The getter and setter repeat the field name letter for letter; tools that match
         * properties by accessor or by field name rely on the two staying identical.
         */
        public String getHasCommonssionMoney() {
            return hasCommonssionMoney;
        }

        public void setHasCommonssionMoney(String hasCommonssionMoney) {
            this.hasCommonssionMoney = hasCommonssionMoney;
        }

        public String getHasPremiumMoney() {
            return hasPremiumMoney;
        }

        public void setHasPremiumMoney(String hasPremiumMoney) {
            this.hasPremiumMoney = hasPremiumMoney;
        }

        public String getHasServeMoney() {
            return hasServeMoney;
        }

        public void setHasServeMoney(String hasServeMoney) {
            this.hasServeMoney = hasServeMoney;
        }

        public String getSaleTicketType() {
            return saleTicketType;
        }

        public void setSaleTicketType(String saleTicketType) {
            this.saleTicketType = saleTicketType;
        }

        public String getSaleTicketContent() {
            return saleTicketContent;
        }

        public void setSaleTicketContent(String saleTicketContent) {
            this.saleTicketContent = saleTicketContent;
        }

        /**
         * The order of accessors in the class has no effect; these two pairs sit apart from the
         * additionalMoney accessors near the end.
         */
        public String getAdditionalMoneyContext() {
            return additionalMoneyContext;
        }

        public void setAdditionalMoneyContext(String additionalMoneyContext) {
            this.additionalMoneyContext = additionalMoneyContext;
        }

        public String getAdditionalMoneySign() {
            return additionalMoneySign;
        }

        public void setAdditionalMoneySign(String additionalMoneySign) {
            this.additionalMoneySign = additionalMoneySign;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public void setAddressPhone(String addressPhone) {
            this.addressPhone = addressPhone;
        }

        public String getSumTicketApplyMoney() {
            return sumTicketApplyMoney;
        }

        public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
            this.sumTicketApplyMoney = sumTicketApplyMoney;
        }

        public String getInvoiceMoney() {
            return invoiceMoney;
        }

        public void setInvoiceMoney(String invoiceMoney) {
            this.invoiceMoney = invoiceMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getSaleTicketTypeLabel() {
            return saleTicketTypeLabel;
        }

        public void setSaleTicketTypeLabel(String saleTicketTypeLabel) {
            this.saleTicketTypeLabel = saleTicketTypeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getAuditStatusLabel() {
            return auditStatusLabel;
        }

        public void setAuditStatusLabel(String auditStatusLabel) {
            this.auditStatusLabel = auditStatusLabel;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        /**
         * Plain accessors for the amount that goes with additionalMoneySign and
         * additionalMoneyContext; the three are never read together here.
         */
        public String getAdditionalMoney() {
            return additionalMoney;
        }

        public void setAdditionalMoney(String additionalMoney) {
            this.additionalMoney = additionalMoney;
        }
    }

    /**
     * A summary object that reuses many field names of ListBean but is a separate class with no
     * common supertype, so moving values between the two means copying field by field.
     */
    public static class StatisticsBean {

        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        private String sumTicketApplyMoney;
        private String invoiceMoney;
        private String typeLabel;
        private String statusLabel;
        private String auditStatusLabel;
        /**
         * These totals are stored text just like the per-entry amounts; no code here computes them
         * from the list, so they agree with it only if whoever fills both makes them agree.
         */
        private String openMoney;
        private String allMoney;
        private String totalMoney;
        private String backMoney;
        /**
         * Defaults to false when never set, as in ListBean.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Held by reference and null until set; a statistics object and an entry may hold the same
         * act object if a caller sets both with it.
         */
        private ActBean act;

        /**
         * Follows the same "is" prefix pattern as in ListBean, giving the property name
         * isCompanyQuery.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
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

        /**
         * Field and accessor names match the ListBean member of the same name, so both classes
         * expose a property under this spelling.
         */
        public String getHasCommonssionMoney() {
            return hasCommonssionMoney;
        }

        public void setHasCommonssionMoney(String hasCommonssionMoney) {
            this.hasCommonssionMoney = hasCommonssionMoney;
        }

        public String getHasPremiumMoney() {
            return hasPremiumMoney;
        }

        public void setHasPremiumMoney(String hasPremiumMoney) {
            this.hasPremiumMoney = hasPremiumMoney;
        }

        public String getHasServeMoney() {
            return hasServeMoney;
        }

        public void setHasServeMoney(String hasServeMoney) {
            this.hasServeMoney = hasServeMoney;
        }

        public String getSumTicketApplyMoney() {
            return sumTicketApplyMoney;
        }

        public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
            this.sumTicketApplyMoney = sumTicketApplyMoney;
        }

        public String getInvoiceMoney() {
            return invoiceMoney;
        }

        public void setInvoiceMoney(String invoiceMoney) {
            this.invoiceMoney = invoiceMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getAuditStatusLabel() {
            return auditStatusLabel;
        }

        public void setAuditStatusLabel(String auditStatusLabel) {
            this.auditStatusLabel = auditStatusLabel;
        }

        public String getOpenMoney() {
            return openMoney;
        }

        public void setOpenMoney(String openMoney) {
            this.openMoney = openMoney;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Like every setter here, setBackMoney stores the string as given, including null or empty
         * text.
         */
        public String getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(String backMoney) {
            this.backMoney = backMoney;
        }
    }
}
