/*
 * Carries the data of a funds transfer request as mutable String fields plus two nested
 * RequestBankBean objects. create() is the intended entry point: it returns an instance whose
 * outgoing and incoming bank beans already exist, so callers can fill bank details through the
 * getters. Every String field starts null until it is set.
 */
package com.cyleto.erp.bean;

/**
 * 资金划拨的构建者
 */
public class RequestAddFundsTransferBean {
    /**
     * Starts null, because create() does not assign it, so a new request has no id until setId is
     * called.
     */
    private String id;
    private String processInstanceId;

    /**
     * accountName and the flat intoBankName, intoBankCard and intoBankBranch Strings sit beside
     * the nested intoBeneficiaryBank, and this class never copies values between the two, so each
     * must be set on its own.
     */
    private String accountName;
    /**
     * 划拨金额
     */
    private String allotMoney;
    /**
     * 附件
     */
    private String enclosure;
    /**
     * 转入银行
     */
    private String intoBankName;
    /**
     * 转入银行卡号
     */
    private String intoBankCard;
    /**
     * 转入银行开户行
     */
    private String intoBankBranch;
    /**
     * 转出银行
     */
    private RequestBankBean outBeneficiaryBank;
    /**
     * 转入银行
     */
    private RequestBankBean intoBeneficiaryBank;
    /**
     * 备注
     */
    private String remarks;

    /**
     * Pre-creates both nested bank beans; a bare constructor call would leave them null, and a
     * later getIntoBeneficiaryBank() chain would throw NullPointerException.
     */
    public static RequestAddFundsTransferBean create() {
        RequestAddFundsTransferBean dishonor = new RequestAddFundsTransferBean();
        dishonor.setIntoBeneficiaryBank(new RequestBankBean());
        dishonor.setOutBeneficiaryBank(new RequestBankBean());
        return dishonor;
    }

    public String getAllotMoney() {
        return allotMoney;
    }

    /**
     * Kept as text; nothing here parses the amount or checks it as a number.
     */
    public void setAllotMoney(String allotMoney) {
        this.allotMoney = allotMoney;
    }

    public RequestBankBean getOutBeneficiaryBank() {
        return outBeneficiaryBank;
    }

    public void setOutBeneficiaryBank(RequestBankBean outBeneficiaryBank) {
        this.outBeneficiaryBank = outBeneficiaryBank;
    }


    public RequestBankBean getIntoBeneficiaryBank() {
        return intoBeneficiaryBank;
    }

    /**
     * Replaces the bean that create() made; passing null brings back the null state that create()
     * avoids.
     */
    public void setIntoBeneficiaryBank(RequestBankBean intoBeneficiaryBank) {
        this.intoBeneficiaryBank = intoBeneficiaryBank;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getIntoBankName() {
        return intoBankName;
    }

    public void setIntoBankName(String intoBankName) {
        this.intoBankName = intoBankName;
    }

    public String getIntoBankCard() {
        return intoBankCard;
    }

    public void setIntoBankCard(String intoBankCard) {
        this.intoBankCard = intoBankCard;
    }

    public String getIntoBankBranch() {
        return intoBankBranch;
    }

    public void setIntoBankBranch(String intoBankBranch) {
        this.intoBankBranch = intoBankBranch;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
