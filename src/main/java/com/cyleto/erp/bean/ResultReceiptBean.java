/*
 * Holds one receipt record as String fields on top of whatever BaseBean carries, and every method
 * only stores or returns a field, with no checks or conversion. Each field starts as null and
 * stays null until its setter runs, so code reading a getter must handle null.
 */
package com.cyleto.erp.bean;

public class ResultReceiptBean extends BaseBean {

    private String accountName;
    private String approverName;
    private String beneficiaryBank;
    private String brokerageDiscountPhoto;
    private String card;
    private String collectEarnestPhoto;
    private String id;
    /**
     * The date is kept as unparsed text and this class enforces no format. Comparing two receipts
     * by date needs parsing first, because text order matches date order only for fixed-width
     * formats.
     */
    private String payDate;
    private String payMethod;
    private String payMethodLabel;
    /**
     * The amount is held as text, so no rounding or range check happens here. Code doing
     * arithmetic must parse it first, and Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException on null.
     */
    private String payMoney;
    private String payer;
    private String photo;
    private String remarks;
    private String status;
    private String statusLabel;
    private String typeLabel;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public String getBrokerageDiscountPhoto() {
        return brokerageDiscountPhoto;
    }

    public void setBrokerageDiscountPhoto(String brokerageDiscountPhoto) {
        this.brokerageDiscountPhoto = brokerageDiscountPhoto;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCollectEarnestPhoto() {
        return collectEarnestPhoto;
    }

    public void setCollectEarnestPhoto(String collectEarnestPhoto) {
        this.collectEarnestPhoto = collectEarnestPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodLabel() {
        return payMethodLabel;
    }

    /**
     * payMethod and payMethodLabel are separate fields with separate setters. Nothing here derives
     * one from the other, so setting only one leaves the pair out of step.
     */
    public void setPayMethodLabel(String payMethodLabel) {
        this.payMethodLabel = payMethodLabel;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * As with payMethodLabel, statusLabel is stored independently of status, and no method keeps
     * the two consistent.
     */
    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }
}
