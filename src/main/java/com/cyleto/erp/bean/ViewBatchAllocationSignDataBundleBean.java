/*
 * Carries one row of a batch allocation-sign list as plain strings: house data, status and type
 * codes with display labels, creator, and task and process identifiers. Every field is a String,
 * so the whole object can be serialized.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping fields changes it, and older serialized copies then fail to read back.
 */
public class ViewBatchAllocationSignDataBundleBean implements Serializable {

    private String houseName;
    /**
     * dealTypeLabel, statusLabel and businessTypeLabel each sit beside a code field (dealType,
     * status, businessType). Each pair is set separately, and nothing here keeps a label in step
     * with its code.
     */
    private String dealTypeLabel;
    private String dealType;
    /**
     * completeStatusLabel has no matching code field in this class.
     */
    private String completeStatusLabel;
    private String houseNum;
    private String statusLabel;
    private String businessTypeLabel;
    private String createUser;
    /**
     * createDate is a String, so any date parsing or formatting happens outside this class.
     */
    private String createDate;
    private String businessType;
    private String itemId;
    private String status;
    /**
     * taskId, processInstanceId and version are held as opaque strings; this class neither checks
     * nor derives them.
     */
    private String taskId;
    private String version;
    private String dealUserName;
    private String applyProcessType;
    private String processInstanceId;

    /**
     * Setters store the value as given, null included, and getters return it unchanged.
     */
    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setDealTypeLabel(String dealTypeLabel) {
        this.dealTypeLabel = dealTypeLabel;
    }

    public String getDealTypeLabel() {
        return dealTypeLabel;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealType() {
        return dealType;
    }

    public void setCompleteStatusLabel(String completeStatusLabel) {
        this.completeStatusLabel = completeStatusLabel;
    }

    public String getCompleteStatusLabel() {
        return completeStatusLabel;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setBusinessTypeLabel(String businessTypeLabel) {
        this.businessTypeLabel = businessTypeLabel;
    }

    public String getBusinessTypeLabel() {
        return businessTypeLabel;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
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

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setApplyProcessType(String applyProcessType) {
        this.applyProcessType = applyProcessType;
    }

    public String getApplyProcessType() {
        return applyProcessType;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

}
