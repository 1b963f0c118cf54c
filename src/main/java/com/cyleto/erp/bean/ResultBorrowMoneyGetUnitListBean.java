/*
 * Models a response carrying sale units: data holds a DataBean whose saleUnitList holds
 * SaleUnitListBean entries. Each entry is a plain holder of an id, display fields, counts and
 * totals kept as strings, and ten wildcard lists, with one getter and setter per field and no
 * logic. Nothing is filled on construction, so data, the list and each entry field stay null, or
 * false for the booleans, until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultBorrowMoneyGetUnitListBean extends BaseBean{


    /**
     * Null until set, so getData().getSaleUnitList() needs a check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the unit list; an entry is reached as getData().getSaleUnitList().get(i).
     */
    public static class DataBean {
        private List<SaleUnitListBean> saleUnitList;

        public List<SaleUnitListBean> getSaleUnitList() {
            return saleUnitList;
        }

        public void setSaleUnitList(List<SaleUnitListBean> saleUnitList) {
            this.saleUnitList = saleUnitList;
        }
    }

    /**
     * One sale unit, stored as given; its counts and totals are not checked against each other.
     */
    public static class SaleUnitListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        private String name;
        private String timeLabel;
        /**
         * selectNum, waitAssignment, limitCount, dunCount and canCommissionCount are strings, so
         * comparing them needs parsing first: compared as text, "10" sorts before "9".
         */
        private String selectNum;
        private String waitAssignment;
        private String limitCount;
        private String dunCount;
        private String canCommissionCount;
        /**
         * Stored as a string, so using it as a number of milliseconds needs Long.parseLong, which
         * throws NumberFormatException on null, empty or non-numeric text.
         */
        private String cooperationEndMillis;
        private String totalPriceTem;
        private String houseNumTem;
        /**
         * One string, not a list; this class does no splitting of it.
         */
        private String officeIds;
        /**
         * Ten wildcard lists follow; with List<?> their elements read only as Object, and callers
         * must cast to whatever type the data holds.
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBean rules, isIsCompanyQuery exposes a boolean property named isCompanyQuery;
         * renaming the getter changes that property name.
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

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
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

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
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

        public String getOfficeIds() {
            return officeIds;
        }

        public void setOfficeIds(String officeIds) {
            this.officeIds = officeIds;
        }

        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        /**
         * Stores the given list reference, so the caller's list and this bean share contents; the
         * other list setters behave the same way.
         */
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
