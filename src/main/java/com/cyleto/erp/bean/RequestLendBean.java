/*
 * Plain holder for the payee details of a lend request: receiving account, payment method, bank
 * number, bank name and ID card number. There is no factory and no nested object, so every field
 * starts null and is set only through the setters.
 */
package com.cyleto.erp.bean;

public class RequestLendBean {
    /**
     * 收款账号
     */
    private String account;
    /**
     * 支付方式
     */
    private String pay;
    /**
     * 行号
     */
    private String beneficalBank;
    /**
     * 银行名称
     */
    private String subsBank;
     /**
      * 身份证号
      * */
    private String card;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getBeneficalBank() {
        return beneficalBank;
    }

    public void setBeneficalBank(String beneficalBank) {
        this.beneficalBank = beneficalBank;
    }

    public String getSubsBank() {
        return subsBank;
    }

    public void setSubsBank(String subsBank) {
        this.subsBank = subsBank;
    }

    /**
     * Kept as a String, so leading zeros and a trailing check letter such as X are preserved as
     * entered.
     */
    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
