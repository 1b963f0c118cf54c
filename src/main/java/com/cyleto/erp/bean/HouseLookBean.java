/*
 * Holds one house-viewing record: an intention object, look-status and chengJiao labels, paging
 * values, look counts and an intention list, each behind plain getters and setters. Counts and
 * paging values are Strings, so callers parse them before arithmetic.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class HouseLookBean {

    private String id;
    private boolean isNewRecord;
    /**
     * With no import, this simple name resolves to a top-level HouseLookintentionBean in
     * com.cyleto.erp.bean, not to the class nested in HouseLookListItemBean.
     */
    private HouseLookintentionBean houseLookintention;
    private String lookStatusLabel;
    /**
     * pageNo and pageSize are text; Integer.parseInt throws on null or non-numeric values, so
     * check them before converting.
     */
    private String pageNo;
    private String pageSize;
    private String houseLookNumber;
    private String customerLookNumber;
    private String estateLookNumber;
    private String houseLookCount;
    private String chengJiaoStatusLabel;
    /**
     * With List<?>, elements come back as Object and only null can be added through this
     * reference, so callers cast each element to the type they expect.
     */
    private List<?> intentionList;

    /**
     * isNewRecord()/setNewRecord and isIsNewRecord()/setIsNewRecord share one field, so
     * introspection exposes it as both newRecord and isNewRecord, and either pair sees the other's
     * writes.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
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

    public void setIntentionList(List<?> intentionList) {
        this.intentionList = intentionList;
    }
}
