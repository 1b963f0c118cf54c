/*
 * Holds one customer transfer record. It covers the sender (id, name, status), the receiver
 * (toUser, name, mobile receiver), status and handling codes with their display labels,
 * timestamps, the linked customer and several id lists. It is a plain holder except for
 * getCreateBy and getCustomer. When their field is null, those two return a fresh empty bean so
 * callers can chain getters without null checks.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShCustomerTransferBean {

    //如果是我发的 则为发出的时间 如果是我接受到的则为接收的时间
    private String transferTime;
    private String pkbLinkageId;



    private String id;
    /**
     * Primitive, so it defaults to false; accessed through isIsNewRecord/setIsNewRecord.
     */
    private boolean isNewRecord;
    private CreateByBean createBy;
    private String createDate;
    private String fromUser;//customer user Id，and customer detail phone 拨打电话需要用到该字段
    private String fromUserName;
    private String fromUserStatus;
    private String toUser;
    /**
     * Codes are text; compare them with String.equals, not ==, and a null status matches no code.
     * The readable form is kept separately in statusText.
     */
    private String status;//1待分派，2待确认，3已关闭,待确认则能够点击拨打电话
    private String statusText;
    private String mobileAcceptTime;
    private String mobileToUser;
    private String acceptedTime;
    /**
     * Raw code; dealTheStateLabel holds its display text, and setting one never updates the other.
     */
    private String dealTheState;//是否处理 0待处理，1已处理

    private String dealTheStateLabel;
    private String updateDate;
    private String customerId;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean masterFlag;//true：主要人员
    private String timeOut;
    /**
     * phoneList and the three id lists leave their element type open as List<?>; their getters
     * return the stored reference or null.
     */
    private List<?> phoneList;
    private List<?> allOfficeIds;
    private List<?> masterOfficeIds;
    private List<?> allUserIds;
    private CustomerBean customer;

    private String toUserName;

    public List<?> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<?> phoneList) {
        this.phoneList = phoneList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public CreateByBean getCreateBy() {
        // When no creator is stored, a new empty CreateByBean is built on each call and never
        // saved. Values set on it are lost, and two calls return two different objects, so use
        // setCreateBy to attach one.
        return createBy==null?new CreateByBean():createBy;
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
        // Same fallback as getCreateBy: a null customer yields a new, unsaved CustomerBean on
        // every call, so getCustomer().setX(...) does not change this record while the field is
        // null.
        return customer==null?new CustomerBean():customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public String getAcceptedTime() {
        return acceptedTime;
    }

    public void setAcceptedTime(String acceptedTime) {
        this.acceptedTime = acceptedTime;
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

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }



    public String getDealTheState() {
        return dealTheState;
    }

    public void setDealTheState(String dealTheState) {
        this.dealTheState = dealTheState;
    }


    public boolean isMasterFlag() {
        return masterFlag;
    }

    public void setMasterFlag(boolean masterFlag) {
        this.masterFlag = masterFlag;
    }

    public String getDealTheStateLabel() {
        return dealTheStateLabel;
    }

    public void setDealTheStateLabel(String dealTheStateLabel) {
        this.dealTheStateLabel = dealTheStateLabel;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Held as a string; parse before any time comparison.
     */
    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public String getPkbLinkageId() {
        return pkbLinkageId;
    }

    public void setPkbLinkageId(String pkbLinkageId) {
        this.pkbLinkageId = pkbLinkageId;
    }


    public List<?> getAllOfficeIds() {
        return allOfficeIds;
    }

    public void setAllOfficeIds(List<?> allOfficeIds) {
        this.allOfficeIds = allOfficeIds;
    }

    public List<?> getMasterOfficeIds() {
        return masterOfficeIds;
    }

    public void setMasterOfficeIds(List<?> masterOfficeIds) {
        this.masterOfficeIds = masterOfficeIds;
    }

    public List<?> getAllUserIds() {
        return allUserIds;
    }

    public void setAllUserIds(List<?> allUserIds) {
        this.allUserIds = allUserIds;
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

    /**
     * Plain stored value; nothing here sets it from createDate or acceptedTime, so it is whatever
     * the last setTransferTime call gave.
     */
    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

}
