/*
 * Holds one sale unit's data as a mutable bean that a caller or mapper fills through setters and
 * reads back through getters. There is a getter and setter for every field, and isNewRecord has
 * two pairs. No method computes, validates or converts anything: each setter stores its argument
 * as given and each getter returns the stored value or reference. Related fields are therefore
 * never kept in step here. Counts, dates and coordinates are held as strings and several lists are
 * untyped, so callers parse and cast at the point of use.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every object, string and list
 * field null and both booleans false. Code reading a fresh or partly filled instance must expect
 * null from every non-boolean getter, including the list getters.
 */
public class SaleUnitBean {

    private ActBean act;
    /**
     * Coordinates are kept as one string and nothing here splits or checks it. It is also
     * independent of location, so updating one leaves the other as it was.
     */
    private String          lngLat;
    private String          remarks;
    private String          updateDate;
    private String          id;
    private UserBean updateBy;
    private UserBean dunUser;
    private ContactBean     contact;
    private SaleUnitDictBean   saleUnitDict;
    /**
     * Counts in this class (dunCount, selectNum, canCommissionCount, limitCount) are strings, so a
     * blank or non-numeric value is stored without complaint. For example, "3" and "03" are
     * different values here; parse them where they are used.
     */
    private String          dunCount;
    private CreateByBean createBy;
    private String          cooperationEnd;
    private String          location;
    private String          selectNum;
    private String          name;
    private String          ascriptionArea;
    /**
     * The status, its label and its remarks have separate setters. Calling setInitiateStatus does
     * not refresh initiateStatusLabel, so a caller that changes the status must set the label too
     * or the two will disagree.
     */
    private String          initiateStatus;
    private String          initiateStatusRemarks;
    private String          initiateStatusLabel;
    private CompanyBean company;
    private String developer;
    /**
     * This is a separate string from cooperationEnd, with no conversion between them. Setting one
     * leaves the other unchanged, and parsing it as a long is up to the caller.
     */
    private String          cooperationEndMillis;
    /**
     * Unlike the List<?> fields, this list and bindRoleAndPointList have a declared element type,
     * so their elements come back typed without a cast.
     */
    private List<SaleUnitInfoBean>     saleUnitInfoList;
    private String canCommissionCount;
    private String limitCount;
    private List<SaleRoleListBean>     bindRoleAndPointList;
    private String createDate;
    /**
     * With List<?> the compiler knows no element type. The setter accepts a list of any element
     * type and reads yield Object, so a wrong element type shows up only when a caller casts an
     * element. The same holds for every other List<?> field below.
     */
    private List<?> basicPointList;
    private List<?> internalPointList;
    private List<?> foreignPointList;
    private List<?> bindSaleUnitTypeList;
    private String waitAssignment;
    private String showName;
    private String timeLabel;
    /**
     * Two accessor pairs read and write this one field. Under JavaBeans naming,
     * isIsNewRecord/setIsNewRecord describe a property "isNewRecord" and isNewRecord/setNewRecord
     * a property "newRecord". A value written through either pair reads back through both.
     */
    private boolean isNewRecord;
    /**
     * Its accessors isCompanyQuery/setCompanyQuery give the JavaBeans property name
     * "companyQuery", while the field itself is named isCompanyQuery. Field-based and
     * accessor-based mapping therefore see different names.
     */
    private boolean isCompanyQuery;
    private List<?> servicePointList;
    private List<?> showBasicPointList;
    /**
     * These two strings are stored independently of pointTotalPriceList and pointHouseNumList.
     * Nothing here totals the lists into them or checks that they agree.
     */
    private String  totalPriceTem;
    private String  houseNumTem;
    /**
     * User ids and user names are each one string with no splitting here. Keeping an id and its
     * name at matching positions is left to whoever sets them, and the same applies to officeIds
     * and officeNames.
     */
    private String userIds;
    private String userNames;
    private List<?> pointTotalPriceList;
    private List<?> pointHouseNumList;
    private String officeIds;
    private String officeNames;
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

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getInitiateStatus() {
        return initiateStatus;
    }

    public void setInitiateStatus(String initiateStatus) {
        this.initiateStatus = initiateStatus;
    }

    public String getInitiateStatusRemarks() {
        return initiateStatusRemarks;
    }

    public void setInitiateStatusRemarks(String initiateStatusRemarks) {
        this.initiateStatusRemarks = initiateStatusRemarks;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public UserBean getDunUser() {
        return dunUser;
    }

    public void setDunUser(UserBean dunUser) {
        this.dunUser = dunUser;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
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

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public SaleUnitDictBean getSaleUnitDict() {
        return saleUnitDict;
    }

    public void setSaleUnitDict(SaleUnitDictBean saleUnitDict) {
        this.saleUnitDict = saleUnitDict;
    }

    public String getInitiateStatusLabel() {
        return initiateStatusLabel;
    }

    public void setInitiateStatusLabel(String initiateStatusLabel) {
        this.initiateStatusLabel = initiateStatusLabel;
    }

    public String getDunCount() {
        return dunCount;
    }

    public void setDunCount(String dunCount) {
        this.dunCount = dunCount;
    }

    public String getCanCommissionCount() {
        return canCommissionCount;
    }

    public void setCanCommissionCount(String canCommissionCount) {
        this.canCommissionCount = canCommissionCount;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public String getCooperationEnd() {
        return cooperationEnd;
    }

    public void setCooperationEnd(String cooperationEnd) {
        this.cooperationEnd = cooperationEnd;
    }

    /**
     * The getter returns the stored list reference itself, and the setter keeps whatever reference
     * it is given. Adding to or removing from the returned list therefore changes this bean's
     * contents, and the same holds for every list getter here.
     */
    public List<SaleUnitInfoBean> getSaleUnitInfoList() {
        return saleUnitInfoList;
    }

    public void setSaleUnitInfoList(List<SaleUnitInfoBean> saleUnitInfoList) {
        this.saleUnitInfoList = saleUnitInfoList;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This accessor and setIsNewRecord share the isNewRecord field with isNewRecord() and
     * setNewRecord. Changing the field here also changes the other pair's view.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public String getCooperationEndMillis() {
        return cooperationEndMillis;
    }

    public void setCooperationEndMillis(String cooperationEndMillis) {
        this.cooperationEndMillis = cooperationEndMillis;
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

    public List<SaleRoleListBean> getBindRoleAndPointList() {
        return bindRoleAndPointList;
    }

    public void setBindRoleAndPointList(List<SaleRoleListBean> bindRoleAndPointList) {
        this.bindRoleAndPointList = bindRoleAndPointList;
    }

    public List<?> getBindSaleUnitTypeList() {
        return bindSaleUnitTypeList;
    }

    public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
        this.bindSaleUnitTypeList = bindSaleUnitTypeList;
    }

    /**
     * This accessor reads the same boolean as isIsNewRecord. For example, after
     * setIsNewRecord(true) this returns true, and after setNewRecord(false) isIsNewRecord returns
     * false.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    /**
     * The setter assigns without a this. prefix because its parameter is named companyQuery and
     * does not shadow the isCompanyQuery field.
     */
    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public String getTotalPriceTem() {
        return totalPriceTem;
    }

    public void setTotalPriceTem(String totalPriceTem) {
        this.totalPriceTem = totalPriceTem;
    }

    public String getHouseNumTem() {
        return houseNumTem;
    }

    public void setHouseNumTem(String houseNumTem) {
        this.houseNumTem = houseNumTem;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    public List<?> getServicePointList() {
        return servicePointList;
    }

    public void setServicePointList(List<?> servicePointList) {
        this.servicePointList = servicePointList;
    }

    /**
     * This list is stored separately from basicPointList. Setting one does not copy into or filter
     * the other, so a caller that needs both filled must set each.
     */
    public List<?> getShowBasicPointList() {
        return showBasicPointList;
    }

    public void setShowBasicPointList(List<?> showBasicPointList) {
        this.showBasicPointList = showBasicPointList;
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
     * remarks is a general field distinct from initiateStatusRemarks, and writing one never
     * touches the other.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOfficeNames() {
        return officeNames;
    }

    /**
     * officeNames is stored apart from officeIds. Replacing one without the other leaves the pair
     * out of step, because no method here rebuilds either from the other.
     */
    public void setOfficeNames(String officeNames) {
        this.officeNames = officeNames;
    }
}
