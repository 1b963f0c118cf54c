/*
 * Flat response with payment and account details such as account, bank account, beneficiary bank,
 * card, payment amount, date and type, company balance, matters, a comment and a photo. All values
 * are strings placed directly beside BaseBean's fields and read through getters only.
 */
package com.cyleto.erp.bean;

public class ResultBackReceiptBean extends BaseBean {

    private String account;
    private String bankAccount;
    private String beneficalBank;
    private String card;
    private String comment;
    /**
     * companyBalance is a string, so callers parse it before any numeric use.
     */
    private String companyBalance;
    private String matters;
    private String pay;
    private String payDate;
    private String payType;
    private String photo;

    public String getAccount() {
        return account;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBeneficalBank() {
        return beneficalBank;
    }

    public String getCard() {
        return card;
    }

    public String getComment() {
        return comment;
    }

    public String getCompanyBalance() {
        return companyBalance;
    }

    public String getMatters() {
        return matters;
    }

    public String getPay() {
        return pay;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhoto() {
        return photo;
    }
}
