/*
 * Holds the invoice content entered for an application: the chosen ticket type and
 * additional-money sign as Label values, the three amounts to invoice, an extra amount and its
 * description, and the title, identifier, content, address and phone, bank account, remarks and
 * attachments. Values are stored exactly as set, with no parsing or validation, so checks on
 * amounts or required fields have to happen in the caller. As a list row it reports view type 1,
 * which lets a mixed list tell it apart from rows of type 0.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketApplyTicketContentBean implements SimpleBaseListBean {
    /**
     * Kept as a Label, the same type as the option lists, so a chosen entry can be stored
     * directly.
     */
    private Label saleTicketType;
    /**
     * Amounts to invoice are kept per part as text; no total is computed here, unlike
     * ViewAddOpenTicketEditAmountBean.getAllMoney.
     */
    private String openTicketCommission;
    private String openTicketAward;
    private String openTicketService;
    /**
     * The sign is stored apart from additionalMoney, and nothing in this class combines the two
     * into a signed value.
     */
    private Label additionalMoneySign;
    private String additionalMoney;
    private String additionalMoneyContext;
    private String ticketTitle;
    private String ticketIdentifier;
    private String saleTicketContent;
    private String addressPhone;
    private String bankAccount;
    private String remarks;
    /**
     * Attachments are held as single strings, so any splitting into several items is left to the
     * caller.
     */
    private String pics;
    private String files;

    public static ViewAddOpenTicketApplyTicketContentBean create() {
        return new ViewAddOpenTicketApplyTicketContentBean();
    }

    @Override
    public int getItemViewType() {
        // Type 1 sets this content row apart from the house and amount rows, which return 0.
        return 1;
    }

    public void setSaleTicketType(Label saleTicketType) {
        this.saleTicketType = saleTicketType;
    }

    public Label getSaleTicketType() {
        return saleTicketType;
    }

    public String getOpenTicketCommission() {
        return openTicketCommission;
    }

    public void setOpenTicketCommission(String openTicketCommission) {
        this.openTicketCommission = openTicketCommission;
    }

    public String getOpenTicketAward() {
        return openTicketAward;
    }

    public void setOpenTicketAward(String openTicketAward) {
        this.openTicketAward = openTicketAward;
    }

    public String getOpenTicketService() {
        return openTicketService;
    }

    public void setOpenTicketService(String openTicketService) {
        this.openTicketService = openTicketService;
    }

    public void setAdditionalMoneySign(Label additionalMoneySign) {
        this.additionalMoneySign = additionalMoneySign;
    }

    public Label getAdditionalMoneySign() {
        return additionalMoneySign;
    }

    public void setAdditionalMoney(String additionalMoney) {
        this.additionalMoney = additionalMoney;
    }

    public String getAdditionalMoney() {
        return additionalMoney;
    }

    public void setAdditionalMoneyContext(String additionalMoneyContext) {
        this.additionalMoneyContext = additionalMoneyContext;
    }

    public String getAdditionalMoneyContext() {
        return additionalMoneyContext;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getTicketIdentifier() {
        return ticketIdentifier;
    }

    public void setTicketIdentifier(String ticketIdentifier) {
        this.ticketIdentifier = ticketIdentifier;
    }

    public void setSaleTicketContent(String saleTicketContent) {
        this.saleTicketContent = saleTicketContent;
    }

    public String getSaleTicketContent() {
        return saleTicketContent;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
