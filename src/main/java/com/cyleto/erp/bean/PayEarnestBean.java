/*
 * Carries one payment's details, from account and bank values to amount, date, type, comment and
 * photo. All are strings exposed only through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class PayEarnestBean implements Serializable {

    private String account;
    private String beneficalBank;
    private String card;
    private String comment;
    private String companyBalance;
    private String matters;
    /**
     * Amounts such as pay and companyBalance are text, so arithmetic needs a null check and
     * parsing first.
     */
    private String pay;
    private String payDate;
    /**
     * payType and payTypeLabel are stored separately, and neither is derived from the other.
     */
    private String payType;
    private String payTypeLabel;
    private String photo;

    public String getAccount() {
        return account;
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

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public String getPhoto() {
        return photo;
    }
}
