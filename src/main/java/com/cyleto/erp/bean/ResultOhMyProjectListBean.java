/*
 * Holds one list result as plain mutable state: the outer object carries one DataBean, which
 * carries the current user, a module string, a reminder-days string and a list of ListBean rows.
 * Each getter returns exactly the reference stored, and each setter stores its argument as given,
 * with no validation, conversion or copying. Codes and their labels, prices, counts and dates are
 * all kept as separate strings, so nothing here parses them or keeps paired values in step. No
 * call order is required; a field that was never set reads as null, or false for a primitive
 * boolean.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultOhMyProjectListBean extends BaseListBean {



    /**
     * Null until setData is called, so a reader reaching rows through getData().getList() has to
     * check this field and the list beneath it; an empty list and a missing list are different
     * states here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the payload: the current user, module text and reminder-day text sit beside the
     * row list, and none of them is derived from the rows or from each other.
     */
    public static class DataBean {

        private UserBean currentUser;
        private String module;
        /**
         * Kept as text, and no parsing happens here, so a caller converting it must handle null
         * and non-numeric text; for example, Integer.parseInt on null throws
         * NumberFormatException.
         */
        private String saleUnitCooperationReminderDays;
        /**
         * getList hands back this same list object rather than a copy, so adding or removing rows
         * through the returned reference changes what this bean holds.
         */
        private List<ListBean> list;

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
     * One row of the result. Every field is independent storage: no accessor computes, validates
     * or cross-checks values, and field order has no effect in Java, which is why several fields
     * can sit below their own accessors.
     */
    public static class ListBean {

        /**
         * Stored apart from saleUnitId; setting one leaves the other unchanged, so a row can carry
         * two different unit ids at once.
         */
        private String associationSaleUnitId;
        private String cooperateChannelType;
        private String rRDealdUserId;
        /**
         * A String rather than a boolean, so unlike isNewRecord and isCompanyQuery it reads null
         * when never set and accepts any text, not just a fixed pair of values; isInField works
         * the same way.
         */
        private String isReportRepared;
        /**
         * Held as text; nothing here ties it to pointTotalPrice or to the entries of
         * pointTotalPriceList, so changing one does not update the others.
         */
        private String totalPrice;
        /**
         * The wildcard element type means readers get elements only as Object and must cast, while
         * the setter accepts a list of any element type; a wrong cast fails only where it is made,
         * with ClassCastException.
         */
        private List<?> bindRoleAndPointList;
        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;
        /**
         * Label fields are separate strings from their code fields (cooperateChannelType,
         * saleUnitInitiateStatus, expandType); updating a code does not refresh its label, so both
         * must be set together to stay consistent.
         */
        private String cooperateChannelTypeLabel;
        private String saleUnitInitiateStatusLabel;
        private String expandType;
        private String expandTypeLabel;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String id;
        private ActBean act;
        private String processStatus;
        private String saleUnitId;
        private String type;
        private String saleUnitName;
        private String signDate;
        /**
         * A primitive boolean, so it reads false until set, and an absent value cannot be told
         * apart from an explicit false; isCompanyQuery behaves the same.
         */
        private boolean isNewRecord;
        private String developerContactTel;
        private String enclosure;
        private String isInField;
        private String saleUnitDeveloper;
        private String saleUnitAscriptionArea;
        private String saleUnitInitiateStatus;
        private ExpandBean expand;
        private String saleUnitInitiateStatusRemarks;
        private ContactBean contact;
        private String saleUnitLocation;
        private String developerContact;
        /**
         * Date and time values (createDate, updateDate, signDate, cooperationStart,
         * cooperationEnd, backTime) are plain strings; no format is enforced and nothing checks
         * that cooperationStart comes before cooperationEnd.
         */
        private String backTime;
        private CompanyBean company;
        private String cooperationStart;
        private String cooperationEnd;
        /**
         * The creator is a CreateByBean while updateBy below is a UserBean, so code that handles
         * both has to treat them as different types.
         */
        private CreateByBean createBy;
        private UserBean updateBy;
        private boolean isCompanyQuery;
        private List<?> basicPointList;

        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;

        private List<?> bindSaleUnitTypeList;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under the JavaBeans naming rule this getter and its setter expose a property named
         * isCompanyQuery, not companyQuery; renaming them to isCompanyQuery and setCompanyQuery
         * would change the property name that reflection-based tools see.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same naming pattern as isIsCompanyQuery: the bean property seen through these accessors
         * is isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        /**
         * A display name stored on its own; it is not built from saleUnitName or any other field.
         */
        private String showName;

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

        private UserBean saleUnitDunUser;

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

        private String selectNum;
        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        private String waitAssignment;

        public String getShowBasicPoint() {
            return showBasicPoint;
        }

        public void setShowBasicPoint(String showBasicPoint) {
            this.showBasicPoint = showBasicPoint;
        }

        public String getShowBasicPointLast() {
            return showBasicPointLast;
        }

        public void setShowBasicPointLast(String showBasicPointLast) {
            this.showBasicPointLast = showBasicPointLast;
        }

        /**
         * showBasicPoint, showBasicPointLast and showBasicPointList are three separate slots;
         * setting the list does not fill either string, and none of them is derived from
         * basicPointList.
         */
        private  String showBasicPoint;
        private String showBasicPointLast;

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

        private String showSaleUnitType;
        private String saleUnitType;

        /**
         * A single string, independent of pointHouseNumList; nothing here sums the list into it or
         * keeps the two in step.
         */
        private String houseNum;

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getPointHopsType() {
            return pointHopsType;
        }

        public void setPointHopsType(String pointHopsType) {
            this.pointHopsType = pointHopsType;
        }

        private String pointHopsType;

        public String getPointTotalPrice() {
            return pointTotalPrice;
        }

        public void setPointTotalPrice(String pointTotalPrice) {
            this.pointTotalPrice = pointTotalPrice;
        }

        private String pointTotalPrice;

        public String getPointTotalPriceTip() {
            return pointTotalPriceTip;
        }

        public void setPointTotalPriceTip(String pointTotalPriceTip) {
            this.pointTotalPriceTip = pointTotalPriceTip;
        }

        /**
         * Stored beside pointTotalPrice with no link between them, so a tip set for one price
         * stays after the price is replaced.
         */
        private String pointTotalPriceTip;



        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        /**
         * Kept apart from processStatus and act; none of these is derived from the others, so a
         * row can hold an instance id with a null status, or the reverse.
         */
        private String processInstanceId;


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
         * With two capitals after get, the JavaBeans introspector keeps the derived property name
         * as RRDealdUserId, which differs in case from the field rRDealdUserId; a mapping that
         * goes by fields and one that goes by accessors therefore see different names.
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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        /**
         * basicPointList, internalPointList, foreignPointList and servicePointList are four
         * separate lists; nothing merges them or checks whether an entry appears in more than one.
         */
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

        private List<?> showBasicPointList;


        /**
         * The element type is open, like the other list fields, and the list is unrelated to
         * saleUnitName and saleUnitId on the same row, which are not filled from it.
         */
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
         * Label getters return only what was set; they never derive text from the matching code
         * field, so they stay null when only the code has been set.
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

        public String getExpandTypeLabel() {
            return expandTypeLabel;
        }

        public void setExpandTypeLabel(String expandTypeLabel) {
            this.expandTypeLabel = expandTypeLabel;
        }

    }
}
