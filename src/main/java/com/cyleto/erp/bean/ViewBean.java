/*
 * Holds one look record with summary counts: looks per house, customer and estate, completed and
 * unfinished looks, and report counts split into sale and lease. It also holds status values and
 * labels, paging values, the creator, the customer and the house look intention. Every count and
 * paging value is a String, so callers must parse it before any arithmetic. Nested objects and the
 * strings stored beside them, such as shCustomer and shCustomerName, are set separately and may
 * disagree.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ViewBean {
    /**
     * Count fields like this one are Strings, so a missing value stays null rather than becoming
     * 0.
     */
    private String houseLookCount;
    private String lookDate;
    private String houseLookNumber;
    private String photo;
    private String pageNo;
    private String updateDate;
    private String id;
    private String customerLookNumber;
    /**
     * reportNumberCount is not computed from saleReportNumberCount and leaseReportNumberCount; all
     * three are stored as supplied.
     */
    private String reportNumberCount;
    private String estateLookNumber;
    /**
     * completedLook and unfinishedLook are independent strings, and no total is derived from them.
     */
    private String completedLook;
    private String leaseReportNumberCount;
    private String lookintentionStatus;
    private String saleReportNumberCount;
    /**
     * chengJiaoStatusLabel has no code field beside it, unlike lookStatus and lookStatusLabel.
     */
    private String chengJiaoStatusLabel;
    private CreateByBean createBy;
    private String lookStatus;
    /**
     * shCustomer is filled separately from the plain shCustomerName and shCustomerIdCard fields,
     * and reading one never falls back to the other.
     */
    private CustomerBean shCustomer;
    /**
     * sn is an opaque string separate from id, and neither is generated here.
     */
    private String sn;
    private String pageSize;
    private String lookStatusLabel;
    private String reportNumber;
    /**
     * houseLookintention, the lookintentionIds string and lookintentionStatus are stored
     * independently. Nothing splits lookintentionIds or links it to the object.
     */
    private HouseLookintentionBean houseLookintention;
    private String unfinishedLook;
    private String shCustomerIdCard;
    private String lookintentionIds;
    private String showName;
    private String shCustomerName;
    /**
     * Reached through two accessor pairs, isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord. Both pairs read and write this one field, so each sees the
     * other's changes.
     */
    private boolean isNewRecord;
    private String createDate;
    /**
     * The wildcard type lets callers read elements only as Object and add nothing but null. A list
     * of any element type is accepted when it is set.
     */
    private List<?> intentionList;

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getHouseLookNumber() {
        return houseLookNumber;
    }

    public void setHouseLookNumber(String houseLookNumber) {
        this.houseLookNumber = houseLookNumber;
    }

    public String getCustomerLookNumber() {
        return customerLookNumber;
    }

    public void setCustomerLookNumber(String customerLookNumber) {
        this.customerLookNumber = customerLookNumber;
    }

    public String getEstateLookNumber() {
        return estateLookNumber;
    }

    public void setEstateLookNumber(String estateLookNumber) {
        this.estateLookNumber = estateLookNumber;
    }

    public String getHouseLookCount() {
        return houseLookCount;
    }

    public void setHouseLookCount(String houseLookCount) {
        this.houseLookCount = houseLookCount;
    }

    public String getUnfinishedLook() {
        return unfinishedLook;
    }

    public void setUnfinishedLook(String unfinishedLook) {
        this.unfinishedLook = unfinishedLook;
    }

    public String getCompletedLook() {
        return completedLook;
    }

    public void setCompletedLook(String completedLook) {
        this.completedLook = completedLook;
    }

    public String getReportNumberCount() {
        return reportNumberCount;
    }

    public void setReportNumberCount(String reportNumberCount) {
        this.reportNumberCount = reportNumberCount;
    }

    public String getSaleReportNumberCount() {
        return saleReportNumberCount;
    }

    public void setSaleReportNumberCount(String saleReportNumberCount) {
        this.saleReportNumberCount = saleReportNumberCount;
    }

    public String getLeaseReportNumberCount() {
        return leaseReportNumberCount;
    }

    public void setLeaseReportNumberCount(String leaseReportNumberCount) {
        this.leaseReportNumberCount = leaseReportNumberCount;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getChengJiaoStatusLabel() {
        return chengJiaoStatusLabel;
    }

    public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
        this.chengJiaoStatusLabel = chengJiaoStatusLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A second getter for the same field that isNewRecord() returns.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getShCustomerName() {
        return shCustomerName;
    }

    public void setShCustomerName(String shCustomerName) {
        this.shCustomerName = shCustomerName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getShCustomerIdCard() {
        return shCustomerIdCard;
    }

    public void setShCustomerIdCard(String shCustomerIdCard) {
        this.shCustomerIdCard = shCustomerIdCard;
    }

    public String getLookintentionIds() {
        return lookintentionIds;
    }

    public void setLookintentionIds(String lookintentionIds) {
        this.lookintentionIds = lookintentionIds;
    }

    public CustomerBean getShCustomer() {
        return shCustomer;
    }

    public void setShCustomer(CustomerBean shCustomer) {
        this.shCustomer = shCustomer;
    }

    public String getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(String lookStatus) {
        this.lookStatus = lookStatus;
    }

    public String getLookintentionStatus() {
        return lookintentionStatus;
    }

    public void setLookintentionStatus(String lookintentionStatus) {
        this.lookintentionStatus = lookintentionStatus;
    }

    public String getLookDate() {
        return lookDate;
    }

    public void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public HouseLookintentionBean getHouseLookintention() {
        return houseLookintention;
    }

    public void setHouseLookintention(HouseLookintentionBean houseLookintention) {
        this.houseLookintention = houseLookintention;
    }

    public String getLookStatusLabel() {
        return lookStatusLabel;
    }

    public void setLookStatusLabel(String lookStatusLabel) {
        this.lookStatusLabel = lookStatusLabel;
    }

    /**
     * pageNo and pageSize are strings stored as given; no bounds or defaults are applied here.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public List<?> getIntentionList() {
        return intentionList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getIntentionList.
     */
    public void setIntentionList(List<?> intentionList) {
        this.intentionList = intentionList;
    }
}
