/*
 * Holder for the data of a returned receipt: matters, company balance, pay type, amount, card,
 * bank, account, beneficiary bank, pay date, photo and comment, all as strings. Alongside these it
 * keeps a process instance id, a task id, status and flag fields, and two nested beans, act and
 * backIntention. create() builds an instance whose two nested beans come from their own create()
 * factories, so getAct() and getBackIntention() are non-null right after creation. Every string
 * field, including flag, status and changeHouseOrAddBrokerage, starts null and must be set by the
 * caller. Unlike RequestSaveNewIntentBean.create(), this factory presets no flag values.
 */
package com.cyleto.erp.bean;

public class RequestSaveReturnIntentBean {
    private String id;
    /**
     * processInstanceId and taskId are separate fields; nothing here links or checks one against
     * the other.
     */
    private String processInstanceId;
    private String backReceiptMatters;
    /**
     * The balance and the amount in backReceiptPay are kept as text. Neither is parsed or compared
     * here, so a caller must keep them consistent itself.
     */
    private String backReceiptCompanyBalance;
    private String backReceiptPayType;
    private String backReceiptPay;
    private String backReceiptCard;
    private String backReceiptBankAccount;
    private String backReceiptAccount;
    private String backReceiptBeneficalBank;
    private String backReceiptPayDate;
    private String backReceiptPhoto;
    private String backReceiptComment;
    /**
     * After create() this holds the result of RequestActBean.create(). A bean made with the bare
     * constructor leaves it null.
     */
    private RequestActBean act;
    private String changeHouseOrAddBrokerage;
    private RequestBackIntentionBean backIntention;

    private String flag;
    private String status;
    private String taskId;

    /**
     * The two nested beans do not depend on each other, so the order of the two setter calls does
     * not matter. No other field is given a value here.
     */
    public static RequestSaveReturnIntentBean create(){
        RequestSaveReturnIntentBean bean = new RequestSaveReturnIntentBean();
        bean.setBackIntention(RequestBackIntentionBean.create());
        bean.setAct(RequestActBean.create());
        return bean;
    }

    public RequestBackIntentionBean getBackIntention() {
        return backIntention;
    }

    public void setBackIntention(RequestBackIntentionBean backIntention) {
        this.backIntention = backIntention;
    }

    public RequestActBean getAct() {
        return act;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackReceiptCompanyBalance() {
        return backReceiptCompanyBalance;
    }

    public void setBackReceiptCompanyBalance(String backReceiptCompanyBalance) {
        this.backReceiptCompanyBalance = backReceiptCompanyBalance;
    }

    public String getBackReceiptMatters() {
        return backReceiptMatters;
    }

    public void setBackReceiptMatters(String backReceiptMatters) {
        this.backReceiptMatters = backReceiptMatters;
    }

    public String getBackReceiptPay() {
        return backReceiptPay;
    }

    public void setBackReceiptPay(String backReceiptPay) {
        this.backReceiptPay = backReceiptPay;
    }

    public String getBackReceiptPayDate() {
        return backReceiptPayDate;
    }

    public void setBackReceiptPayDate(String backReceiptPayDate) {
        this.backReceiptPayDate = backReceiptPayDate;
    }

    public String getBackReceiptPayType() {
        return backReceiptPayType;
    }

    public void setBackReceiptPayType(String backReceiptPayType) {
        this.backReceiptPayType = backReceiptPayType;
    }

    public String getBackReceiptAccount() {
        return backReceiptAccount;
    }

    public void setBackReceiptAccount(String backReceiptAccount) {
        this.backReceiptAccount = backReceiptAccount;
    }

    public String getBackReceiptBankAccount() {
        return backReceiptBankAccount;
    }

    public void setBackReceiptBankAccount(String backReceiptBankAccount) {
        this.backReceiptBankAccount = backReceiptBankAccount;
    }

    public String getBackReceiptBeneficalBank() {
        return backReceiptBeneficalBank;
    }

    public void setBackReceiptBeneficalBank(String backReceiptBeneficalBank) {
        this.backReceiptBeneficalBank = backReceiptBeneficalBank;
    }

    public String getBackReceiptCard() {
        return backReceiptCard;
    }

    public void setBackReceiptCard(String backReceiptCard) {
        this.backReceiptCard = backReceiptCard;
    }

    public String getBackReceiptPhoto() {
        return backReceiptPhoto;
    }

    public void setBackReceiptPhoto(String backReceiptPhoto) {
        this.backReceiptPhoto = backReceiptPhoto;
    }

    public String getBackReceiptComment() {
        return backReceiptComment;
    }

    public void setBackReceiptComment(String backReceiptComment) {
        this.backReceiptComment = backReceiptComment;
    }

    public String getChangeHouseOrAddBrokerage() {
        return changeHouseOrAddBrokerage;
    }

    public void setChangeHouseOrAddBrokerage(String changeHouseOrAddBrokerage) {
        this.changeHouseOrAddBrokerage = changeHouseOrAddBrokerage;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
