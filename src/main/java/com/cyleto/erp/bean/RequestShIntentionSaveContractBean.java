/*
 * Flat request body for saving a contract: customer, house, entrust period, deal and tax choices,
 * identity documents and one receipt, each held as a String with a getter and setter. The receipt
 * is spread over receipt-prefixed fields rather than a nested RequestReceiptBean, so every receipt
 * value is set one by one. create() only calls the no-argument constructor, so every field starts
 * null. Nothing here formats, defaults or validates values; the request carries whatever a caller
 * sets.
 */
package com.cyleto.erp.bean;

/*
 * 意向金转三方合同   请求
 * */

public class RequestShIntentionSaveContractBean {


    private String assigneeIdPhoto;
    /**
     * The begin and end of the entrust period are independent strings; nothing here checks that
     * begin precedes end or that either is present.
     */
    private String beginEntrustDate;
    private String businessLicense;
    private String contractPhoto;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String dealDate;
    private String dealType;
    /**
     * Money values such as deposit, expPrice and receiptPayMoney are Strings, so number formatting
     * and parsing are left outside this class.
     */
    private String deposit;
    /**
     * documentType sits beside idNumber, passport and businessLicense; this class does not tie
     * which of these is filled to the type chosen.
     */
    private String documentType;
    private String endEntrustDate;
    private String expPrice;
    private String houseId;
    private String houseLookId;
    private String houseName;
    private String id;
    private String idNumber;
    /**
     * isLook and houseLookId are set separately, and nothing here keeps them consistent.
     */
    private String isLook;
    private String passport;
    private String payType;
    private String proxyPhoto;
    /**
     * The receipt group. receiptPayDate is stored exactly as passed in, unlike
     * RequestShEarnestAuditThirdBean's converter, which normalises pay dates before they go into
     * the request.
     */
    private String receiptAccountName;
    private String receiptBeneficiaryBank;
    private String receiptCard;
    private String receiptPayDate;
    private String receiptPayMethod;
    private String receiptPayMoney;
    private String receiptPayer;
    private String receiptPhoto;
    private String receiptRemarks;
    private String remarks;
    private String status;
    /**
     * payType and taxesType are free strings; no codes for them are declared here, unlike the
     * RequestType constants of the estate-detail request.
     */
    private String taxesType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getExpPrice() {
        return expPrice;
    }

    public void setExpPrice(String expPrice) {
        this.expPrice = expPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTaxesType() {
        return taxesType;
    }

    public void setTaxesType(String taxesType) {
        this.taxesType = taxesType;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getBeginEntrustDate() {
        return beginEntrustDate;
    }

    public void setBeginEntrustDate(String beginEntrustDate) {
        this.beginEntrustDate = beginEntrustDate;
    }

    public String getEndEntrustDate() {
        return endEntrustDate;
    }

    public void setEndEntrustDate(String endEntrustDate) {
        this.endEntrustDate = endEntrustDate;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is a free string; this class defines no set of allowed values for it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getHouseLookId() {
        return houseLookId;
    }

    public void setHouseLookId(String houseLookId) {
        this.houseLookId = houseLookId;
    }

    public String getProxyPhoto() {
        return proxyPhoto;
    }

    public void setProxyPhoto(String proxyPhoto) {
        this.proxyPhoto = proxyPhoto;
    }

    public String getAssigneeIdPhoto() {
        return assigneeIdPhoto;
    }

    public void setAssigneeIdPhoto(String assigneeIdPhoto) {
        this.assigneeIdPhoto = assigneeIdPhoto;
    }

    /**
     * Returns a bare instance; unlike the list-request factories, it sets up no paging and no
     * nested beans.
     */
    public static RequestShIntentionSaveContractBean create() {
        return new RequestShIntentionSaveContractBean();
    }


    /**
     * The contract and receipt photo fields are plain strings; this class neither loads nor checks
     * what they refer to.
     */
    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setReceiptPhoto(String receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }

    public void setReceiptCard(String receiptCard) {
        this.receiptCard = receiptCard;
    }

    public String getReceiptCard() {
        return receiptCard;
    }

    public void setReceiptBeneficiaryBank(String receiptBeneficiaryBank) {
        this.receiptBeneficiaryBank = receiptBeneficiaryBank;
    }

    public String getReceiptBeneficiaryBank() {
        return receiptBeneficiaryBank;
    }

    public void setReceiptPayMoney(String receiptPayMoney) {
        this.receiptPayMoney = receiptPayMoney;
    }

    public String getReceiptPayMoney() {
        return receiptPayMoney;
    }

    public void setReceiptPayMethod(String receiptPayMethod) {
        this.receiptPayMethod = receiptPayMethod;
    }

    public String getReceiptPayMethod() {
        return receiptPayMethod;
    }

    public void setReceiptPayDate(String receiptPayDate) {
        this.receiptPayDate = receiptPayDate;
    }

    public String getReceiptPayDate() {
        return receiptPayDate;
    }

    public void setReceiptPayer(String receiptPayer) {
        this.receiptPayer = receiptPayer;
    }

    public String getReceiptPayer() {
        return receiptPayer;
    }

    public void setReceiptRemarks(String receiptRemarks) {
        this.receiptRemarks = receiptRemarks;
    }

    public String getReceiptRemarks() {
        return receiptRemarks;
    }

    public void setReceiptAccountName(String receiptAccountName) {
        this.receiptAccountName = receiptAccountName;
    }

    public String getReceiptAccountName() {
        return receiptAccountName;
    }
}
