/*
 * Carries a refunded receipt with its payment and approval fields as public strings, with no
 * parsing or accessors, so callers set and read each field directly.
 */
package com.cyleto.erp.bean;

public class BackYiXiangJinBean {
    public String backReceiptStatus;
    public String flag;
    public String remarks;
    public String backReceiptBusiness;
    public String backReceiptBeneficalBank;
    public String backReceiptPay;
    public String backReceiptAccount;
    public String backReceiptCard;
    public String backReceiptPayDate;
    public String backReceiptComment;
    public String backReceiptPhoto;
    public String backReceiptCompanyBalance;
    public String backReceiptMatters;
    public String backReceiptPayType;
    public String backReceiptBankAccount;
    public String statusLabel;
    /**
     * backReceiptPhotos is a separate field from backReceiptPhoto.
     */
    public String backReceiptPhotos;
    public String id;
    public String sn;//客户编号
    public String payPhoto;
    public String processInstanceId;

}
