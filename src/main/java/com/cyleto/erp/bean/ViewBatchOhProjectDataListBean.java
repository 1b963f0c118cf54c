/*
 * Holds one project row of a batch list as strings. It covers name, area, contact, status codes
 * with labels, channel and expand type labels, and a cooperation end value, plus the sale unit's
 * own name, area and initiate status. The class is Serializable with all-String fields, and
 * create() hands out an empty instance for the caller to fill through setters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewBatchOhProjectDataListBean implements Serializable{

    private String id;
    /**
     * processStatus has no label partner here, unlike initiateStatus, whose display text sits in
     * initiateStatusLabel.
     */
    private String processStatus;
    private String initiateStatusLabel;
    private String name;
    private String ascriptionArea;
    private String initiateStatus;
    private String contactName;
    /**
     * The saleUnit fields mirror the project's ascriptionArea, initiateStatus and
     * initiateStatusLabel but are set independently; nothing copies one set into the other.
     */
    private String saleUnitName;
    private String saleUnitInitiateStatusLabel;
    /**
     * cooperateChannelTypeLabel and expandTypeLabel are labels only; this class stores no code
     * value for them.
     */
    private String cooperateChannelTypeLabel;
    private String expandTypeLabel;
    private String saleUnitAscriptionArea;
    private String saleUnitInitiateStatus;
    /**
     * Kept as a raw string; no date parsing is done here.
     */
    private String cooperationEnd;

    /**
     * Returns a fresh instance with every field null, the same as calling the constructor.
     */
    public static ViewBatchOhProjectDataListBean create(){
        return new ViewBatchOhProjectDataListBean();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setInitiateStatusLabel(String initiateStatusLabel) {
        this.initiateStatusLabel = initiateStatusLabel;
    }

    public String getInitiateStatusLabel() {
        return initiateStatusLabel;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public void setInitiateStatus(String initiateStatus) {
        this.initiateStatus = initiateStatus;
    }

    public String getInitiateStatus() {
        return initiateStatus;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public void setSaleUnitInitiateStatusLabel(String saleUnitInitiateStatusLabel) {
        this.saleUnitInitiateStatusLabel = saleUnitInitiateStatusLabel;
    }

    public String getSaleUnitInitiateStatusLabel() {
        return saleUnitInitiateStatusLabel;
    }

    public void setCooperateChannelTypeLabel(String cooperateChannelTypeLabel) {
        this.cooperateChannelTypeLabel = cooperateChannelTypeLabel;
    }

    public String getCooperateChannelTypeLabel() {
        return cooperateChannelTypeLabel;
    }

    public void setExpandTypeLabel(String expandTypeLabel) {
        this.expandTypeLabel = expandTypeLabel;
    }

    public String getExpandTypeLabel() {
        return expandTypeLabel;
    }

    public void setSaleUnitAscriptionArea(String saleUnitAscriptionArea) {
        this.saleUnitAscriptionArea = saleUnitAscriptionArea;
    }

    public String getSaleUnitAscriptionArea() {
        return saleUnitAscriptionArea;
    }

    public void setSaleUnitInitiateStatus(String saleUnitInitiateStatus) {
        this.saleUnitInitiateStatus = saleUnitInitiateStatus;
    }

    public String getSaleUnitInitiateStatus() {
        return saleUnitInitiateStatus;
    }

    public void setCooperationEnd(String cooperationEnd) {
        this.cooperationEnd = cooperationEnd;
    }

    public String getCooperationEnd() {
        return cooperationEnd;
    }
}
