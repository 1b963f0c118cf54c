/*
 * Plain data holder with only public string fields and no methods, so every field stays null until
 * the code that fills it assigns it. Nothing here checks formats or ties one field to another.
 */
package com.cyleto.erp.bean;

public class CancelYiXiangJinBean {
	public String id;
	public String sn;
	public String processInstanceId;
	public String backReceiptPay;
	public String backReceiptPayDate;
	public String backReceiptPhotos;
	public String backReceiptAccount;
	public String backReceiptCard;
	public String backReceiptBeneficalBank;
	public String backReceiptBankAccount;
	public String backReceiptBusiness;
	public String backReceiptCompanyBalance;
	public String backReceiptMatters;
	public String backReceiptStatus;
	public String remarks;
	public String backReceiptComment;
	public String backReceiptPhoto;
	public String payPhoto;
	public String statusLabel;
	public String backReceiptPayType;
	public String flag;
}
