/*
 * Set-only receipt request: payer, accountName, beneficiaryBank, card, payMethod, payDate,
 * payMoney, remarks and three photo strings (photo, collectEarnestPhoto, brokerageDiscountPhoto).
 * There is no factory or getter, so callers build it with new, and values cannot be read back
 * through this class.
 */
package com.cyleto.erp.bean;

public class RequestReceiptBean {

    private String accountName;
    private String beneficiaryBank;
    private String brokerageDiscountPhoto;
    private String card;
    private String collectEarnestPhoto;
    private String payDate;
    private String payMethod;
    /**
     * payMoney is kept as text, so its format and precision are whatever the caller supplies.
     */
    private String payMoney;
    private String payer;
    /**
     * Each photo field is an independent string, and the class requires none of them.
     */
    private String photo;
    private String remarks;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public void setBrokerageDiscountPhoto(String brokerageDiscountPhoto) {
        this.brokerageDiscountPhoto = brokerageDiscountPhoto;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCollectEarnestPhoto(String collectEarnestPhoto) {
        this.collectEarnestPhoto = collectEarnestPhoto;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
