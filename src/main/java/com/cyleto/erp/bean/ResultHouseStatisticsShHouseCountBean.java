/*
 * Models a nested tree of plain mutable holders. The outer class keeps one DataBean, and DataBean
 * refers to one instance each of AddModelBean, HLSevenResultBean, ShHouseBean, SSMBean,
 * UnFollowBean and FollowBean. ShHouseBean in turn refers to a CompanyIdBean, and
 * HLSevenResultBean to a HouseLookintentionBean. Every member is a private field with a public
 * getter and setter that reads or assigns it directly, so there is no validation, no derived
 * value, no state shared between instances and no required call order. Counts are carried as
 * Strings, so any arithmetic happens in callers after parsing. Nested objects stay null until a
 * setter fills them, so readers walking down from getData must check each level.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Root of the tree. Apart from what BaseBean contributes, it adds only the data reference, which
 * stays null until setData is called, so a chain such as getData().getSSM() throws
 * NullPointerException on an unfilled instance.
 */
public class ResultHouseStatisticsShHouseCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself rather than a copy, so later changes made through the
     * caller's DataBean show up here; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds two counts as text. Nothing ties followCount to unFollowCount, and this unFollowCount
     * is a separate field from the same-named ones in UnFollowBean and HLSevenResultBean, so
     * setting one leaves the others unchanged.
     */
    public static class FollowBean {
        /**
         * Kept as a String rather than a number, so a value such as "12" must go through
         * Integer.parseInt or similar before it can be summed, and null or non-numeric text makes
         * that parse throw NumberFormatException.
         */
        private String followCount;
        private String unFollowCount;

        public String getFollowCount() {
            return followCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public String getUnFollowCount() {
            return unFollowCount;
        }

        public void setUnFollowCount(String unFollowCount) {
            this.unFollowCount = unFollowCount;
        }
    }

    /**
     * Groups nine String counts. All of them except unFollowCount also appear in AddModelBean, and
     * all of them except unFollowCount and validHouseCount also appear in SSMBean, yet each class
     * keeps its own copies with no link between them.
     */
    public static class UnFollowBean {
        private String entrustCount;
        private String estateCount;
        private String photoHouseCount;
        private String rentCount;
        private String saleCount;
        private String shHouseCount;
        private String todayHouseCount;
        /**
         * Independent of FollowBean.unFollowCount; a caller that wants the two to agree must set
         * each one.
         */
        private String unFollowCount;
        private String validHouseCount;

        /**
         * Accessors here are declared in a different order from the fields, which has no effect;
         * each getter and setter pairs only with the field of the same name.
         */
        public String getEstateCount() {
            return estateCount;
        }

        public void setEstateCount(String estateCount) {
            this.estateCount = estateCount;
        }

        public String getShHouseCount() {
            return shHouseCount;
        }

        public void setShHouseCount(String shHouseCount) {
            this.shHouseCount = shHouseCount;
        }

        public String getRentCount() {
            return rentCount;
        }

        public void setRentCount(String rentCount) {
            this.rentCount = rentCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getPhotoHouseCount() {
            return photoHouseCount;
        }

        public void setPhotoHouseCount(String photoHouseCount) {
            this.photoHouseCount = photoHouseCount;
        }

        public String getEntrustCount() {
            return entrustCount;
        }

        public void setEntrustCount(String entrustCount) {
            this.entrustCount = entrustCount;
        }

        public String getTodayHouseCount() {
            return todayHouseCount;
        }

        public void setTodayHouseCount(String todayHouseCount) {
            this.todayHouseCount = todayHouseCount;
        }

        public String getUnFollowCount() {
            return unFollowCount;
        }

        public void setUnFollowCount(String unFollowCount) {
            this.unFollowCount = unFollowCount;
        }

        public String getValidHouseCount() {
            return validHouseCount;
        }

        public void setValidHouseCount(String validHouseCount) {
            this.validHouseCount = validHouseCount;
        }
    }

    /**
     * Ten String counts. There is no validHouseCount, but there are three fields the other count
     * beans lack: keyEntrustCount, todayCommonHouseCount and todayValidHouseCount. An unset field
     * reads as null, not "0".
     */
    public static class SSMBean {
        private String entrustCount;
        private String estateCount;
        private String keyEntrustCount;
        private String photoHouseCount;
        private String rentCount;
        private String saleCount;
        private String shHouseCount;
        /**
         * No code relates todayHouseCount, todayValidHouseCount and todayCommonHouseCount, so any
         * sum or difference between them is left to callers, after each is parsed.
         */
        private String todayCommonHouseCount;
        private String todayHouseCount;
        private String todayValidHouseCount;

        public String getEstateCount() {
            return estateCount;
        }

        public void setEstateCount(String estateCount) {
            this.estateCount = estateCount;
        }

        public String getShHouseCount() {
            return shHouseCount;
        }

        public void setShHouseCount(String shHouseCount) {
            this.shHouseCount = shHouseCount;
        }

        public String getRentCount() {
            return rentCount;
        }

        public void setRentCount(String rentCount) {
            this.rentCount = rentCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getPhotoHouseCount() {
            return photoHouseCount;
        }

        public void setPhotoHouseCount(String photoHouseCount) {
            this.photoHouseCount = photoHouseCount;
        }

        public String getEntrustCount() {
            return entrustCount;
        }

        public void setEntrustCount(String entrustCount) {
            this.entrustCount = entrustCount;
        }

        public String getTodayHouseCount() {
            return todayHouseCount;
        }

        public void setTodayHouseCount(String todayHouseCount) {
            this.todayHouseCount = todayHouseCount;
        }

        public String getTodayValidHouseCount() {
            return todayValidHouseCount;
        }

        public void setTodayValidHouseCount(String todayValidHouseCount) {
            this.todayValidHouseCount = todayValidHouseCount;
        }

        public String getTodayCommonHouseCount() {
            return todayCommonHouseCount;
        }

        public void setTodayCommonHouseCount(String todayCommonHouseCount) {
            this.todayCommonHouseCount = todayCommonHouseCount;
        }

        public String getKeyEntrustCount() {
            return keyEntrustCount;
        }

        public void setKeyEntrustCount(String keyEntrustCount) {
            this.keyEntrustCount = keyEntrustCount;
        }
    }

    /**
     * Mixes primitive and text types. isCompanyQuery and isNewRecord are booleans that read false
     * until set, while isView, sort and type are Strings, so sorting by sort as text puts "10"
     * before "9".
     */
    public static class CompanyIdBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String sort;
        private String type;
        private String isView;
        private String isViewLabel;
        private String parentId;
        private String orgPid;
        /**
         * Declared with a wildcard element type, so readers get elements only as Object and must
         * cast them; the setter accepts a list of any element type.
         */
        private List<?> officeOrgList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter is named isIsCompanyQuery because the field itself starts with is. JavaBeans
         * introspection strips the leading is and decapitalizes the rest, so it still reports the
         * property as isCompanyQuery, and renaming the method would change that name for any
         * introspection-based tool.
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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getIsViewLabel() {
            return isViewLabel;
        }

        public void setIsViewLabel(String isViewLabel) {
            this.isViewLabel = isViewLabel;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOrgPid() {
            return orgPid;
        }

        public void setOrgPid(String orgPid) {
            this.orgPid = orgPid;
        }

        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        /**
         * Stores the caller's list reference itself, so adding to that list afterwards also
         * changes what getOfficeOrgList returns.
         */
        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }

    /**
     * Holds flags, labels and date bounds. Its companyId field holds a whole CompanyIdBean rather
     * than a plain identifier, so getCompanyId().getId() needs a null check on the first call's
     * result.
     */
    public static class ShHouseBean {
        /**
         * Declared apart from the other fields, with its accessors directly after it; the position
         * has no effect, and as a primitive it reads false until set.
         */
        private boolean isContainsChildOrg;

        public boolean isIsContainsChildOrg() {
            return isContainsChildOrg;
        }

        public void setIsContainsChildOrg(boolean isContainsChildOrg) {
            this.isContainsChildOrg = isContainsChildOrg;
        }

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CompanyIdBean companyId;
        private String rentPaidWayLable;
        private String ownerMarriageLabel;
        private String ownerRelationshipLabel;
        /**
         * The four date bounds are primitive longs, so an unset bound reads as 0 rather than null,
         * and a reader cannot tell an unset bound from one set to 0. beginFollowDate is not
         * checked against endFollowDate, nor createDateStart against createDateEnd.
         */
        private long beginFollowDate;
        private long endFollowDate;
        private long createDateStart;
        private long createDateEnd;
        private String forceFollowFlag;
        private String forceCdTime;
        private String forceViewFirst;
        private String forceOpenWindow;
        private String rentPriceChange;
        private String sellPriceChange;
        private String ownerSexLabel;
        private String isFocusStatus;
        private String followFocusStatus;
        private String keyTypeExce;
        /**
         * Unlike the long date bounds above, focusDateMillis and rentExpireDateMillis are Strings,
         * so turning them into numbers needs Long.parseLong, which throws on null or non-numeric
         * text.
         */
        private String focusDateMillis;
        private String rentExpireDateMillis;
        private String classificationLabel;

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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public CompanyIdBean getCompanyId() {
            return companyId;
        }

        public void setCompanyId(CompanyIdBean companyId) {
            this.companyId = companyId;
        }

        public String getRentPaidWayLable() {
            return rentPaidWayLable;
        }

        public void setRentPaidWayLable(String rentPaidWayLable) {
            this.rentPaidWayLable = rentPaidWayLable;
        }

        public String getOwnerMarriageLabel() {
            return ownerMarriageLabel;
        }

        public void setOwnerMarriageLabel(String ownerMarriageLabel) {
            this.ownerMarriageLabel = ownerMarriageLabel;
        }

        public String getOwnerRelationshipLabel() {
            return ownerRelationshipLabel;
        }

        public void setOwnerRelationshipLabel(String ownerRelationshipLabel) {
            this.ownerRelationshipLabel = ownerRelationshipLabel;
        }

        public long getBeginFollowDate() {
            return beginFollowDate;
        }

        /**
         * Accepts any long, including negative values and values above endFollowDate; no range is
         * enforced here.
         */
        public void setBeginFollowDate(long beginFollowDate) {
            this.beginFollowDate = beginFollowDate;
        }

        public long getEndFollowDate() {
            return endFollowDate;
        }

        public void setEndFollowDate(long endFollowDate) {
            this.endFollowDate = endFollowDate;
        }

        public long getCreateDateStart() {
            return createDateStart;
        }

        public void setCreateDateStart(long createDateStart) {
            this.createDateStart = createDateStart;
        }

        public long getCreateDateEnd() {
            return createDateEnd;
        }

        public void setCreateDateEnd(long createDateEnd) {
            this.createDateEnd = createDateEnd;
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

        public String getRentPriceChange() {
            return rentPriceChange;
        }

        public void setRentPriceChange(String rentPriceChange) {
            this.rentPriceChange = rentPriceChange;
        }

        public String getSellPriceChange() {
            return sellPriceChange;
        }

        public void setSellPriceChange(String sellPriceChange) {
            this.sellPriceChange = sellPriceChange;
        }

        public String getOwnerSexLabel() {
            return ownerSexLabel;
        }

        public void setOwnerSexLabel(String ownerSexLabel) {
            this.ownerSexLabel = ownerSexLabel;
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

        public String getKeyTypeExce() {
            return keyTypeExce;
        }

        public void setKeyTypeExce(String keyTypeExce) {
            this.keyTypeExce = keyTypeExce;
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

    /**
     * Repeats the isCompanyQuery, isNewRecord and showName fields also found in CompanyIdBean,
     * ShHouseBean and HLSevenResultBean. Each class declares its own copy with no common
     * superclass, so a change to that trio in one class must be repeated by hand in the others.
     */
    public static class HouseLookintentionBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String intentionLabel;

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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getIntentionLabel() {
            return intentionLabel;
        }

        public void setIntentionLabel(String intentionLabel) {
            this.intentionLabel = intentionLabel;
        }
    }

    /**
     * The widest bean: paging values, look and report counts and two labels, all as Strings, plus
     * a nested HouseLookintentionBean and an untyped intentionList.
     */
    public static class HLSevenResultBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String lookStatusLabel;
        /**
         * Paging values are held as text, and nothing here checks that they are numeric or
         * positive.
         */
        private String pageNo;
        private String pageSize;
        private String houseLookNumber;
        private String customerLookNumber;
        private String estateLookNumber;
        private String houseLookCount;
        /**
         * No code links unfinishedLook and completedLook to houseLookCount; whether they add up is
         * left to callers.
         */
        private String unfinishedLook;
        private String completedLook;
        /**
         * reportNumberCount is stored apart from saleReportNumberCount and leaseReportNumberCount.
         * For example, setting the two parts to "4" and "6" leaves reportNumberCount unchanged, so
         * a total of "10" must be set explicitly.
         */
        private String reportNumberCount;
        private String saleReportNumberCount;
        private String leaseReportNumberCount;
        private String reportNumber;
        private String chengJiaoStatusLabel;
        private String unFollowCount;
        private String todayLookCount;
        private String reportTodayNumber;
        private HouseLookintentionBean houseLookintention;
        /**
         * Has no link to houseLookintention: setting one leaves the other as it was. Like
         * officeOrgList, its elements can be read only as Object.
         */
        private List<?> intentionList;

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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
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

        public String getUnFollowCount() {
            return unFollowCount;
        }

        public void setUnFollowCount(String unFollowCount) {
            this.unFollowCount = unFollowCount;
        }

        public String getTodayLookCount() {
            return todayLookCount;
        }

        public void setTodayLookCount(String todayLookCount) {
            this.todayLookCount = todayLookCount;
        }

        public String getReportTodayNumber() {
            return reportTodayNumber;
        }

        public void setReportTodayNumber(String reportTodayNumber) {
            this.reportTodayNumber = reportTodayNumber;
        }

        public List<?> getIntentionList() {
            return intentionList;
        }

        public void setIntentionList(List<?> intentionList) {
            this.intentionList = intentionList;
        }
    }

    /**
     * Carries the same counts as UnFollowBean except unFollowCount, plus meansHouseCount, which no
     * other count bean has. It is a separate class, so values moved between the two must be copied
     * field by field.
     */
    public static class AddModelBean {
        private String estateCount;
        private String shHouseCount;
        private String rentCount;
        private String saleCount;
        private String meansHouseCount;

        /**
         * meansHouseCount is declared apart from the other fields, with these accessors in
         * between; the placement has no effect.
         */
        public String getMeansHouseCount() {
            return meansHouseCount;
        }

        public void setMeansHouseCount(String meansHouseCount) {
            this.meansHouseCount = meansHouseCount;
        }

        private String photoHouseCount;
        private String entrustCount;
        private String todayHouseCount;
        private String validHouseCount;

        public String getEstateCount() {
            return estateCount;
        }

        public void setEstateCount(String estateCount) {
            this.estateCount = estateCount;
        }

        public String getShHouseCount() {
            return shHouseCount;
        }

        public void setShHouseCount(String shHouseCount) {
            this.shHouseCount = shHouseCount;
        }

        public String getRentCount() {
            return rentCount;
        }

        public void setRentCount(String rentCount) {
            this.rentCount = rentCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getPhotoHouseCount() {
            return photoHouseCount;
        }

        public void setPhotoHouseCount(String photoHouseCount) {
            this.photoHouseCount = photoHouseCount;
        }

        public String getEntrustCount() {
            return entrustCount;
        }

        public void setEntrustCount(String entrustCount) {
            this.entrustCount = entrustCount;
        }

        public String getTodayHouseCount() {
            return todayHouseCount;
        }

        public void setTodayHouseCount(String todayHouseCount) {
            this.todayHouseCount = todayHouseCount;
        }

        public String getValidHouseCount() {
            return validHouseCount;
        }

        public void setValidHouseCount(String validHouseCount) {
            this.validHouseCount = validHouseCount;
        }
    }

    /**
     * Central node reached through getData. Its six nested bean references and its two Strings are
     * each independent and may be null, so filling addModel does not fill unFollow even though
     * both carry estateCount.
     */
    public static class DataBean {
        private String oldtype;
        private AddModelBean addModel;
        private HLSevenResultBean HLSevenResult; // 带看
        private ShHouseBean shHouse;
        private SSMBean SSM;
        private String shDealCount;//成交
        private UnFollowBean unFollow;
        private FollowBean follow;

        /**
         * Plain text that nothing here checks, and it has no effect on which nested beans are
         * filled.
         */
        public String getOldtype() {
            return oldtype;
        }

        public void setOldtype(String oldtype) {
            this.oldtype = oldtype;
        }

        public AddModelBean getAddModel() {
            return addModel;
        }

        public void setAddModel(AddModelBean addModel) {
            this.addModel = addModel;
        }

        /**
         * HLSevenResult and SSM keep their leading capitals in both field and accessor names.
         * JavaBeans decapitalization leaves a name unchanged when its first two letters are
         * capitals, so introspection reports these properties as HLSevenResult and SSM.
         */
        public HLSevenResultBean getHLSevenResult() {
            return HLSevenResult;
        }

        public void setHLSevenResult(HLSevenResultBean HLSevenResult) {
            this.HLSevenResult = HLSevenResult;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(ShHouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public SSMBean getSSM() {
            return SSM;
        }

        public void setSSM(SSMBean SSM) {
            this.SSM = SSM;
        }

        /**
         * Unlike the other counts, this one sits directly on DataBean rather than in a nested
         * bean, so it can be read even when every nested reference is null.
         */
        public String getShDealCount() {
            return shDealCount;
        }

        public void setShDealCount(String shDealCount) {
            this.shDealCount = shDealCount;
        }

        public UnFollowBean getUnFollow() {
            return unFollow;
        }

        public void setUnFollow(UnFollowBean unFollow) {
            this.unFollow = unFollow;
        }

        /**
         * This FollowBean and the UnFollowBean above are separate objects, so follow.unFollowCount
         * and unFollow.unFollowCount can hold different values.
         */
        public FollowBean getFollow() {
            return follow;
        }

        public void setFollow(FollowBean follow) {
            this.follow = follow;
        }
    }
}
