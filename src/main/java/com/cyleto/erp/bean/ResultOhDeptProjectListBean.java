/*
 * Holds a two-level result with no logic: the outer bean keeps one DataBean, which pairs a few
 * page-wide values (a module string, the current UserBean, a reminder-days string) with a list of
 * ListBean records. Each ListBean is a flat record of strings, two booleans, nested beans and
 * untyped lists, read and written only through getters and setters. Several values come as raw and
 * display pairs, such as saleUnitType with showSaleUnitType and each field ending in Label with
 * its code field, and the class never derives one from the other. Getters return stored references
 * and setters store arguments unchecked, so shared objects stay shared.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one payload slot to what BaseListBean provides; getData returns null until setData has run.
 */
public class ResultOhDeptProjectListBean extends BaseListBean {

    /**
     * Callers reaching the record list must check both this field and DataBean.list for null,
     * since either can be unset.
     */
    private DataBean data;//列表数据

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page-wide values sit beside the record list; nothing ties currentUser to the createBy or
     * updateBy users of any record.
     */
    public static class DataBean {
        private String module;
        private UserBean currentUser;
        /**
         * A day count kept as text; a caller using it as a number must parse it, e.g. "7" becomes
         * 7 through Integer.parseInt, and must decide what null or non-digit text means.
         */
        private String saleUnitCooperationReminderDays;
        /**
         * The setter keeps the caller's list object rather than a copy, so both sides see later
         * edits.
         */
        private List<ListBean> list;//项目列表

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public String getSaleUnitCooperationReminderDays() {
            return saleUnitCooperationReminderDays;
        }

        public void setSaleUnitCooperationReminderDays(String saleUnitCooperationReminderDays) {
            this.saleUnitCooperationReminderDays = saleUnitCooperationReminderDays;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Every field here is independent: no setter touches another field, so related pairs can
     * disagree, for example saleUnitType set to a new id while showSaleUnitType still holds the
     * text of the old one.
     */
    public static class ListBean {
        /**
         * id and saleUnitId are separate fields even though both are described as the building id;
         * the class never copies one into the other, so readers must pick one and use it
         * consistently.
         */
        private String id;//楼盘id
        private String saleUnitId;//楼盘id

        private String saleUnitName;//楼盘名称
        /**
         * Kept apart from saleUnitName; nothing here falls back to saleUnitName when showName is
         * null, so a display that wants that fallback must do it itself.
         */
        private String showName;//最终的楼盘名称

        private String saleUnitType;//获取的楼盘类型对应的id
        /**
         * Setting saleUnitType alone leaves this text unchanged; both setters must be called to
         * keep them matched.
         */
        private String showSaleUnitType;//楼盘最终的楼盘类型对应的文字

        /**
         * Quantities such as houseNum, selectNum and waitAssignment are strings, so they need
         * parsing before arithmetic and sort as text, where "10" comes before "9".
         */
        private String houseNum;//楼盘套数面积
        private String selectNum;//选房人数
        private String backTime;//回访时间
        private String remarks;//备注

        /**
         * processStatus, act and processInstanceId are stored separately, and no check here keeps
         * them describing the same process.
         */
        private String processStatus;
        /**
         * The creator uses CreateByBean while updateBy uses UserBean, so code treating both as one
         * user type will not compile without converting.
         */
        private CreateByBean createBy;//楼盘创建人
        private UserBean updateBy;//楼盘编辑人
        /**
         * Dates here are unvalidated strings; comparing them as text only works when every value
         * shares one zero-padded format.
         */
        private String createDate;//楼盘创建时间
        private String updateDate;//楼盘编辑时间
        private String developerContact;// 开发商联系人
        private String developerContactTel;// 开发商联系电话

        private ContactBean contact;//楼盘联系人

        /**
         * The code and label pairs (cooperateChannelType, expandType and saleUnitInitiateStatus
         * with their Label fields) are filled independently, so a label can be null while its code
         * is set.
         */
        private String cooperateChannelType;
        private String cooperateChannelTypeLabel;
        private String type;
        private String expandType;
        private String expandTypeLabel;
        private ActBean act;
        private String processInstanceId;
        private String saleUnitLocation;//楼盘地址
        private String enclosure;//楼盘附件
        private String saleUnitDeveloper;//楼盘开发商
        /**
         * Although named like a boolean, this is a String with getter getIsInField, so its bean
         * property name is isInField, and any text, including null, is accepted.
         */
        private String isInField;//楼盘的内场外场
        private String saleUnitAscriptionArea;//楼盘所属区域
        private String saleUnitInitiateStatus;
        private String saleUnitInitiateStatusLabel;

        private String saleUnitInitiateStatusRemarks;

        /**
         * The wildcard lists below yield Object on read and reject add of anything but null, so
         * callers cast elements or replace a whole list through its setter.
         */
        private List<?> showBasicPointList;
        private List<?> basicPointList;//基础佣金梯度
        private List<?> foreignPointList;//外场佣金梯度
        private List<?> internalPointList;//内场佣金梯度

        private ExpandBean expand;

        /**
         * A String, not a boolean, so it must be tested by string comparison, with null handled
         * separately.
         */
        private String isReportRepared;
        /**
         * Start and end are separate strings; nothing checks that cooperationStart comes before
         * cooperationEnd or that either is set.
         */
        private String cooperationStart;//合作开始时间
        private String cooperationEnd;//合作结束时间
        private String waitAssignment;//待分配数量
        private String associationSaleUnitId;//关联楼盘ID

        private UserBean saleUnitDunUser;

        /**
         * Primitive booleans start as false, so an unset flag reads the same as an explicit false.
         */
        private boolean isNewRecord;
        private boolean isCompanyQuery;

        private List<?> servicePointList;//服务费梯度
        private String signDate;//签约时间

        /**
         * The lowercase r followed by an uppercase R yields accessors getRRDealdUserId and
         * setRRDealdUserId; introspection keeps RRDealdUserId unchanged when the first two letters
         * are upper case, so the bean property name differs from the field name.
         */
        private String rRDealdUserId;
        private List<?> bindSaleUnitTypeList;//楼盘类型绑定数据

        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;

        private List<?> bindRoleAndPointList;

        private CompanyBean company;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The doubled Is lets introspection derive the property isCompanyQuery, the same name as
         * the field.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getSaleUnitId() {
            return saleUnitId;
        }

        public void setSaleUnitId(String saleUnitId) {
            this.saleUnitId = saleUnitId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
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

        public String getSaleUnitDeveloper() {
            return saleUnitDeveloper;
        }

        public void setSaleUnitDeveloper(String saleUnitDeveloper) {
            this.saleUnitDeveloper = saleUnitDeveloper;
        }

        public String getSaleUnitAscriptionArea() {
            return saleUnitAscriptionArea;
        }

        public void setSaleUnitAscriptionArea(String saleUnitAscriptionArea) {
            this.saleUnitAscriptionArea = saleUnitAscriptionArea;
        }

        public String getSaleUnitInitiateStatus() {
            return saleUnitInitiateStatus;
        }

        public void setSaleUnitInitiateStatus(String saleUnitInitiateStatus) {
            this.saleUnitInitiateStatus = saleUnitInitiateStatus;
        }

        public ExpandBean getExpand() {
            return expand;
        }

        public void setExpand(ExpandBean expand) {
            this.expand = expand;
        }

        public String getSaleUnitInitiateStatusRemarks() {
            return saleUnitInitiateStatusRemarks;
        }

        public void setSaleUnitInitiateStatusRemarks(String saleUnitInitiateStatusRemarks) {
            this.saleUnitInitiateStatusRemarks = saleUnitInitiateStatusRemarks;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public String getSaleUnitLocation() {
            return saleUnitLocation;
        }

        public void setSaleUnitLocation(String saleUnitLocation) {
            this.saleUnitLocation = saleUnitLocation;
        }

        public String getDeveloperContact() {
            return developerContact;
        }

        public void setDeveloperContact(String developerContact) {
            this.developerContact = developerContact;
        }

        public UserBean getSaleUnitDunUser() {
            return saleUnitDunUser;
        }

        public void setSaleUnitDunUser(UserBean saleUnitDunUser) {
            this.saleUnitDunUser = saleUnitDunUser;
        }

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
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

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        public String getShowSaleUnitType() {
            return showSaleUnitType;
        }

        public void setShowSaleUnitType(String showSaleUnitType) {
            this.showSaleUnitType = showSaleUnitType;
        }

        public String getSaleUnitType() {
            return saleUnitType;
        }

        public void setSaleUnitType(String saleUnitType) {
            this.saleUnitType = saleUnitType;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        /**
         * Like getIsInField, this returns text; callers compare it with equals against the
         * expected value rather than using it as a condition.
         */
        public String getIsReportRepared() {
            return isReportRepared;
        }

        public void setIsReportRepared(String isReportRepared) {
            this.isReportRepared = isReportRepared;
        }

        public String getCooperateChannelType() {
            return cooperateChannelType;
        }

        public void setCooperateChannelType(String cooperateChannelType) {
            this.cooperateChannelType = cooperateChannelType;
        }

        /**
         * A mapper that works by bean property sees RRDealdUserId, while one that works by field
         * name sees rRDealdUserId, so the two styles expect different keys.
         */
        public String getRRDealdUserId() {
            return rRDealdUserId;
        }

        public void setRRDealdUserId(String rRDealdUserId) {
            this.rRDealdUserId = rRDealdUserId;
        }

        public String getAssociationSaleUnitId() {
            return associationSaleUnitId;
        }

        public void setAssociationSaleUnitId(String associationSaleUnitId) {
            this.associationSaleUnitId = associationSaleUnitId;
        }

        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        /**
         * Returns the live stored list, not a copy, so sorting it in place reorders the bean's own
         * data.
         */
        public List<?> getBasicPointList() {
            return basicPointList;
        }

        /**
         * Stores the given list as is; passing null clears it, and an empty list stays distinct
         * from null.
         */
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


        /**
         * Returns only what setSaleUnitInitiateStatusLabel stored; it is never looked up from
         * saleUnitInitiateStatus.
         */
        public String getSaleUnitInitiateStatusLabel() {
            return saleUnitInitiateStatusLabel;
        }

        public void setSaleUnitInitiateStatusLabel(String saleUnitInitiateStatusLabel) {
            this.saleUnitInitiateStatusLabel = saleUnitInitiateStatusLabel;
        }

        public String getCooperateChannelTypeLabel() {
            return cooperateChannelTypeLabel;
        }

        public void setCooperateChannelTypeLabel(String cooperateChannelTypeLabel) {
            this.cooperateChannelTypeLabel = cooperateChannelTypeLabel;
        }

        /**
         * Reading this never consults expandType, so after setExpandType the label may still
         * describe the earlier value.
         */
        public String getExpandTypeLabel() {
            return expandTypeLabel;
        }

        public void setExpandTypeLabel(String expandTypeLabel) {
            this.expandTypeLabel = expandTypeLabel;
        }


    }
}
