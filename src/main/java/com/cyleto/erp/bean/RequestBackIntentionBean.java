/*
 * Collects account, bank, card, payment and balance details for an intention-return request, along
 * with matters, comment and a photo value. Each is a string with its own setter and no getter in
 * this class.
 */
package com.cyleto.erp.bean;

public class RequestBackIntentionBean {

    private String account;
    private String bankAccount;
    private String beneficalBank;
    private String card;
    private String comment;
    /**
     * Balance and pay are separate strings; nothing here checks one against the other.
     */
    private String companyBalance;
    private String matters;
    private String pay;
    /**
     * Payment date is stored as the given text, with no parsing.
     */
    private String payDate;
    private String payType;
    /**
     * Photo is held as a string value, not as image data.
     */
    private String photo;

    public static RequestBackIntentionBean create() {
        return new RequestBackIntentionBean();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBeneficalBank(String beneficalBank) {
        this.beneficalBank = beneficalBank;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyBalance(String companyBalance) {
        this.companyBalance = companyBalance;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
