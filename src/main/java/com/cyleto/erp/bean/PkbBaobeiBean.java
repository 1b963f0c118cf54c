/*
 * Carries one report record, its customer and product fields and, in the houseLook fields, the
 * data of a related house viewing, as a plain mutable bean. All scalar fields are Strings, read
 * and written only through getters and setters that store and return references unchanged, so null
 * and empty values pass through. Unlike PayEarnestOrBackIntentionBean, it does not implement
 * Serializable.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class PkbBaobeiBean {

    /**
     * appointment and createDate are text in whatever format the caller stores; nothing here
     * parses or orders them.
     */
    private String appointment;
    private String createDate;
    /**
     * Customer mobile, name and number are independent fields with no format or uniqueness checks.
     */
    private String customerMobile;
    private String customerName;
    private String customerNum;
    private String productName;
    /**
     * 报备id
     */
    private String reportId;

    private String sn;
    /**
     * 来电状态表示
     */
    private String status;
    /**
     * statusFlag 来电状态
     */
    private String statusFlag;

    /**
     * viewMan and viewTel are set separately, so nothing keeps one filled when the other is.
     */
    private String viewMan;

    private String viewTel;

    private String remark;

    /**
     * 看房ID
     */
    private String  houseLookId;
    /**
     * 看房编号
     */
    private String  houseLookSn;
    /**
     * 看房状态
     */
    private String houseLookStatus;
    /**
     * 看房时间
     */
    private String houseLookViewTime;
    /**
     * 看房楼盘
     */
    private String  houseLookProductName;
    /**
     * 看房楼盘所在的区域
     */
    private String  houseLookAreaName;
    /**
     * 看房品牌
     */
    private String    houseLookBrandName;
    /**
     * 看房人员
     */
    private String  houseLookMember;
    /**
    * 带看用户姓名
    * */
    private String reTranHouseLookMember;
    /**
     * 看房单Id列表
     */
    private List<String> houseLookConfirmList;

    /**
     * Getters return the stored value and setters overwrite it without checks; a record can be
     * partly filled, with unset fields left null.
     */
    public String getReportId() {
        return reportId;
    }

    public void setReportId(final String reportId) {
        this.reportId = reportId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(final String sn) {
        this.sn = sn;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(final String appointment) {
        this.appointment = appointment;
    }

    /**
     * status and statusFlag are separate fields, so a caller that changes one must also set the
     * other, or the two will disagree.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * The flag is a String, so test it with equals against the string code; == compares
     * references, not text.
     */
    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(final String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(final String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(final String customerNum) {
        this.customerNum = customerNum;
    }

    public String getViewMan() {
        return viewMan;
    }

    public void setViewMan(final String viewMan) {
        this.viewMan = viewMan;
    }

    public String getViewTel() {
        return viewTel;
    }

    public void setViewTel(final String viewTel) {
        this.viewTel = viewTel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(final String createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * This class treats every houseLook field as optional; a report without a viewing simply
     * leaves them null.
     */
    public String getHouseLookId() {
        return houseLookId;
    }

    public void setHouseLookId(String houseLookId) {
        this.houseLookId = houseLookId;
    }

    public String getHouseLookSn() {
        return houseLookSn;
    }

    public void setHouseLookSn(String houseLookSn) {
        this.houseLookSn = houseLookSn;
    }

    public String getHouseLookAreaName() {
        return houseLookAreaName;
    }

    public void setHouseLookAreaName(String houseLookAreaName) {
        this.houseLookAreaName = houseLookAreaName;
    }

    public String getHouseLookStatus() {
        return houseLookStatus;
    }

    public void setHouseLookStatus(String houseLookStatus) {
        this.houseLookStatus = houseLookStatus;
    }

    /**
     * The viewing time is text and can only be compared as a time after the caller parses it.
     */
    public String getHouseLookViewTime() {
        return houseLookViewTime;
    }

    public void setHouseLookViewTime(String houseLookViewTime) {
        this.houseLookViewTime = houseLookViewTime;
    }

    public String getHouseLookProductName() {
        return houseLookProductName;
    }

    public void setHouseLookProductName(String houseLookProductName) {
        this.houseLookProductName = houseLookProductName;
    }

    public String getHouseLookBrandName() {
        return houseLookBrandName;
    }

    public void setHouseLookBrandName(String houseLookBrandName) {
        this.houseLookBrandName = houseLookBrandName;
    }

    public String getHouseLookMember() {
        return houseLookMember;
    }

    public void setHouseLookMember(String houseLookMember) {
        this.houseLookMember = houseLookMember;
    }

    /**
     * Independent of houseLookMember; setting one does not change the other.
     */
    public String getReTranHouseLookMember() {
        return reTranHouseLookMember;
    }

    public void setReTranHouseLookMember(String reTranHouseLookMember) {
        this.reTranHouseLookMember = reTranHouseLookMember;
    }

    /**
     * Returns the same list object that was set, or null if none was, so callers should check for
     * null before iterating.
     */
    public List<String> getHouseLookConfirmList() {
        return houseLookConfirmList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setHouseLookConfirmList(List<String> houseLookConfirmList) {
        this.houseLookConfirmList = houseLookConfirmList;
    }
}
