/*
 * Holds one payment or refund application and its approval details as a mutable bean of text
 * fields, read and written only through its getters and setters. Every field is a String,
 * including dates, amounts, counts and the approval state, so this class neither parses nor checks
 * any value; whoever fills it decides the format and meaning. Implementing Serializable lets a
 * filled instance be written and read back with Java object serialization, which works here
 * because every field is a String.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * A new instance starts with every field null. There is no constructor or factory that fills
 * fields, so callers set each one they need.
 */
public class PayEarnestOrBackIntentionBean implements Serializable {

    /**
     * The field has no checks: setId accepts null and any text, and nothing here enforces
     * uniqueness.
     */
    private String id;

    /**
     * 支付方名称
     */
    private String pay;

    /**
     * 账户
     */
    private String account;

    /**
     * 卡号
     */
    private String card;

    /**
     * 银行账号
     */
    private String bankAccount;

    /**
     * 支付日期
     */
    private String payDate;

    /**
     * 事由名
     */
    private String business;

    /**
     * 事由显示值
     */
    private String businessLabel;

    /**
     * 申请金额
     */
    private String businessNumber;

    /**
     * 收款单位名
     */
    private String beneficalBank;

    /**
     * 开户银行
     */
    private String subsBank;

    /**
     * 审批人
     */
    private String approver;

    /**
     * 审批时间
     */
    private String approveTime;

    /**
     * 审批状态
     */
    private String status;

    /**
     * Stored exactly as given next to mainFlowInstId; the two are independent fields, and nothing
     * here keeps them related.
     */
    private String processInstanceId;

    private String mainFlowInstId;

    /**
     * 审批备注
     */
    private String comment;
    /**
     * 关联合同个数
     */
    private String relateTable;
    /**
     * 放款资料照片
     */
    private String photo;

    /**
     * 预测放款日示
     */
    private String preLending;
    /**
     * 实际放款日示
     */
    private String realLending;
    /**
     * 费用收取日示
     */
    private String serCharge;
    /**
     * 公司余额
     */
    private String companyBalance;

    /**
     * 盖章和申请人的内容
     */
    private String matters;

    /**
     * 业务类型
     */
    private String payType;

    /**
     * 支付类型
     */
    private String payTypeLabel;

    /**
     * Each getter returns the stored reference unchanged and each setter overwrites it without
     * validation, so null and empty text pass straight through.
     */
    public String getBusiness() {
        return business;
    }

    public void setBusiness(final String business) {
        this.business = business;
    }

    /**
     * Label fields are set separately from the fields they pair with, so the caller must keep
     * business and businessLabel consistent.
     */
    public String getBusinessLabel() {
        return businessLabel;
    }

    public void setBusinessLabel(final String businessLabel) {
        this.businessLabel = businessLabel;
    }

    public String getBeneficalBank() {
        return beneficalBank;
    }

    public void setBeneficalBank(final String beneficalBank) {
        this.beneficalBank = beneficalBank;
    }

    public String getSubsBank() {
        return subsBank;
    }

    public void setSubsBank(final String subsBank) {
        this.subsBank = subsBank;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(final String pay) {
        this.pay = pay;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public String getCard() {
        return card;
    }

    public void setCard(final String card) {
        this.card = card;
    }

    /**
     * The date is text in whatever format the caller stored; nothing here parses, compares or
     * normalises it.
     */
    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(final String payDate) {
        this.payDate = payDate;
    }

    /**
     * The amount is text, so any arithmetic needs a parse by the caller, which must handle null or
     * a value such as "1,000" that Double.parseDouble rejects.
     */
    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(final String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(final String approver) {
        this.approver = approver;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(final String approveTime) {
        this.approveTime = approveTime;
    }

    /**
     * Status is free text, so any comparison against a code must use equals on the string, not ==.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(final String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getMainFlowInstId() {
        return mainFlowInstId;
    }

    public void setMainFlowInstId(final String mainFlowInstId) {
        this.mainFlowInstId = mainFlowInstId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * Although the field holds a count, it is a String, so "10" sorts before "9" when compared as
     * text.
     */
    public String getRelateTable() {
        return relateTable;
    }

    public void setRelateTable(final String relateTable) {
        this.relateTable = relateTable;
    }

    /**
     * Holds a single String; nothing here defines how several photos would be combined into it.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(final String photo) {
        this.photo = photo;
    }

    public String getPreLending() {
        return preLending;
    }

    public void setPreLending(final String preLending) {
        this.preLending = preLending;
    }

    public String getRealLending() {
        return realLending;
    }

    public void setRealLending(final String realLending) {
        this.realLending = realLending;
    }

    public String getSerCharge() {
        return serCharge;
    }

    public void setSerCharge(final String serCharge) {
        this.serCharge = serCharge;
    }

    /**
     * The balance is text like businessNumber and needs the same parsing care before any sum.
     */
    public String getCompanyBalance() {
        return companyBalance;
    }

    public void setCompanyBalance(final String companyBalance) {
        this.companyBalance = companyBalance;
    }

    public String getMatters() {
        return matters;
    }

    public void setMatters(final String matters) {
        this.matters = matters;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(final String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Set independently of payType, so the two can disagree unless the caller updates both
     * together.
     */
    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(final String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }
}
