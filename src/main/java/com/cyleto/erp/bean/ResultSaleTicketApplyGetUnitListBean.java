/*
 * Holds a list-shaped result in which each nested DataBean carries one record's fields, along with
 * nested CreateByBean, UserBean, ActBean, ExpandBean, ContactBean and CompanyBean objects. The
 * outer class adds only the data list to BaseListBean. DataBean is a plain holder: each setter
 * stores the given reference and each getter returns it unchanged, with no validation, parsing or
 * copying. Apart from two boolean flags, every scalar value is kept as a String. Any caller that
 * computes with these values must parse them itself and must handle null for keys that were never
 * set.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one field, data, to BaseListBean: the records as a list whose element type is the nested
 * DataBean.
 */
public class ResultSaleTicketApplyGetUnitListBean extends BaseListBean {


    /**
     * Null until setData is called. setData keeps the caller's list object itself, so elements
     * added or removed through either reference are seen through the other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. Field names match the keys in the sample block below. Further fields such as
     * createBy, updateBy, act, name, developer and company are declared although the sample lacks
     * them, and those read null until set.
     */
    public static class DataBean {
        /**
         * id : 8E42EA3EC86043DC8960DBC51F17FA6C
         * isCompanyQuery : false
         * isNewRecord : false
         * remarks :
         * createDate : 1510735295000
         * updateDate : 1510986752000
         * signDate : 2017-11-03
         * limitCount : 1510726783000
         * expandType : 3
         * enclosure :
         * isInField : 2
         * ascriptionArea : 10,城东
         * initiateStatus : 2
         * expand : {"id":"8E42EA3EC86043DC8960DBC51F17FA6C","isCompanyQuery":false,"isNewRecord":false,"showName":"{以每月营收百分比计算（新签）2：20%,以房间数计算（新签）1：5,以每月营收百分比计算（连签）2：10%,以房间数计算（连签）1：3}","remarks":"","ticketType":"1","incomePartitionList":[{"remarks":"","roleId":"2","value":""}],"orderPartitionList":[{"remarks":"","roleId":"f186a5f3828f4b38a98bc3e42e0178e0","value":""},{"remarks":"","roleId":"8352c7cc4ada4c8bb5f67057f4cab65c","value":""}],"incomeRatio":"","orderRatio":"","partitionTypeLabel":null}
         * backTime : 1510749269000
         * initiateStatusRemarks : 基础点：营销S,基础点占地比:30,基础点投资比:40,基础点投资金额:100,基础点合同额度:90,内部点甲%:佣金=1,内部点乙%:佣金=2,内部点占地比:60,内部点投资比:60,投资金额:30,合同额度:56
         * contact : {"isCompanyQuery":false}
         * dunCount : 2
         * totalPriceTem : 1234.0
         * canCommissionCount : 3
         * houseNumTem : 23
         * isInFieldLabel : 直签
         * expandTypeLabel : 以房间数计算（连签）
         * cooperationEndMillis : 1518767999000
         * initiateStatusLabel : 生效
         * cooperationStart : 2017-11-01 00:00
         * cooperationEnd : 2018-02-16 23:59
         */

        private String id;
        /**
         * Primitive flags: isCompanyQuery and isNewRecord read false until set, whereas every
         * String, bean and list field reads null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        private CreateByBean createBy;
        /**
         * createDate and updateDate keep the 13-digit numbers of the sample as text. A value such
         * as 1510735295000 exceeds Integer.MAX_VALUE (2147483647), so Integer.parseInt throws on
         * it and Long.parseLong is needed.
         */
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String name;
        private String timeLabel;
        /**
         * Kept as the literal text sent, which the sample gives in year-month-day form rather than
         * as createDate's digits; nothing here converts between the two forms.
         */
        private String signDate;
        /**
         * The sample puts a 13-digit number here too, so the Long.parseLong rule given for
         * createDate applies rather than Integer.parseInt.
         */
        private String limitCount;
        /**
         * The sample pairs expandType 3 with a separate text expandTypeLabel. The two are
         * independent fields and nothing here derives one from the other, so changing one leaves
         * the other as it was.
         */
        private String expandType;
        private String developerContactTel;
        private String enclosure;
        /**
         * A String, not a boolean. The sample sends 2 here, and Boolean.parseBoolean would turn
         * that into false, so compare the text instead; isInFieldLabel holds its text form
         * separately.
         */
        private String isInField;
        private String developer;
        /**
         * The sample value is a comma-joined pair kept whole; a caller needing either part must
         * split it on the comma.
         */
        private String ascriptionArea;
        private String initiateStatus;
        /**
         * In the sample the nested expand object repeats this record's id and carries its own list
         * fields. It is a separate object, so changing one id does not change the other.
         */
        private ExpandBean expand;
        private String backTime;
        /**
         * The sample value is one comma-separated string of name:value entries; it stays a single
         * String and nothing here splits or parses it.
         */
        private String initiateStatusRemarks;
        /**
         * In the sample contact is an object holding only isCompanyQuery, so a non-null contact
         * need not carry any other data.
         */
        private ContactBean contact;
        private CompanyBean company;
        /**
         * dunCount, canCommissionCount and houseNumTem arrive as whole numbers in text (2, 3 and
         * 23 in the sample). Integer.parseInt throws NumberFormatException on null or empty text,
         * so check before parsing.
         */
        private String dunCount;
        /**
         * The sample 1234.0 has a decimal point, so Integer.parseInt throws on it while
         * Double.parseDouble returns 1234.0.
         */
        private String totalPriceTem;
        private String canCommissionCount;
        private String houseNumTem;
        private String isInFieldLabel;
        private String expandTypeLabel;
        /**
         * Numeric text, whereas cooperationStart and cooperationEnd hold formatted text. The three
         * are set independently and nothing here keeps them in step.
         */
        private String cooperationEndMillis;
        private String initiateStatusLabel;
        private String cooperationStart;
        private String cooperationEnd;

        private String developerContact;
        /**
         * dunUser and updateBy share the UserBean type while createBy uses CreateByBean, so the
         * creator object cannot be passed where a UserBean is expected.
         */
        private UserBean dunUser;
        /**
         * Number-like text with no parsing or range check here.
         */
        private String selectNum;

        private String location;
        /**
         * officeIds and userIds are each one String, not a list; nothing here splits their
         * contents.
         */
        private String officeIds;
        private String userIds;
        private String waitAssignment;

        /**
         * Untyped lists: the setters accept a list of any element type, and elements read through
         * the getters are only Objects, so callers must cast. None of these keys appears in the
         * sample.
         */
        private List<?> bindRoleAndPointList;
        private List<?> basicPointList;
        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;
        private List<?> bindSaleUnitTypeList;
        private List<?> showBasicPointList;
        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;


        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * lngLat is one String; nothing here splits it into separate numbers.
         */
        public String getLngLat() {
            return lngLat;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        /**
         * Declared after its accessors, which Java allows because field order within a class body
         * does not limit access; approveStatus and processStatus below are placed the same way.
         */
        private String lngLat;


        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        private String approveStatus;
        private String processStatus;

        public String getDeveloperContact() {
            return developerContact;
        }

        public void setDeveloperContact(String developerContact) {
            this.developerContact = developerContact;
        }

        public UserBean getDunUser() {
            return dunUser;
        }

        public void setDunUser(UserBean dunUser) {
            this.dunUser = dunUser;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Boolean getters put the is prefix before the whole field name, giving isIsCompanyQuery.
         * JavaBeans naming rules read this getter and setIsCompanyQuery as one property named
         * isCompanyQuery.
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored CreateByBean or null; the sample record has no createBy key.
         */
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

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns the stored ActBean or null; this record's sample has no act key.
         */
        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public String getExpandType() {
            return expandType;
        }

        public void setExpandType(String expandType) {
            this.expandType = expandType;
        }

        public String getDeveloperContactTel() {
            return developerContactTel;
        }

        public void setDeveloperContactTel(String developerContactTel) {
            this.developerContactTel = developerContactTel;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getIsInField() {
            return isInField;
        }

        public void setIsInField(String isInField) {
            this.isInField = isInField;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }


        public String getInitiateStatus() {
            return initiateStatus;
        }

        public void setInitiateStatus(String initiateStatus) {
            this.initiateStatus = initiateStatus;
        }

        /**
         * Returns the same ExpandBean object that was set, so changes made through it alter this
         * record's expand data.
         */
        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getInitiateStatusRemarks() {
            return initiateStatusRemarks;
        }

        public void setInitiateStatusRemarks(String initiateStatusRemarks) {
            this.initiateStatusRemarks = initiateStatusRemarks;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getDunCount() {
            return dunCount;
        }

        public void setDunCount(String dunCount) {
            this.dunCount = dunCount;
        }

        public String getTotalPriceTem() {
            return totalPriceTem;
        }

        public void setTotalPriceTem(String totalPriceTem) {
            this.totalPriceTem = totalPriceTem;
        }

        public String getCanCommissionCount() {
            return canCommissionCount;
        }

        public void setCanCommissionCount(String canCommissionCount) {
            this.canCommissionCount = canCommissionCount;
        }

        public String getHouseNumTem() {
            return houseNumTem;
        }

        public void setHouseNumTem(String houseNumTem) {
            this.houseNumTem = houseNumTem;
        }

        /**
         * Label getters return the text as stored; none is computed from its matching code field.
         */
        public String getIsInFieldLabel() {
            return isInFieldLabel;
        }

        public void setIsInFieldLabel(String isInFieldLabel) {
            this.isInFieldLabel = isInFieldLabel;
        }

        public String getExpandTypeLabel() {
            return expandTypeLabel;
        }

        public void setExpandTypeLabel(String expandTypeLabel) {
            this.expandTypeLabel = expandTypeLabel;
        }

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
        }

        public String getInitiateStatusLabel() {
            return initiateStatusLabel;
        }

        public void setInitiateStatusLabel(String initiateStatusLabel) {
            this.initiateStatusLabel = initiateStatusLabel;
        }

        public String getCooperationStart() {
            return cooperationStart;
        }

        public void setCooperationStart(String cooperationStart) {
            this.cooperationStart = cooperationStart;
        }

        public String getCooperationEnd() {
            return cooperationEnd;
        }

        public void setCooperationEnd(String cooperationEnd) {
            this.cooperationEnd = cooperationEnd;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getOfficeIds() {
            return officeIds;
        }

        public void setOfficeIds(String officeIds) {
            this.officeIds = officeIds;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this record.
         */
        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        public List<?> getBasicPointList() {
            return basicPointList;
        }

        public void setBasicPointList(List<?> basicPointList) {
            this.basicPointList = basicPointList;
        }

        public List<?> getInternalPointList() {
            return internalPointList;
        }

        public void setInternalPointList(List<?> internalPointList) {
            this.internalPointList = internalPointList;
        }

        public List<?> getForeignPointList() {
            return foreignPointList;
        }

        public void setForeignPointList(List<?> foreignPointList) {
            this.foreignPointList = foreignPointList;
        }

        public List<?> getServicePointList() {
            return servicePointList;
        }

        public void setServicePointList(List<?> servicePointList) {
            this.servicePointList = servicePointList;
        }

        public List<?> getBindSaleUnitTypeList() {
            return bindSaleUnitTypeList;
        }

        public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
            this.bindSaleUnitTypeList = bindSaleUnitTypeList;
        }

        public List<?> getShowBasicPointList() {
            return showBasicPointList;
        }

        public void setShowBasicPointList(List<?> showBasicPointList) {
            this.showBasicPointList = showBasicPointList;
        }

        public List<?> getSaleUnitInfoList() {
            return saleUnitInfoList;
        }

        public void setSaleUnitInfoList(List<?> saleUnitInfoList) {
            this.saleUnitInfoList = saleUnitInfoList;
        }

        public List<?> getPointTotalPriceList() {
            return pointTotalPriceList;
        }

        public void setPointTotalPriceList(List<?> pointTotalPriceList) {
            this.pointTotalPriceList = pointTotalPriceList;
        }

        public List<?> getPointHouseNumList() {
            return pointHouseNumList;
        }

        public void setPointHouseNumList(List<?> pointHouseNumList) {
            this.pointHouseNumList = pointHouseNumList;
        }
    }
}
