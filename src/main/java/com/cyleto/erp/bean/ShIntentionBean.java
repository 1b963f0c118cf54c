/*
 * Carries one record as a flat set of String fields, each with a plain getter and setter and no
 * checks, so null or any text is stored exactly as given. Every field is a String, which is itself
 * Serializable, so an instance can go through standard Java serialization with no extra handling.
 * Code fields such as status, payType, taxesType, documentType and dealType each sit beside a
 * separate Label field that nothing here fills in from the code.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts as
 * null.
 */
public class ShIntentionBean implements Serializable{


    /**
     * Held as text; no day count is parsed or checked here.
     */
    private String willDays;

    private String id;
    private String sn;
    private String houseLookSn;
    private String houseId;
    private String customerName;
    private String customerPhone;
    private String idNumber;
    private String passport;
    private String businessLicense;
    /**
     * expPrice, deposit and serCharge are held as Strings, so nothing here parses amounts or
     * rejects negative or non-numeric text; arithmetic must convert first.
     */
    private String expPrice;
    private String payType;
    private String deposit;
    private String serCharge;// 佣金
    private String dealDate;//成交日期
    /**
     * The date strings are stored as given; nothing here compares beginEntrustDate with
     * endEntrustDate, so any ordering rule must be kept by the caller.
     */
    private String beginEntrustDate;// 开始委托协议日期
    private String endEntrustDate;// 结束委托协议日期
    private String remarks;
    private String taxesType;
    /**
     * processInstanceId, taskId and taskName are three independent strings; setting one leaves the
     * others unchanged.
     */
    private String processInstanceId; // 流程实例id
    private String taskId;
    private String taskName;
    private String showName;
    /**
     * houseId, houseName and oldHouseName are filled separately; none is derived from another.
     */
    private String houseName;
    private String statusLabel;
    private String taxesTypeLabel;
    private String payTypeLabel;
    private String documentType; // 文件类型
    private String documentTypeLabel; // 证件类型
    /**
     * Each photo field holds a single String, so more than one image would have to be encoded by
     * the caller into that one value.
     */
    private String contractPhoto;
    private String receiptPhoto;
    private String status;
    private String oldHouseName; //旧的房源编号
    private String dealType;
    private String dealTypeLabel;
    private String proxyPhoto;
    private String assigneeIdPhoto;


    /**
     * Returns the raw text, which may be null when never set.
     */
    public String getWillDays() {
        return willDays;
    }

    public void setWillDays(String willDays) {
        this.willDays = willDays;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns status only; statusLabel is not updated when this value changes.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHouseLookSn() {
        return houseLookSn;
    }

    public void setHouseLookSn(String houseLookSn) {
        this.houseLookSn = houseLookSn;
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

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getTaxesType() {
        return taxesType;
    }

    public void setTaxesType(String taxesType) {
        this.taxesType = taxesType;
    }

    public String getTaxesTypeLabel() {
        return taxesTypeLabel;
    }

    public void setTaxesTypeLabel(String taxesTypeLabel) {
        this.taxesTypeLabel = taxesTypeLabel;
    }

    public String getSerCharge() {
        return serCharge;
    }

    public void setSerCharge(String serCharge) {
        this.serCharge = serCharge;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }

    public void setReceiptPhoto(String receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealTypeLabel() {
        return dealTypeLabel;
    }

    public void setDealTypeLabel(String dealTypeLabel) {
        this.dealTypeLabel = dealTypeLabel;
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
     * Independent of getHouseName; it returns whatever was last passed to setOldHouseName, or
     * null.
     */
    public String getOldHouseName() {
        return oldHouseName;
    }

    public void setOldHouseName(String oldHouseName) {
        this.oldHouseName = oldHouseName;
    }
}
