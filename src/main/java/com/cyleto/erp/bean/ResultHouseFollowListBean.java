/*
 * Holds a paged list of house follow-up records. The outer bean extends BaseListBean and carries a
 * list of DataBean entries. Each entry stores one follow-up's text, type, alert data and creator
 * fields, plus a HouseBean with that house's status values. All members only store and return
 * values, with no parsing, so every flag, status and millisecond value that a caller reads comes
 * back as the raw String it was given.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Builds on BaseListBean and adds only the list payload; getData() is null until setData is
 * called.
 */
public class ResultHouseFollowListBean extends BaseListBean {

    /**
     * Held by reference; an empty list and a null list are both possible and the bean does not
     * tell them apart.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One follow-up record. The creator is flattened into three separate Strings instead of a
     * nested object.
     */
    public static class DataBean {

        private String alertText;
        private String alertTime;
        private String createDate;
        private String details;
        /**
         * A second text field beside details; nothing here links or merges the two.
         */
        private String detailses;
        private String followType;
        /**
         * Nested house snapshot for this follow-up; may be null when not set.
         */
        private HouseBean house;
        private String id;
        /**
         * Primitive booleans, false unless set.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String memoId;
        private String updateDate;
        /**
         * Creator id, name and status are independent Strings; the bean does not check that they
         * belong together.
         */
        private String createById;
        private String createByName;
        private String createByStatus;

        public String getCreateById() {
            return createById;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public String getCreateByStatus() {
            return createByStatus;
        }

        public void setCreateByStatus(String createByStatus) {
            this.createByStatus = createByStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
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

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getFollowType() {
            return followType;
        }

        public void setFollowType(String followType) {
            this.followType = followType;
        }

        public String getAlertText() {
            return alertText;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        public String getMemoId() {
            return memoId;
        }

        public void setMemoId(String memoId) {
            this.memoId = memoId;
        }

        public String getDetailses() {
            return detailses;
        }

        public void setDetailses(String detailses) {
            this.detailses = detailses;
        }
    }

    /**
     * House state attached to a follow-up. Apart from id and the two primitive booleans, every
     * field is a String, including values named as flags, times and millisecond counts.
     */
    public static class HouseBean {

        private String classificationLabel;
        /**
         * Held as a String, so a caller must parse it to a number before doing arithmetic or date
         * conversion; a null or non-numeric value fails at that parse, not here.
         */
        private String focusDateMillis;
        private String followFocusStatus;
        private String forceCdTime;
        /**
         * The force-related values are Strings rather than booleans, so any comparison must be
         * done on text.
         */
        private String forceFollowFlag;
        private String forceOpenWindow;
        private String forceViewFirst;
        private String id;
        private boolean isCompanyQuery;
        /**
         * Unlike isCompanyQuery, this is a String, so its accessor is the normal getIsFocusStatus
         * rather than an isIs-style boolean getter.
         */
        private String isFocusStatus;
        private boolean isNewRecord;
        private String rentExpireDateMillis;
        /**
         * The field and accessor spelling is used as it stands; getRentPaidWayLable and
         * setRentPaidWayLable must keep matching this name.
         */
        private String rentPaidWayLable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The isIs prefix keeps the property name equal to the field name isCompanyQuery under the
         * JavaBeans boolean rule.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getRentPaidWayLable() {
            return rentPaidWayLable;
        }

        public void setRentPaidWayLable(String rentPaidWayLable) {
            this.rentPaidWayLable = rentPaidWayLable;
        }

        public String getForceFollowFlag() {
            return forceFollowFlag;
        }

        public void setForceFollowFlag(String forceFollowFlag) {
            this.forceFollowFlag = forceFollowFlag;
        }

        public String getForceCdTime() {
            return forceCdTime;
        }

        public void setForceCdTime(String forceCdTime) {
            this.forceCdTime = forceCdTime;
        }

        public String getForceViewFirst() {
            return forceViewFirst;
        }

        public void setForceViewFirst(String forceViewFirst) {
            this.forceViewFirst = forceViewFirst;
        }

        public String getForceOpenWindow() {
            return forceOpenWindow;
        }

        public void setForceOpenWindow(String forceOpenWindow) {
            this.forceOpenWindow = forceOpenWindow;
        }

        public String getIsFocusStatus() {
            return isFocusStatus;
        }

        public void setIsFocusStatus(String isFocusStatus) {
            this.isFocusStatus = isFocusStatus;
        }

        public String getFollowFocusStatus() {
            return followFocusStatus;
        }

        public void setFollowFocusStatus(String followFocusStatus) {
            this.followFocusStatus = followFocusStatus;
        }

        public String getFocusDateMillis() {
            return focusDateMillis;
        }

        public void setFocusDateMillis(String focusDateMillis) {
            this.focusDateMillis = focusDateMillis;
        }

        public String getRentExpireDateMillis() {
            return rentExpireDateMillis;
        }

        public void setRentExpireDateMillis(String rentExpireDateMillis) {
            this.rentExpireDateMillis = rentExpireDateMillis;
        }

        public String getClassificationLabel() {
            return classificationLabel;
        }

        public void setClassificationLabel(String classificationLabel) {
            this.classificationLabel = classificationLabel;
        }
    }
}
