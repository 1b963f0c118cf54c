/*
 * Holds a large flat set of string fields about a house deal: house and customer references,
 * identity documents, entrustment dates, receipt and payment details, photo references and
 * workflow ids. Every field is a String with a plain getter and setter, and create() returns a
 * bare instance, so each value is null until set and nothing here parses, checks or links the
 * values.
 */
package com.cyleto.erp.bean;

public class RequestSaveIntentionInfoBean {
	/**
	 * Kept apart from houseId further down; nothing here makes the name match the id.
	 */
	private String houseName;

	/**
	 * The identity fields idNumber, passport and businessLicense sit alongside documentType, but
	 * no code here ties the type to which of them is filled.
	 */
	private String idNumber;

	private String businessLicense;

	/**
	 * Both entrustment dates are text, so the class does not check their format or that
	 * beginEntrustDate comes before this one.
	 */
	private String endEntrustDate;

	private String id;

	private String remarks;

	private String status;

	/**
	 * The receipt-prefixed fields form one group describing a payment, but each is set on its own
	 * and none is required.
	 */
	private String receiptPayer;

	private String receiptPayDate;

	private String receiptRemarks;

	/**
	 * Coded values such as this, payType and dealType are stored as text with no list of allowed
	 * codes in this class.
	 */
	private String taxesType;

	private String customerPhone;

	private String customerName;

	private String receiptAccountName;

	/**
	 * Photo fields hold strings only; no image data is kept in this object.
	 */
	private String contractPhoto;

	/**
	 * Flags such as this and isLook are strings, so null, empty and any other text are all
	 * accepted.
	 */
	private String isCreate;

	private String isLook;

	private String houseLookId;

	/**
	 * Stored as given; this class starts no process and does not read the id.
	 */
	private String processInstanceId;

	/**
	 * Amounts here, in expPrice and in receiptPayMoney are strings, so a value like "5000.00"
	 * stays as typed and any sum needs parsing by the caller.
	 */
	private String deposit;

	private String passport;

	private String receiptBeneficiaryBank;

	private String expPrice;

	private String receiptPayMoney;

	private String beginEntrustDate;

	/**
	 * Only an id string; the house itself is not loaded or held here.
	 */
	private String houseId;

	private String payType;

	private String assigneeIdPhoto;

	private String receiptPayMethod;

	/**
	 * Text only, and no ordering against receiptPayDate or the entrustment dates is kept here.
	 */
	private String dealDate;

	private String receiptPhoto;

	/**
	 * Held beside customerName and customerPhone, which are not filled from it; all three are set
	 * separately.
	 */
	private String customerId;

	private String receiptCard;

	private String proxyPhoto;

	private String dealType;

	private String documentType;

	/**
	 * Same as new: no field is prefilled, since this class has no nested objects to create.
	 */
	public static RequestSaveIntentionInfoBean create() {
		return new RequestSaveIntentionInfoBean();
	}

	/**
	 * Accessors do not follow the field order, so look a member up by name rather than by
	 * position.
	 */
	public String getReceiptPayMethod() {
		return receiptPayMethod;
	}

	public void setReceiptPayMethod(String receiptPayMethod) {
		this.receiptPayMethod = receiptPayMethod;
	}

	public String getIsCreate() {
		return isCreate;
	}

	public void setIsCreate(String isCreate) {
		this.isCreate = isCreate;
	}

	public String getReceiptPayMoney() {
		return receiptPayMoney;
	}

	public void setReceiptPayMoney(String receiptPayMoney) {
		this.receiptPayMoney = receiptPayMoney;
	}

	public String getIsLook() {
		return isLook;
	}

	public void setIsLook(String isLook) {
		this.isLook = isLook;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getReceiptAccountName() {
		return receiptAccountName;
	}

	public void setReceiptAccountName(String receiptAccountName) {
		this.receiptAccountName = receiptAccountName;
	}

	public String getReceiptRemarks() {
		return receiptRemarks;
	}

	public void setReceiptRemarks(String receiptRemarks) {
		this.receiptRemarks = receiptRemarks;
	}

	public String getTaxesType() {
		return taxesType;
	}

	public void setTaxesType(String taxesType) {
		this.taxesType = taxesType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAssigneeIdPhoto() {
		return assigneeIdPhoto;
	}

	public void setAssigneeIdPhoto(String assigneeIdPhoto) {
		this.assigneeIdPhoto = assigneeIdPhoto;
	}

	public String getExpPrice() {
		return expPrice;
	}

	public void setExpPrice(String expPrice) {
		this.expPrice = expPrice;
	}

	public String getReceiptPhoto() {
		return receiptPhoto;
	}

	public void setReceiptPhoto(String receiptPhoto) {
		this.receiptPhoto = receiptPhoto;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getReceiptPayer() {
		return receiptPayer;
	}

	public void setReceiptPayer(String receiptPayer) {
		this.receiptPayer = receiptPayer;
	}

	public String getDealDate() {
		return dealDate;
	}

	public void setDealDate(String dealDate) {
		this.dealDate = dealDate;
	}

	public String getProxyPhoto() {
		return proxyPhoto;
	}

	public void setProxyPhoto(String proxyPhoto) {
		this.proxyPhoto = proxyPhoto;
	}

	public String getReceiptBeneficiaryBank() {
		return receiptBeneficiaryBank;
	}

	public void setReceiptBeneficiaryBank(String receiptBeneficiaryBank) {
		this.receiptBeneficiaryBank = receiptBeneficiaryBank;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getReceiptCard() {
		return receiptCard;
	}

	public void setReceiptCard(String receiptCard) {
		this.receiptCard = receiptCard;
	}

	public String getEndEntrustDate() {
		return endEntrustDate;
	}

	public void setEndEntrustDate(String endEntrustDate) {
		this.endEntrustDate = endEntrustDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getDealType() {
		return dealType;
	}

	public void setDealType(String dealType) {
		this.dealType = dealType;
	}

	public String getBeginEntrustDate() {
		return beginEntrustDate;
	}

	public void setBeginEntrustDate(String beginEntrustDate) {
		this.beginEntrustDate = beginEntrustDate;
	}

	public String getHouseLookId() {
		return houseLookId;
	}

	public void setHouseLookId(String houseLookId) {
		this.houseLookId = houseLookId;
	}

	public String getReceiptPayDate() {
		return receiptPayDate;
	}

	public void setReceiptPayDate(String receiptPayDate) {
		this.receiptPayDate = receiptPayDate;
	}

	public String getContractPhoto() {
		return contractPhoto;
	}

	public void setContractPhoto(String contractPhoto) {
		this.contractPhoto = contractPhoto;
	}

	/**
	 * @param businessLicense
	 *            the businessLicense to set
	 */
	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	/**
	 * @return the businessLicense
	 */
	public String getBusinessLicense() {
		return businessLicense;
	}

	/**
	 * @param idNumber
	 *            the idNumber to set
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * @return the idNumber
	 */
	public String getIdNumber() {
		return idNumber;
	}

	/**
	 * @param houseName
	 *            the houseName to set
	 */
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	/**
	 * @return the houseName
	 */
	public String getHouseName() {
		return houseName;
	}

}
