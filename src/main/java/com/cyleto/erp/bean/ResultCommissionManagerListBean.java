/*
 * Holds one list result: a DataBean that pairs a saleUnitCount String with a list of ListBean
 * rows. Each row carries identifiers, counters and dates as Strings, two object references and ten
 * untyped lists. Values are stored and returned unchanged, with no calculation or validation.
 * References default to null and booleans to false until set. The outer class extends BaseListBean
 * and adds only the data field.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultCommissionManagerListBean extends BaseListBean {

    /**
     * Null until setData runs, so getData().getList() may be null at either level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and distinct from ResultCommissionFollowBean.DataBean, despite the shared
     * simple name.
     */
    public static class DataBean {

        /**
         * Held as text and stored separately from list, so nothing makes it equal to list.size().
         * For example, a count of "5" can sit beside a list of three rows.
         */
        private String saleUnitCount;

        private List<ListBean> list;

        public String getSaleUnitCount() {
            return saleUnitCount;
        }

        public void setSaleUnitCount(String saleUnitCount) {
            this.saleUnitCount = saleUnitCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One row of list. selectNum, waitAssignment, limitCount, dunCount and canCommissionCount are
     * Strings. Summing or sorting them requires parsing, and as plain text "10" sorts before "9".
     */
    public static class ListBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String id;
        private ActBean act;
        private String name;
        private String timeLabel;
        private String developer;
        private UserBean dunUser;
        private String selectNum;
        private String waitAssignment;
        private String limitCount;
        private String dunCount;
        private String canCommissionCount;
        private String commissionFlowContent;
        private String commissionFlowDate;
        /**
         * Stored as a String despite the numeric-sounding name. Using it as a number requires
         * parsing, with null and non-numeric text handled first.
         */
        private String cooperationEndMillis;
        private String totalPriceTem;
        private String houseNumTem;
        /**
         * Each of the ten list fields uses the wildcard List<?>. Elements can be read only as
         * Object, and nothing but null can be added through these references. Callers must cast
         * elements to whatever type they expect, and a wrong cast fails only at run time.
         */
        private List<?> bindRoleAndPointList;
        private List<?> basicPointList;

        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;

        /**
         * The lists from bindSaleUnitTypeList through pointHouseNumList follow the same rules:
         * untyped, null unless set, and returned by reference.
         */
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

        /**
         * act and dunUser are object references that stay null until their setters run.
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

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public UserBean getDunUser() {
            return dunUser;
        }

        public void setDunUser(UserBean dunUser) {
            this.dunUser = dunUser;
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

        public String getCommissionFlowContent() {
            return commissionFlowContent;
        }

        public void setCommissionFlowContent(String commissionFlowContent) {
            this.commissionFlowContent = commissionFlowContent;
        }

        public String getCommissionFlowDate() {
            return commissionFlowDate;
        }

        public void setCommissionFlowDate(String commissionFlowDate) {
            this.commissionFlowDate = commissionFlowDate;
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

        /**
         * Returns the stored list itself, so changes made through it alter this row.
         */
        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        /**
         * Accepts a list of any element type and stores it without checking its contents or
         * copying it.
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
