/*
 * Holds one sale unit record as a mutable data object. Each field is set and read only through
 * plain accessors, with no checks, conversion or defaults beyond Java's null and false. Dates,
 * counts, flags and status codes are all kept as strings, exactly as given. The record branches
 * into nested lists: four point lists of PointListBean, where each point holds its own hopsList of
 * HopsListBean tiers, plus a list of BindSaleUnitTypeListBean periods. No field is derived from
 * another, so a code field and its matching label field must be filled separately, in any order.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and does not override equals, hashCode or
 * toString. Two instances holding the same data therefore compare unequal. A new instance starts
 * with every reference field null and both boolean flags false. The same holds for the three
 * nested classes below.
 */
public class SaleUnitInfoBean {

    /**
     * Record key kept as an opaque string. Nothing here checks that it is set or unique, so an
     * instance built empty has a null id.
     */
    private String id;
    /**
     * Primitive flags, so an absent value reads as false rather than null. Their accessors use the
     * isIs prefix, which under the JavaBeans naming rule maps back to the property names
     * isCompanyQuery and isNewRecord.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String remarks;
    /**
     * Creator and updater use different types, CreateByBean and UserBean, so a value read from one
     * cannot be assigned directly to the other.
     */
    private CreateByBean createBy;
    /**
     * Kept as raw text in whatever format the producer used. The bean neither parses nor orders
     * it, so comparing two records by date needs parsing by the caller. The same applies to
     * updateDate, signDate, backTime, cooperationStart and cooperationEnd.
     */
    private String createDate;
    private UserBean updateBy;
    private String updateDate;
    /**
     * Nested objects such as act, expand, contact, company and saleUnitDunUser are held by
     * reference and start null. A chained read such as getCompany() followed by a member call
     * needs a null check first.
     */
    private ActBean act;
    private String processStatus;
    private String saleUnitId;
    private String type;
    private String saleUnitName;
    private String signDate;
    /**
     * Code value paired with expandTypeLabel further down. The two are stored independently, so
     * setting the code never refreshes the label. saleUnitInitiateStatus, isReportRepared and
     * cooperateChannelType follow the same pattern with their Label fields.
     */
    private String expandType;
    private String developerContactTel;
    private String enclosure;
    /**
     * Held as a string, not a boolean, so any text may be stored here. Callers must compare
     * against the exact string they expect, and null is distinct from an empty string.
     */
    private String isInField;
    private String saleUnitDeveloper;
    private String saleUnitAscriptionArea;
    private String saleUnitInitiateStatus;
    private ExpandBean expand;
    private String saleUnitInitiateStatusRemarks;
    private ContactBean contact;
    private String saleUnitLocation;
    private String developerContact;
    private UserBean saleUnitDunUser;
    private String backTime;
    private CompanyBean company;
    private String cooperationStart;
    private String cooperationEnd;
    /**
     * Count-like values selectNum and number are strings, so arithmetic needs parsing. A null or
     * non-numeric value fails only at the caller's parse step, never when stored here.
     */
    private String selectNum;
    private String waitAssignment;
    /**
     * Typed list of SaleRoleListBean, whose accessors sit at the end of the class. It is separate
     * from bindRoleAndPoStringList on the next line, so the two are filled and read independently.
     */
    private List<SaleRoleListBean> bindRoleAndPointList;
    /**
     * Wildcard lists like this one, and those from showBasicPoStringList to poStringHouseNumList,
     * accept any element type. Readers get Object elements and must cast, and the compiler cannot
     * check that a list holds what a caller expects.
     */
    private List<?> bindRoleAndPoStringList;
    /**
     * The four point lists share the element type PointListBean and are stored as given. The
     * setter keeps the caller's list reference and the getter returns that same list, so adding to
     * or removing from a returned list changes this bean's contents.
     */
    private List<PointListBean> basicPointList;
    private List<PointListBean> internalPointList;
    private List<PointListBean> foreignPointList;
    private List<PointListBean> servicePointList;
    private List<BindSaleUnitTypeListBean> bindSaleUnitTypeList;
    private List<?> showBasicPoStringList;
    private List<?> saleUnitInfoList;
    private List<?> poStringTotalPriceList;
    private List<?> poStringHouseNumList;
    private String expandTypeLabel;
    private String isReportRepared;
    private String showAssociationSaleUnitName;
    private String cooperateChannelTypeLabel;
    private String showRRDealdUserName;
    private String saleUnitInitiateStatusLabel;
    private String isReportReparedLabel;
    /**
     * Its accessors are getrRDealdUserId and setrRDealdUserId. Because the first letter after get
     * or set is lowercase, the JavaBeans property name derived from them is rRDealdUserId,
     * matching the field.
     */
    private String rRDealdUserId;
    private String associationSaleUnitIdId;
    private String cooperateChannelType;
    private String number;
    private String material;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public List<?> getBindRoleAndPoStringList() {
        return bindRoleAndPoStringList;
    }

    public void setBindRoleAndPoStringList(List<?> bindRoleAndPoStringList) {
        this.bindRoleAndPoStringList = bindRoleAndPoStringList;
    }

    public List<PointListBean> getBasicPointList() {
        return basicPointList;
    }

    public void setBasicPointList(List<PointListBean> basicPointList) {
        this.basicPointList = basicPointList;
    }

    // Accessors for internalPointList
    public List<PointListBean> getInternalPoStringList() {
        return internalPointList;
    }

    /**
     * With the getter above, this gives the accessor-derived property name internalPoStringList,
     * while the stored field is internalPointList. Mapping by accessors and mapping by fields
     * therefore see different names for the same list.
     */
    public void setInternalPoStringList(List<PointListBean> internalPointList) {
        this.internalPointList = internalPointList;
    }

    public List<PointListBean> getForeignPointList() {
        return foreignPointList;
    }

    public void setForeignPointList(List<PointListBean> foreignPointList) {
        this.foreignPointList = foreignPointList;
    }

    public List<PointListBean> getServicePointList() {
        return servicePointList;
    }

    public void setServicePointList(List<PointListBean> servicePointList) {
        this.servicePointList = servicePointList;
    }

    public List<BindSaleUnitTypeListBean> getBindSaleUnitTypeList() {
        return bindSaleUnitTypeList;
    }

    public void setBindSaleUnitTypeList(List<BindSaleUnitTypeListBean> bindSaleUnitTypeList) {
        this.bindSaleUnitTypeList = bindSaleUnitTypeList;
    }

    public List<?> getShowBasicPoStringList() {
        return showBasicPoStringList;
    }

    public void setShowBasicPoStringList(List<?> showBasicPoStringList) {
        this.showBasicPoStringList = showBasicPoStringList;
    }

    public List<?> getSaleUnitInfoList() {
        return saleUnitInfoList;
    }

    public void setSaleUnitInfoList(List<?> saleUnitInfoList) {
        this.saleUnitInfoList = saleUnitInfoList;
    }

    public List<?> getPoStringTotalPriceList() {
        return poStringTotalPriceList;
    }

    public void setPoStringTotalPriceList(List<?> poStringTotalPriceList) {
        this.poStringTotalPriceList = poStringTotalPriceList;
    }

    public List<?> getPoStringHouseNumList() {
        return poStringHouseNumList;
    }

    public void setPoStringHouseNumList(List<?> poStringHouseNumList) {
        this.poStringHouseNumList = poStringHouseNumList;
    }

    public String getExpandTypeLabel() {
        return expandTypeLabel;
    }

    public void setExpandTypeLabel(String expandTypeLabel) {
        this.expandTypeLabel = expandTypeLabel;
    }

    public String getIsReportRepared() {
        return isReportRepared;
    }

    public void setIsReportRepared(String isReportRepared) {
        this.isReportRepared = isReportRepared;
    }

    public String getShowAssociationSaleUnitName() {
        return showAssociationSaleUnitName;
    }

    public void setShowAssociationSaleUnitName(String showAssociationSaleUnitName) {
        this.showAssociationSaleUnitName = showAssociationSaleUnitName;
    }

    public String getCooperateChannelTypeLabel() {
        return cooperateChannelTypeLabel;
    }

    public void setCooperateChannelTypeLabel(String cooperateChannelTypeLabel) {
        this.cooperateChannelTypeLabel = cooperateChannelTypeLabel;
    }

    public String getShowRRDealdUserName() {
        return showRRDealdUserName;
    }

    public void setShowRRDealdUserName(String showRRDealdUserName) {
        this.showRRDealdUserName = showRRDealdUserName;
    }

    public String getSaleUnitInitiateStatusLabel() {
        return saleUnitInitiateStatusLabel;
    }

    public void setSaleUnitInitiateStatusLabel(String saleUnitInitiateStatusLabel) {
        this.saleUnitInitiateStatusLabel = saleUnitInitiateStatusLabel;
    }

    public String getIsReportReparedLabel() {
        return isReportReparedLabel;
    }

    public void setIsReportReparedLabel(String isReportReparedLabel) {
        this.isReportReparedLabel = isReportReparedLabel;
    }

    public String getrRDealdUserId() {
        return rRDealdUserId;
    }

    public void setrRDealdUserId(String rRDealdUserId) {
        this.rRDealdUserId = rRDealdUserId;
    }

    public String getCooperateChannelType() {
        return cooperateChannelType;
    }

    public void setCooperateChannelType(String cooperateChannelType) {
        this.cooperateChannelType = cooperateChannelType;
    }

    public String getAssociationSaleUnitIdId() {
        return associationSaleUnitIdId;
    }

    public void setAssociationSaleUnitIdId(String associationSaleUnitIdId) {
        this.associationSaleUnitIdId = associationSaleUnitIdId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * Like every list accessor here, this returns the stored reference rather than a copy, and
     * returns null until a list has been set.
     */
    public List<SaleRoleListBean> getBindRoleAndPointList() {
        return bindRoleAndPointList;
    }

    public void setBindRoleAndPointList(List<SaleRoleListBean> bindRoleAndPointList) {
        this.bindRoleAndPointList = bindRoleAndPointList;
    }

    /**
     * One entry of the basic, internal, foreign or service point lists. It holds a period bounded
     * by start and end strings, type and hopsType codes with a label, display tips, a sort key and
     * the nested hopsList of tiers. As a static nested class it can be instantiated on its own,
     * including reflectively, without an enclosing SaleUnitInfoBean.
     */
    public static class PointListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String type;
        /**
         * start and end are free text. Nothing checks that both are present or that start comes
         * before end.
         */
        private String start;
        private String end;
        /**
         * hopsType and hopsTypeLabel are independent strings; the label is not looked up from the
         * code.
         */
        private String hopsType;
        private String totalPriceTip;
        private String houseNumTip;
        /**
         * Sort key stored as a string, so ordering by it compares text. For example, "10" sorts
         * before "9" unless the caller parses both to numbers first.
         */
        private String sort;
        /**
         * Separate time-label strings exist for basic, internal and foreign points, plus a general
         * timeLabel. Each is set on its own, and none falls back to another when null.
         */
        private String basicePoStringTimeLabel;
        private String hopsTypeLabel;
        private String timeLabel;
        /**
         * This field name begins with a capital letter, while its accessors yield the property
         * name stringernalPoStringTimeLabel under the JavaBeans decapitalizing rule. Mapping by
         * field and mapping by accessor therefore see names that differ in case.
         */
        private String StringernalPoStringTimeLabel;
        private String foreignPoStringTimeLabel;
        /**
         * Nested tiers for this point, typed as HopsListBean. HopsListBean's own hopsList is a
         * wildcard list, so any nesting below that level is untyped.
         */
        private List<HopsListBean> hopsList;

        public String getStringernalPoStringTimeLabel() {
            return StringernalPoStringTimeLabel;
        }

        public void setStringernalPoStringTimeLabel(String stringernalPoStringTimeLabel) {
            this.StringernalPoStringTimeLabel = stringernalPoStringTimeLabel;
        }

        public String getForeignPoStringTimeLabel() {
            return foreignPoStringTimeLabel;
        }

        public void setForeignPoStringTimeLabel(String foreignPoStringTimeLabel) {
            this.foreignPoStringTimeLabel = foreignPoStringTimeLabel;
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

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTotalPriceTip() {
            return totalPriceTip;
        }

        public void setTotalPriceTip(String totalPriceTip) {
            this.totalPriceTip = totalPriceTip;
        }

        public String getHopsType() {
            return hopsType;
        }

        public void setHopsType(String hopsType) {
            this.hopsType = hopsType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getBasicePoStringTimeLabel() {
            return basicePoStringTimeLabel;
        }

        public void setBasicePoStringTimeLabel(String basicePoStringTimeLabel) {
            this.basicePoStringTimeLabel = basicePoStringTimeLabel;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getHopsTypeLabel() {
            return hopsTypeLabel;
        }

        public void setHopsTypeLabel(String hopsTypeLabel) {
            this.hopsTypeLabel = hopsTypeLabel;
        }

        public List<HopsListBean> getHopsList() {
            return hopsList;
        }

        public void setHopsList(List<HopsListBean> hopsList) {
            this.hopsList = hopsList;
        }

        public String getHouseNumTip() {
            return houseNumTip;
        }

        public void setHouseNumTip(String houseNumTip) {
            this.houseNumTip = houseNumTip;
        }
    }

    /**
     * One tier inside a PointListBean's hopsList, pairing amounts with point values, all as
     * strings. totalPrice and houseNum sit beside poString, point and several point and time-label
     * fields. No field is derived from another, so totalPrice is not computed from houseNum; each
     * must be set by whoever builds the object.
     */
    public static class HopsListBean {

        /**
         * Numeric quantities held as text. A value such as "1200.50" must be parsed by the caller,
         * and a null or non-numeric string fails only at that parse, not here.
         */
        private String totalPrice;
        private String houseNum;
        /**
         * poString and point are separate fields with separate accessors, as are basicPointA and
         * basicPoStringA. Storing a value in one leaves its counterpart null.
         */
        private String poString;
        private String point;
        private String id;
        private String showName;
        private String type;
        private String hopsType;
        private String hopsTypeLabel;
        private String timeLabel;
        private String basicPointA;
        private String basicPoStringA;
        private String foreignPoStringTimeLabel;
        /**
         * Capitalized field names again, as in PointListBean. The accessors for this field and for
         * StringernalPoString yield the lowercase-initial property names
         * stringernalPoStringTimeLabel and stringernalPoString.
         */
        private String StringernalPoStringTimeLabel;
        private String servicePoStringLabel;
        private String basicePoStringTimeLabel;
        private String foreignpoString;
        private String StringernalPoString;
        /**
         * Primitive flags, so an unset value means false. Their accessors use the same isIs naming
         * as the outer class.
         */
        private boolean isNewRecord;
        /**
         * Wildcard list, unlike PointListBean.hopsList. Elements come back as Object, and nothing
         * restricts what is stored in it.
         */
        private List<?> hopsList;
        private boolean isCompanyQuery;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getBasicPointA() {
            return basicPointA;
        }

        public void setBasicPointA(String basicPointA) {
            this.basicPointA = basicPointA;
        }

        public String getForeignpoString() {
            return foreignpoString;
        }

        public void setForeignpoString(String foreignpoString) {
            this.foreignpoString = foreignpoString;
        }

        public String getForeignPoStringTimeLabel() {
            return foreignPoStringTimeLabel;
        }

        public void setForeignPoStringTimeLabel(String foreignPoStringTimeLabel) {
            this.foreignPoStringTimeLabel = foreignPoStringTimeLabel;
        }

        public String getServicePoStringLabel() {
            return servicePoStringLabel;
        }

        public void setServicePoStringLabel(String servicePoStringLabel) {
            this.servicePoStringLabel = servicePoStringLabel;
        }

        public String getStringernalPoString() {
            return StringernalPoString;
        }

        public void setStringernalPoString(String stringernalPoString) {
            this.StringernalPoString = stringernalPoString;
        }

        public String getStringernalPoStringTimeLabel() {
            return StringernalPoStringTimeLabel;
        }

        public void setStringernalPoStringTimeLabel(String stringernalPoStringTimeLabel) {
            this.StringernalPoStringTimeLabel = stringernalPoStringTimeLabel;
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

        public String getPoString() {
            return poString;
        }

        public void setPoString(String poString) {
            this.poString = poString;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getHopsType() {
            return hopsType;
        }

        public void setHopsType(String hopsType) {
            this.hopsType = hopsType;
        }

        public String getBasicePoStringTimeLabel() {
            return basicePoStringTimeLabel;
        }

        public void setBasicePoStringTimeLabel(String basicePoStringTimeLabel) {
            this.basicePoStringTimeLabel = basicePoStringTimeLabel;
        }

        public String getBasicPoStringA() {
            return basicPoStringA;
        }

        public void setBasicPoStringA(String basicPoStringA) {
            this.basicPoStringA = basicPoStringA;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getHopsTypeLabel() {
            return hopsTypeLabel;
        }

        public void setHopsTypeLabel(String hopsTypeLabel) {
            this.hopsTypeLabel = hopsTypeLabel;
        }

        public List<?> getHopsList() {
            return hopsList;
        }

        public void setHopsList(List<?> hopsList) {
            this.hopsList = hopsList;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }
    }

    /**
     * One entry of bindSaleUnitTypeList: a type code with its typeLabel and a time label, covering
     * the period from start to end. As with the other nested classes, no field is checked or
     * derived.
     */
    public static class BindSaleUnitTypeListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String type;
        /**
         * Period bounds kept as text. Nothing checks that start precedes end, and comparing two
         * periods requires the caller to parse both strings.
         */
        private String start;
        private String end;
        private String saleUnitTypeTimeLabel;
        private String typeLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSaleUnitTypeTimeLabel() {
            return saleUnitTypeTimeLabel;
        }

        public void setSaleUnitTypeTimeLabel(String saleUnitTypeTimeLabel) {
            this.saleUnitTypeTimeLabel = saleUnitTypeTimeLabel;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }
}
