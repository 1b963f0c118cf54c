/*
 * Holds the previous invoice application found for a house number, as a single DataBean. Every
 * amount, flag and label is a String, including the has* flags and the totals, so callers compare
 * them as text or parse them; no field is computed here. The act object carries workflow task data
 * like that in the sample. The *Label fields hold text such as 蓝字发票 rather than codes.
 */
package com.cyleto.erp.bean;

/**销售根据门牌号获取上一个单子信息:
 * */
public class ResultSaleTicketApplyGetLastMessageBean extends BaseBean {
    /**
     * Null until it is set. The result is one record, not a list.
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
         * isCompanyQuery : false
         * isNewRecord : false
         * act : {"taskId":"49161eb6-c4b4-11e8-a14c-00163e005093","procInsId":"47f8ee9b-c4b4-11e8-a14c-00163e005093","procDefId":"salesTicket:1:0d7319e6-0cdd-11e8-8b78-00163e005093","taskName":"销售","procDefKey":"salesTicket"}
         * ticketIdentifier :
         * commissionMoney : 123
         * premiumMoney : 2
         * serveMoney : 3
         * hasCommonssionMoney : 0
         * hasPremiumMoney : 0
         * hasServeMoney : 0
         * saleTicketContent :
         * bankAccount :
         * addressPhone :
         * ticketStatusLabel : 是
         * sumTicketApplyMoney : 0
         * invoiceMoney : 0
         * typeLabel : 蓝字发票
         * statusLabel : 已开具蓝字发票
         * auditStatusLabel : 签收
         * totalMoney : 128
         */

        private boolean isCompanyQuery;
        /**
         * These primitive flags read false when absent, unlike the String fields below, which read
         * null.
         */
        private boolean isNewRecord;
        private String showName;
        /**
         * Holds workflow task details. In the sample these are taskId, procInsId, procDefId,
         * taskName and procDefKey, none of which this class reads.
         */
        private ActBean act;
        /**
         * ticketTitle is not in the sample and stays null when the payload omits it.
         */
        private String ticketTitle;
        private String ticketIdentifier;
        /**
         * The amounts are Strings. In the sample, 123 + 2 + 3 = 128, which equals totalMoney, but
         * nothing here keeps that sum in step, so changing one amount leaves totalMoney as it was.
         */
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        /**
         * The has* fields are kept as Strings, 0 in the sample, so a check must compare text such
         * as "0" rather than a number or a boolean.
         */
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        private String saleTicketContent;
        private String bankAccount;
        private String addressPhone;
        /**
         * ticketStatusLabel is display text (是 in the sample), not a code.
         */
        private String ticketStatusLabel;
        /**
         * sumTicketApplyMoney and invoiceMoney are both 0 in the sample. They are separate
         * Strings, and neither is derived from the amounts above.
         */
        private String sumTicketApplyMoney;
        private String invoiceMoney;
        /**
         * typeLabel, statusLabel and auditStatusLabel are text labels, such as 蓝字发票, 已开具蓝字发票 and
         * 签收 in the sample. Any logic that branches on them depends on that exact wording.
         */
        private String typeLabel;
        private String statusLabel;
        private String auditStatusLabel;
        private String totalMoney;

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

        /**
         * Returns the flag as received, "0" in the sample; callers decide what each value means.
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

        public String getSaleTicketContent() {
            return saleTicketContent;
        }

        public void setSaleTicketContent(String saleTicketContent) {
            this.saleTicketContent = saleTicketContent;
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

        public String getTicketStatusLabel() {
            return ticketStatusLabel;
        }

        public void setTicketStatusLabel(String ticketStatusLabel) {
            this.ticketStatusLabel = ticketStatusLabel;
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

        /**
         * Returns the total as received. It is not recomputed from getCommissionMoney,
         * getPremiumMoney or getServeMoney.
         */
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
