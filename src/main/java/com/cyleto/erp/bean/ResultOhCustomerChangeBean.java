/*
 * Holds a result made of summary counts plus a list of per-record entries, all as plain
 * getter/setter holders with no logic of their own. The outer bean, built on BaseListBean, adds
 * one DataBean. That DataBean carries personal, department and waitAcceptNum Strings and a List of
 * ListBean rows. Each ListBean keeps user, customer, demand and status fields exactly as set, and
 * no field is computed from another. Getters return stored references unchanged, so unset objects
 * and lists stay null and unset booleans stay false.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Extends BaseListBean rather than BaseBean and adds only data, so everything specific to this
 * result must be read through getData().
 */
public class ResultOhCustomerChangeBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Summary wrapper; its three counters are Strings and must be parsed by the caller before any
     * numeric use.
     */
    public static class DataBean {

        private String personal;
        private String department;
        private String waitAcceptNum;
        /**
         * Stored and returned without copying; null when never set, so loops over getList() need a
         * null check.
         */
        private List<ListBean> list;

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getWaitAcceptNum() {
            return waitAcceptNum;
        }

        public void setWaitAcceptNum(String waitAcceptNum) {
            this.waitAcceptNum = waitAcceptNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One record in the list. Workflow state shows up in paired fields such as status/statusText
     * and dealTheState/dealTheStateLabel, and setting one member of a pair never updates the
     * other.
     */
    public static class ListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Here createBy is a UserBean, unlike ReverseApplyBean in the offset-account result, where
         * it is a CreateByBean.
         */
        private UserBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        /**
         * customerId is a separate String from the nested customer object, so the two are not kept
         * in sync by this class.
         */
        private String customerId;
        private String fromUser;
        private String fromUserName;
        private String toUser;
        private String status;
        private String saleDealStatus;
        private CustomerBean customer;
        private String timeOut;
        private String mobileToUser;
        private DemandBean demand;
        private String pkbLinkageId;
        /**
         * A primitive boolean, so an absent value reads as false, not null.
         */
        private boolean masterFlag;
        /**
         * All four lists use a wildcard element type, so elements come back as Object and have to
         * be cast by the reader.
         */
        private List<?> phoneList;
        private List<?> allOfficeIds;
        private List<?> allUserIds;
        private List<?> masterOfficeIds;
        private String statusText;
        /**
         * The displayed text and the raw dealTheState value are stored independently; code that
         * changes the state should set both.
         */
        private String dealTheStateLabel;
        private String dealTheState;
        private String acceptedTime;
        /**
         * Defaults to false when never set; accessed through isReturnChangeCustomer rather than a
         * get-prefixed method.
         */
        private boolean returnChangeCustomer;
        /**
         * Shares its name with DataBean.personal and department, but these are per-record fields
         * with no link to the summary values.
         */
        private String personal;
        private String department;
        private String mobileAcceptTime;
        private String transferTime;

        public String getSaleDealStatus() {
            return saleDealStatus;
        }

        public void setSaleDealStatus(String saleDealStatus) {
            this.saleDealStatus = saleDealStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named with a doubled "is" because the field itself is isCompanyQuery; bean introspection
         * therefore reports the property as isCompanyQuery.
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

        public UserBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(UserBean createBy) {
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

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getFromUser() {
            return fromUser;
        }

        public void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public boolean isMasterFlag() {
            return masterFlag;
        }

        public void setMasterFlag(boolean masterFlag) {
            this.masterFlag = masterFlag;
        }

        public String getMobileToUser() {
            return mobileToUser;
        }

        public void setMobileToUser(String mobileToUser) {
            this.mobileToUser = mobileToUser;
        }

        /**
         * The time fields (timeOut, mobileAcceptTime, transferTime, acceptedTime) are all Strings,
         * and no format or ordering between them is enforced here.
         */
        public String getMobileAcceptTime() {
            return mobileAcceptTime;
        }

        public void setMobileAcceptTime(String mobileAcceptTime) {
            this.mobileAcceptTime = mobileAcceptTime;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getDealTheStateLabel() {
            return dealTheStateLabel;
        }

        public void setDealTheStateLabel(String dealTheStateLabel) {
            this.dealTheStateLabel = dealTheStateLabel;
        }

        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        public String getPkbLinkageId() {
            return pkbLinkageId;
        }

        public void setPkbLinkageId(String pkbLinkageId) {
            this.pkbLinkageId = pkbLinkageId;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getAllOfficeIds() {
            return allOfficeIds;
        }

        public void setAllOfficeIds(List<?> allOfficeIds) {
            this.allOfficeIds = allOfficeIds;
        }

        public List<?> getAllUserIds() {
            return allUserIds;
        }

        public void setAllUserIds(List<?> allUserIds) {
            this.allUserIds = allUserIds;
        }

        public List<?> getMasterOfficeIds() {
            return masterOfficeIds;
        }

        public void setMasterOfficeIds(List<?> masterOfficeIds) {
            this.masterOfficeIds = masterOfficeIds;
        }

        public String getDealTheState() {
            return dealTheState;
        }

        public void setDealTheState(String dealTheState) {
            this.dealTheState = dealTheState;
        }

        public String getAcceptedTime() {
            return acceptedTime;
        }

        public void setAcceptedTime(String acceptedTime) {
            this.acceptedTime = acceptedTime;
        }

        public boolean isReturnChangeCustomer() {
            return returnChangeCustomer;
        }

        public void setReturnChangeCustomer(boolean returnChangeCustomer) {
            this.returnChangeCustomer = returnChangeCustomer;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }
    }
}
