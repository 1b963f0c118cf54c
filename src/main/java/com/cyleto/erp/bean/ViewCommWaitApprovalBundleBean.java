/*
 * Gathers what an approval view needs about one item into one Serializable object: ids, status and
 * label strings, amounts, a bank bean, a history flag and an int type. Most setters return this
 * for chaining, but the setters for the two amounts, the real company id, the bank and the three
 * assets values return nothing, so a chain must stop before them. No method checks or derives
 * anything; each getter gives back exactly what was last set, or the field default.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCommWaitApprovalBundleBean implements Serializable {

    private String realCompanyId;

    private String waitApprovalStatus;

    private String approvalStateLabel;

    private String approvalHistoryOther;

    private String itemTitle;

    /**
     * Serializing this bean also writes the BankBean held here, so a non-null value must itself be
     * Serializable or writing throws NotSerializableException.
     */
    private BankBean outBeneficiaryBank;

    /**
     * Stays false until setHistory is called.
     */
    private boolean history;

    private String actTaskId;

    private String viewId;

    /**
     * processInstanceId and actTaskId are stored independently; nothing here keeps them consistent
     * with each other.
     */
    private String processInstanceId;

    private String actProcDefKey;

    private String assetsId;

    private String assetsType;

    private String assetsRefundMoney;

    private String saleUnitId;

    /**
     * A plain int with no range check; unset, it reads as 0.
     */
    private int type;

    /**
     * Amounts are kept as the text given, so formatting and any arithmetic are left to the code
     * that reads them.
     */
    private String alreadyLoadAmount;

    private String payApprovalTotleAmount;

    public String getAlreadyLoadAmount() {
        return alreadyLoadAmount;
    }

    public void setAlreadyLoadAmount(String alreadyLoadAmount) {
        this.alreadyLoadAmount = alreadyLoadAmount;
    }

    public String getPayApprovalTotleAmount() {
        return payApprovalTotleAmount;
    }

    public void setPayApprovalTotleAmount(String payApprovalTotleAmount) {
        this.payApprovalTotleAmount = payApprovalTotleAmount;
    }

    public String getApprovalHistoryOther() {
        return approvalHistoryOther;
    }

    public ViewCommWaitApprovalBundleBean setApprovalHistoryOther(String approvalHistoryOther) {
        this.approvalHistoryOther = approvalHistoryOther;
        return this;
    }

    public boolean isHistory() {
        return history;
    }

    /**
     * Returns this, so a caller can write setHistory(true).setType(n) in one expression.
     */
    public ViewCommWaitApprovalBundleBean setHistory(boolean history) {
        this.history = history;
        return this;
    }

    public int getType() {
        return type;
    }

    public ViewCommWaitApprovalBundleBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getActTaskId() {
        return actTaskId;
    }

    public ViewCommWaitApprovalBundleBean setActTaskId(String actTaskId) {
        this.actTaskId = actTaskId;
        return this;
    }

    public ViewCommWaitApprovalBundleBean setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }

    public String getViewId() {
        return viewId;
    }

    public ViewCommWaitApprovalBundleBean setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
        return this;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public ViewCommWaitApprovalBundleBean setApprovalStateLabel(String approvalStateLabel) {
        this.approvalStateLabel = approvalStateLabel;
        return this;
    }

    public String getApprovalStateLabel() {
        return approvalStateLabel;
    }

    public String getWaitApprovalStatus() {
        return waitApprovalStatus;
    }

    public ViewCommWaitApprovalBundleBean setWaitApprovalStatus(String waitApprovalStatus) {
        this.waitApprovalStatus = waitApprovalStatus;
        return this;
    }

    public void setRealCompanyId(String realCompanyId) {
        this.realCompanyId = realCompanyId;
    }

    public String getRealCompanyId() {
        return realCompanyId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public ViewCommWaitApprovalBundleBean setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public BankBean getOutBeneficiaryBank() {
        return outBeneficiaryBank;
    }

    public void setOutBeneficiaryBank(BankBean outBeneficiaryBank) {
        this.outBeneficiaryBank = outBeneficiaryBank;
    }

    public ViewCommWaitApprovalBundleBean setActProcDefKey(String actProcDefKey) {
        this.actProcDefKey = actProcDefKey;
        return this;
    }

    public String getActProcDefKey() {
        return actProcDefKey;
    }

    /**
     * The three assets setters return nothing, so each needs its own statement.
     */
    public void setAssetsId(String assetsId) {
        this.assetsId = assetsId;
    }

    public String getAssetsId() {
        return assetsId;
    }

    public void setAssetsType(String assetsType) {
        this.assetsType = assetsType;
    }

    public String getAssetsType() {
        return assetsType;
    }

    public void setAssetsRefundMoney(String assetsRefundMoney) {
        this.assetsRefundMoney = assetsRefundMoney;
    }

    public String getAssetsRefundMoney() {
        return assetsRefundMoney;
    }

    /**
     * Stores the id unchanged and returns this; a null or empty id is kept as given.
     */
    public ViewCommWaitApprovalBundleBean setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
        return this;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }
}
