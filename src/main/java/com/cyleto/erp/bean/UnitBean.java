/*
 * Plain data holder for a unit record. It stores values in private fields behind getter and setter
 * pairs and does no parsing or checking of its own. Counts, prices and times are kept as strings,
 * and the list fields are untyped, so callers decide what element type each list holds and must
 * cast on read.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * No constructor sets defaults, so every String, list and bean field starts as null and both
 * booleans start as false until a setter runs.
 */
public class UnitBean {
    private BuildingBean building;
    private String unitFlag;
    private String showName;
    /**
     * limitCount, like selectNum and waitAssignment, is a number held as text; callers parse it
     * and must deal with null or non-numeric values themselves.
     */
    private String limitCount;
    private boolean isCompanyQuery;
    private ActBean act;
    private String totalPriceTem;
    private String houseNumTem;

    /**
     * These fields are List<?>, so a list of any element type can be stored. Through such a
     * reference callers can add nothing but null, and what they read must be cast.
     */
    private List<?> servicePointList;
    private List<?> showBasicPointList;
    private List<?> pointTotalPriceList;
    private List<?> pointHouseNumList;

    private boolean isNewRecord;
    private String saleUnitBindRoleId;
    private String id;
    private String name;
    /**
     * 已选单元数量
     */
    private String selectNum;
    /**
     * 待分配单元数量
     */
    private String waitAssignment;
    private String timeLabel;
    /**
     * 合作到期时间
     */
    private String cooperationEndMillis;

    private List<?> basicPointList;
    private List<?> internalPointList;
    private List<?> foreignPointList;
    private List<?> bindRoleAndPointList;
    private List<?> bindSaleUnitTypeList;

    /**
     * Getters hand back the stored references themselves, so changing a returned BuildingBean,
     * ActBean or list changes the state held here.
     */
    public BuildingBean getBuilding() {
        return building;
    }

    public void setBuilding(BuildingBean building) {
        this.building = building;
    }

    public String getUnitFlag() {
        return unitFlag;
    }

    public void setUnitFlag(String unitFlag) {
        this.unitFlag = unitFlag;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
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



    public List<?> getServicePointList() {
        return servicePointList;
    }

    /**
     * Setters keep the caller's list object itself, so later changes the caller makes to it show
     * through the matching getter; this holds for every list setter.
     */
    public void setServicePointList(List<?> servicePointList) {
        this.servicePointList = servicePointList;
    }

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

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getSaleUnitBindRoleId() {
        return saleUnitBindRoleId;
    }

    public void setSaleUnitBindRoleId(String saleUnitBindRoleId) {
        this.saleUnitBindRoleId = saleUnitBindRoleId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This pair and isNewRecord/setNewRecord read and write the same single field, so a change
     * through either pair is seen by the other.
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

    public List<?> getBindRoleAndPointList() {
        return bindRoleAndPointList;
    }

    public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
        this.bindRoleAndPointList = bindRoleAndPointList;
    }

    public List<?> getBindSaleUnitTypeList() {
        return bindSaleUnitTypeList;
    }

    public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
        this.bindSaleUnitTypeList = bindSaleUnitTypeList;
    }
}
