/*
 * Holds a paged list result: the outer object keeps one DataBean, and that DataBean keeps a list
 * of ListBean rows. Callers reach a row through getData().getList().get(i), where each step can
 * return null. ListBean is declared beside DataBean rather than inside it, so outside code names
 * it ResultSaleUnitInfoApprovalListBean.ListBean. Every accessor stores or returns the given
 * reference without copying or checking, and number-like values such as selectNum are held as
 * text.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Here data is one object that wraps the row list, not the list itself, so reading rows needs the
 * extra getList step.
 */
public class ResultSaleUnitInfoApprovalListBean extends BaseListBean {


    /**
     * success : true
     * pageNo : 1
     * pageSize : 10
     * count : 1
     * first : 1
     * last : 1
     * param : {}
     * next : 2
     * message : 获取数据成功
     */

    private DataBean data;

    /**
     * None of the keys listed in the sample block above is declared in this class, which holds
     * only data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper level only: holds the row list and nothing else.
     */
    public static class DataBean {
        /**
         * Null until setList is called; setList keeps the caller's list object rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One row. The sample sends each of its five list keys as an empty array. Fields such as
     * status, saleUnitId, typeLabel and totalPriceTem are declared although the sample lacks them,
     * and they read null until set.
     */
    public static class ListBean {
        /**
         * id : fb8e0321a9d84726aea03dc0ade7af39
         * isCompanyQuery : false
         * isNewRecord : false
         * createDate : 1508754680000
         * updateDate : 1508754843000
         * act : {"taskId":"acfaa8650b0a4e698d5c208f6f2d706a","procInsId":"7960697f96d045189ef986effdb793cf","procDefId":"","notify":false,"flag":"","auto":false,"executeResult":"","owner":true,"taskName":"审核服务资质","taskDefKey":"audit","procDefKey":"","status":""}
         * processInstanceId :
         * selectNum : 0
         * waitAssignment : 待分配
         * internalPointList : []
         * bindSaleUnitTypeList : []
         * bindRoleAndPointList : []
         * servicePointList : []
         * foreignPointList : []
         */

        private String id;
        /**
         * Primitive flags read false until set, while all other fields read null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * In the sample the act object carries its own procInsId value while processInstanceId is
         * empty. act, processInstanceId and procInsId are set independently, and none is copied
         * into another here.
         */
        private ActBean act;
        private String processInstanceId;
        private String saleUnitName;
        private CompanyBean company;
        /**
         * Sample 0 is text; Integer.parseInt gives 0 for it but throws on null or empty input.
         */
        private String selectNum;
        /**
         * The sample value is words, not a number or boolean, so it can only be compared as text.
         */
        private String waitAssignment;

        /**
         * List<?> fields: the element type is unknown here, so elements come back as Object and
         * callers must cast.
         */
        private List<?> internalPointList;
        private List<?> bindRoleAndPointList;
        private List<?> servicePointList;
        private List<?> foreignPointList;
        private List<?> basicPointList;
        private List<?> showBasicPointList;
        private List<?> bindSaleUnitTypeList;
        private List<?> saleUnitInfoList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;
        private String typeLabel;
        /**
         * Kept as text; use Double.parseDouble if the value may carry a decimal point, since
         * Integer.parseInt throws on one.
         */
        private String totalPriceTem;
        /**
         * Plain String; no set of allowed values is checked here.
         */
        private String status;
        private String saleUnitId;
        private String procInsId;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSaleUnitId() {
            return saleUnitId;
        }

        public void setSaleUnitId(String saleUnitId) {
            this.saleUnitId = saleUnitId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named with the is prefix on the full field name; JavaBeans rules pair it with
         * setIsCompanyQuery as a property named isCompanyQuery.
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

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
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

        public List<?> getInternalPointList() {
            return internalPointList;
        }

        public void setInternalPointList(List<?> internalPointList) {
            this.internalPointList = internalPointList;
        }

        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        public List<?> getServicePointList() {
            return servicePointList;
        }

        public void setServicePointList(List<?> servicePointList) {
            this.servicePointList = servicePointList;
        }

        public List<?> getForeignPointList() {
            return foreignPointList;
        }

        public void setForeignPointList(List<?> foreignPointList) {
            this.foreignPointList = foreignPointList;
        }

        public List<?> getBasicPointList() {
            return basicPointList;
        }

        public void setBasicPointList(List<?> basicPointList) {
            this.basicPointList = basicPointList;
        }

        /**
         * Returns this row's own procInsId field, not the one inside act.
         */
        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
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
         * Returned as stored; nothing derives it from another field.
         */
        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getTotalPriceTem() {
            return totalPriceTem;
        }

        public void setTotalPriceTem(String totalPriceTem) {
            this.totalPriceTem = totalPriceTem;
        }


    }
}
