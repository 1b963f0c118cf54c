/*
 * Holds one row of a house-viewing list: the record's id, sn, status codes and labels, look date,
 * the viewing person as a UserBean, counts, paging values and an intention list. Each field has a
 * private slot with a plain getter and setter and no default, so anything unset reads as null or
 * false. The nested HouseLookintentionBean carries the row's intention label and two flags.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class HouseLookListItemBean {

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String sn;
    /**
     * lookStatus and lookStatusLabel are separate fields; setting one never updates the other, so
     * nothing keeps a code and its label consistent.
     */
    private String lookStatus;
    private String lookintentionStatus;
    /**
     * Inside this class the simple name refers to the nested HouseLookintentionBean below, which
     * shadows any package-level type of the same name.
     */
    private HouseLookintentionBean houseLookintention;
    private String lookStatusLabel;
    private String pageNo;
    private String pageSize;
    /**
     * The look counts are Strings; parse them before comparing or adding, and handle null when the
     * source leaves them out.
     */
    private String houseLookNumber;
    private String customerLookNumber;
    private String estateLookNumber;
    private String houseLookCount;
    /**
     * createDate and lookDate are kept as unparsed strings, and no format is enforced here.
     */
    private String createDate;
    private String chengJiaoStatusLabel;
    /**
     * List<?> accepts any element type when filled, but callers only get Object back and must
     * cast.
     */
    private List<?> intentionList;
    private String lookDate;
    private UserBean lookPeople;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The doubled "Is" in isIsCompanyQuery and isIsNewRecord keeps the introspected property names
     * equal to the field names isCompanyQuery and isNewRecord.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public UserBean getLookPeople() {
        return lookPeople;
    }

    public void setLookPeople(UserBean lookPeople) {
        this.lookPeople = lookPeople;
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

    public List<?> getIntentionList() {
        return intentionList;
    }

    public void setIntentionList(List<?> intentionList) {
        this.intentionList = intentionList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getChengJiaoStatusLabel() {
        return chengJiaoStatusLabel;
    }

    public void setChengJiaoStatusLabel(String chengJiaoStatusLabel) {
        this.chengJiaoStatusLabel = chengJiaoStatusLabel;
    }

    /**
     * Being static, instances need no enclosing HouseLookListItemBean and can be created on their
     * own by callers or a deserializer.
     */
    public static class HouseLookintentionBean {

        private boolean isNewRecord;
        /**
         * intentionLabel is null until set; the bean supplies no fallback text, so display code
         * must handle the missing case itself.
         */
        private String intentionLabel;
        private boolean isCompanyQuery;

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getIntentionLabel() {
            return intentionLabel;
        }

        public void setIntentionLabel(String intentionLabel) {
            this.intentionLabel = intentionLabel;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }
    }
}
