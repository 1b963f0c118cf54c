/*
 * Carries a two-level result object with no logic of its own: the outer bean holds one DataBean,
 * and that DataBean holds three summary strings plus a list of ListBean records. Each ListBean is
 * a flat record of strings, booleans, nested beans and untyped lists, reached only through plain
 * getters and setters. Every getter returns the stored reference as is, and every setter stores
 * its argument without checks. Callers that change a returned list or nested bean therefore change
 * the bean itself. Reference fields stay null and boolean fields stay false until a setter assigns
 * them.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds one payload slot to whatever BaseListBean provides; getData returns null until setData has
 * run, so callers must check it before reaching the counts or the list.
 */
public class ResultOhDeptCustomerChangeBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload wholesale; nothing from a previous DataBean is merged or kept.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The summary strings and the record list are independent, so nothing checks that they agree;
     * officeWaitAcceptNum can read "5" while list holds two entries.
     */
    public static class DataBean {
        /**
         * Count-like values are stored as text, so arithmetic needs parsing, e.g.
         * Integer.parseInt("12") gives 12, and null or non-digit text makes that call throw.
         */
        private String officeWaitAcceptNum;
        /**
         * Shares its name with ListBean.personal further down, but the two are separate fields;
         * setting either leaves the other unchanged.
         */
        private String personal;
        private String department;
        private List<ListBean> list;

        public String getOfficeWaitAcceptNum() {
            return officeWaitAcceptNum;
        }

        public void setOfficeWaitAcceptNum(String officeWaitAcceptNum) {
            this.officeWaitAcceptNum = officeWaitAcceptNum;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes what
         * later callers read; it is null until setList runs, which is a different state from an
         * empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list object itself, so later edits the caller makes to that list
         * show up here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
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

    /**
     * One record of DataBean.list. ResultOhDeptProjectListBean also nests types named ListBean and
     * DataBean, so code importing both must qualify them by outer class.
     */
    public static class ListBean {

        private String id;
        /**
         * Primitive booleans start as false, so a record whose setter never ran reads the same as
         * an explicit false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private UserBean createBy;
        /**
         * Date and time fields in this record are unchecked strings; comparing them as text only
         * follows time order when every value uses one zero-padded format, since "9:00" sorts
         * after "10:00".
         */
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        /**
         * customerId and the nested customer bean are set separately, and nothing here keeps
         * customerId equal to any id held inside customer.
         */
        private String customerId;
        /**
         * fromUser, fromUserName and fromUserStatus form one group, and toUser, toUserName and
         * toUserStatus form another; each value is set alone, so a name can be present while its
         * id is null.
         */
        private String fromUser;
        /**
         * Raw status value; statusText is stored on its own and is never derived from this field
         * here, so updating one leaves the other as it was.
         */
        private String status;
        private CustomerBean customer;
        private String timeOut;
        private String fromUserName;
        private String fromUserStatus;
        private boolean masterFlag;
        private OfficeBean customerOwnerOffice;
        private String mobileToUser;
        private String mobileAcceptTime;
        private String transferTime;
        private String statusText;//交客状态对应的文本（已通过、未通过、待接客等等）
        /**
         * Display text paired with dealTheState further down; no code here maps one to the other,
         * so each must be set.
         */
        private String dealTheStateLabel;//是否成交
        private String pkbLinkageId;
        private DemandBean demand;//客户需求
        //流转跟进字段
        private String endFollowDate;//最新跟进日期
        private String toUser;
        private String acceptedTime;
        private String toUserStatus;
        private String toUserName;
        /**
         * Wildcard lists yield Object on read, and the compiler accepts only null for add, so
         * callers cast each element or swap the whole list through its setter.
         */
        private List<?> phoneList;
        //权限
        private List<?> allOfficeIds;
        /**
         * These id lists are only carried; the bean runs no check of any user or office against
         * them.
         */
        private List<?> allUserIds;
        private List<?> masterOfficeIds;//接客主体

        private String dealTheState;//是否成交
        private String saleDealStatus;//成交状态
        /**
         * Record-level counterpart of DataBean.personal; both exist, and which one a screen reads
         * is left to the caller.
         */
        private String personal;//个人的列表数量合计
        private String department;//部门待接客的数量

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * JavaBeans introspection strips the leading is from the getter name, so the doubled Is
         * gives the property name isCompanyQuery, which matches the field.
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

        public String getFromUserStatus() {
            return fromUserStatus;
        }

        public void setFromUserStatus(String fromUserStatus) {
            this.fromUserStatus = fromUserStatus;
        }

        public boolean isMasterFlag() {
            return masterFlag;
        }

        public void setMasterFlag(boolean masterFlag) {
            this.masterFlag = masterFlag;
        }

        public OfficeBean getCustomerOwnerOffice() {
            return customerOwnerOffice;
        }

        public void setCustomerOwnerOffice(OfficeBean customerOwnerOffice) {
            this.customerOwnerOffice = customerOwnerOffice;
        }

        public String getMobileToUser() {
            return mobileToUser;
        }

        public void setMobileToUser(String mobileToUser) {
            this.mobileToUser = mobileToUser;
        }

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

        public String getPkbLinkageId() {
            return pkbLinkageId;
        }

        public void setPkbLinkageId(String pkbLinkageId) {
            this.pkbLinkageId = pkbLinkageId;
        }

        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        public String getEndFollowDate() {
            return endFollowDate;
        }

        public void setEndFollowDate(String endFollowDate) {
            this.endFollowDate = endFollowDate;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getAcceptedTime() {
            return acceptedTime;
        }

        public void setAcceptedTime(String acceptedTime) {
            this.acceptedTime = acceptedTime;
        }

        public String getToUserStatus() {
            return toUserStatus;
        }

        public void setToUserStatus(String toUserStatus) {
            this.toUserStatus = toUserStatus;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        /**
         * Returns the stored list or null; its element type is unknown at compile time.
         */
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

        public String getSaleDealStatus() {
            return saleDealStatus;
        }

        public void setSaleDealStatus(String saleDealStatus) {
            this.saleDealStatus = saleDealStatus;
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

        /**
         * Plain overwrite: passing null clears the value, and no other field or listener is told.
         */
        public void setDepartment(String department) {
            this.department = department;
        }
    }
}
