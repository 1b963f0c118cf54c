/*
 * Flat response with payment details: account name, beneficiary bank, card, payer, amount, date,
 * method and method label, two photo strings and a status label. The fields sit directly on the
 * class beside whatever BaseBean provides, with no data wrapper, and are read through getters
 * only.
 */
package com.cyleto.erp.bean;

public class ResultBackEarnest extends BaseBean {

    private String accountName;
    private String beneficiaryBank;
    private String card;
    /**
     * collectEarnestPhoto and photo are two distinct strings with their own getters.
     */
    private String collectEarnestPhoto;
    private String payDate;
    /**
     * payMethod holds the raw value and payMethodLabel its display text. They arrive
     * independently, and neither is derived from the other.
     */
    private String payMethod;
    private String payMethodLabel;
    private String payMoney;
    private String payer;
    private String photo;
    private String statusLabel;

    public String getAccountName() {
        return accountName;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getCard() {
        return card;
    }

    public String getCollectEarnestPhoto() {
        return collectEarnestPhoto;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodLabel() {
        return payMethodLabel;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayer() {
        return payer;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatusLabel() {
        return statusLabel;
    }
}
