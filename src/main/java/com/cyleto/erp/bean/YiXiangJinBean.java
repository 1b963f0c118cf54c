/*
 * Field holder for an intention-money (意向金) record with no logic of its own. It covers the deal
 * and its entrustment period, the customer and identity documents, the receipt of the deposit and
 * its approval, and attached photo paths. Every field is a public String that other code sets and
 * reads directly.
 */
package com.cyleto.erp.bean;

public class YiXiangJinBean {

    public String dealTypeLabel;
    public String sn;
    public String statusLabel;
    public String beginEntrustDate;
    public String endEntrustDate;
    public String customerName;
    public String customerPhone;
    public String processInstanceId;
    public String remarks;
    public String id;
    public String houseName;
    public String taxesTypeLabel;
    public String dealDate;
    public String payTypeLabel;
    public String userBusinessLicense;

    /**
     * The receipt fields describe the deposit payment: approver, account, payer, bank, card, date,
     * method as both code and label, amount and remarks.
     */
    public String deposit;
    public String receiptApproverName;
    public String receiptAccountName;
    public String receiptPayer;
    public String receiptBeneficiaryBank;
    public String receiptCard;
    public String receiptPayDate;
    public String receiptPayMethodLabel;
    public String receiptPayMethod;
    public String receiptPayMoney;
    public String receiptRemarks;
    public String receiptId;

    public String expPrice;

    public String receiptStatus;
    public String receiptStatusLabel;
    public String receiptPhoto;
    public String contractPhoto;
    public String documentType;
    public String documentTypeLabel;
    public String idNumber;
    public String passport;

    public String houseLookSn;
    public String oldHouseName;

    public String flag; //0 = 机构，1=合伙人
}
