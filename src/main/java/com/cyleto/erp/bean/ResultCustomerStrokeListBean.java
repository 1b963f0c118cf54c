/*
 * Holds one list-style result as plain mutable data with no logic of its own. The outer class adds
 * a single DataBean to what it inherits from BaseListBean. DataBean carries a user object, an
 * office id string, eight statistic strings and a list of ListBean rows. Values go in only through
 * setters and come out only through getters, which store or return the exact reference given, so
 * nothing is copied, checked or derived. Objects not yet set read as null and the two row flags
 * read as false, and no method depends on another having been called first.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultCustomerStrokeListBean extends BaseListBean{

    /**
     * The single payload object, null until setData is called, so code reading getData() on a
     * fresh instance has to handle null itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created and filled without an enclosing
     * ResultCustomerStrokeListBean instance and attached afterwards through setData.
     */
    public static class DataBean {

        private UserBean currentUser;
        /**
         * Kept as one String rather than a list, so joining or splitting several ids is left to
         * callers and no separator is assumed here.
         */
        private String officeIds;
        /**
         * The eight statics fields are independent strings with no relation kept between them.
         * Their accessors are declared below in a different order from the fields, which has no
         * effect on behaviour.
         */
        private String staticsOne;
        private String staticsTwo;
        private String staticsThree;
        private String staticsFour;
        private String staticsFive;
        private String staticsSix;
        private String staticsSeven;
        private String staticsEight;
        /**
         * Rows of the result, which may be null or empty. getList returns this same list object,
         * so a change made through it is seen by every holder of this DataBean.
         */
        private List<ListBean> list;

        public String getOfficeIds() {
            return officeIds;
        }

        public void setOfficeIds(String officeIds) {
            this.officeIds = officeIds;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public String getStaticsFour() {
            return staticsFour;
        }

        public void setStaticsFour(String staticsFour) {
            this.staticsFour = staticsFour;
        }

        public String getStaticsSix() {
            return staticsSix;
        }

        public void setStaticsSix(String staticsSix) {
            this.staticsSix = staticsSix;
        }

        public String getStaticsFive() {
            return staticsFive;
        }

        public void setStaticsFive(String staticsFive) {
            this.staticsFive = staticsFive;
        }

        public String getStaticsEight() {
            return staticsEight;
        }

        public void setStaticsEight(String staticsEight) {
            this.staticsEight = staticsEight;
        }

        public String getStaticsOne() {
            return staticsOne;
        }

        public void setStaticsOne(String staticsOne) {
            this.staticsOne = staticsOne;
        }

        public String getStaticsTwo() {
            return staticsTwo;
        }

        public void setStaticsTwo(String staticsTwo) {
            this.staticsTwo = staticsTwo;
        }

        public String getStaticsThree() {
            return staticsThree;
        }

        public void setStaticsThree(String staticsThree) {
            this.staticsThree = staticsThree;
        }

        public String getStaticsSeven() {
            return staticsSeven;
        }

        public void setStaticsSeven(String staticsSeven) {
            this.staticsSeven = staticsSeven;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One row of the list. It is static and independent of DataBean, which refers to it only
     * through its list field.
     */
    public static class ListBean {
        private String id;
        /**
         * Primitive booleans default to false, so a row never reports these flags as unknown,
         * unlike the String fields, which stay null until set.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * The creator and updater are held as two different types, CreateByBean and UserBean, so
         * code that handles both has to treat them separately.
         */
        private CreateByBean createBy;
        /**
         * Dates and times on a row, such as createDate, alertTime, arrivalTime and sureTime, are
         * raw text, and no parsing or format check happens in this class.
         */
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private String demandId;
        private String opId;//OP
        private String opName;
        private String type;//类型
        private String alertTime;//提醒时间
        private String customerName;//客户名
        private String readFlag;//阅读状态
        private String memoType;
        private String destination;//目的地
        private String transport;//交通工具
        private String arrivalTime;//到达时间
        private String schedulStatus;//接送状态
        /**
         * typeLabel, transportLabel and schedulStatusLabel are separate stored fields. Setting
         * type, transport or schedulStatus does not update them, so both must be set if they are
         * to agree.
         */
        private String typeLabel;//类型内容
        /**
         * A nested customer object that is null unless set. customerName and companyName on this
         * row are stored separately and are not read from it.
         */
        private ResultCustomerBean saleCustomer;
        private String companyName;
        private String transportLabel;
        private String schedulStatusLabel;
        private String flightNumber;//航班号
        private String sureTime;
        private String customerType;//客户类型

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessor names keep the field's own "is" prefix, giving isIsCompanyQuery and
         * setIsCompanyQuery. Any code matching accessors by name has to use these exact forms.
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

        /**
         * Returns the stored UserBean itself, so changing it through this reference also changes
         * the row's updater.
         */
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

        public String getDemandId() {
            return demandId;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public String getOpId() {
            return opId;
        }

        public void setOpId(String opId) {
            this.opId = opId;
        }

        public String getOpName() {
            return opName;
        }

        public void setOpName(String opName) {
            this.opName = opName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getReadFlag() {
            return readFlag;
        }

        public void setReadFlag(String readFlag) {
            this.readFlag = readFlag;
        }

        public String getMemoType() {
            return memoType;
        }

        public void setMemoType(String memoType) {
            this.memoType = memoType;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getSchedulStatus() {
            return schedulStatus;
        }

        public void setSchedulStatus(String schedulStatus) {
            this.schedulStatus = schedulStatus;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public ResultCustomerBean getSaleCustomer() {
            return saleCustomer;
        }

        public void setSaleCustomer(ResultCustomerBean saleCustomer) {
            this.saleCustomer = saleCustomer;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTransportLabel() {
            return transportLabel;
        }

        public void setTransportLabel(String transportLabel) {
            this.transportLabel = transportLabel;
        }

        public String getSchedulStatusLabel() {
            return schedulStatusLabel;
        }

        public void setSchedulStatusLabel(String schedulStatusLabel) {
            this.schedulStatusLabel = schedulStatusLabel;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getSureTime() {
            return sureTime;
        }

        public void setSureTime(String sureTime) {
            this.sureTime = sureTime;
        }

        public String getCustomerType() {
            return customerType;
        }

        /**
         * Like every setter in this class, stores the value as given, including null or empty
         * text.
         */
        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

    }

}
