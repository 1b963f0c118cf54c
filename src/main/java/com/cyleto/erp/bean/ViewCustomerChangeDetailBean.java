/*
 * Flattens four kinds of customer-transfer list records (the sh, shDept, oh and ohDept variants)
 * into one Serializable view object that is read through plain getters. Each convertToSelf
 * overload builds a fresh instance, stamps a fixed title and the form code, then copies status,
 * customer, owner, accept and share fields from the source record. Missing customer or owner data
 * becomes "-" for display fields but an empty string for the customer id. The oh and ohDept
 * overloads compute the deal status label themselves, while the sh and shDept overloads copy it
 * from the record.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ViewCustomerChangeDetailBean implements Serializable {
    /**
     * 标题
     */
    private String title;

    /**
     * 业务类型 oh个人  ohDept部门  shDept部门商户 sh个人商户
     */
    private String form;

    /**
     * 状态文字标签
     */
    private String statusLabel;
    /**
     * 状态值
     */
    private String status;


    //-- 共有部分


    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 客户id
     */
    private String customerId;


    /**
     * 成交状态 1已成交
     */
    private String dealStatus;

    /**
     * 成交状态label
     */
    private String dealStatusLabel;

    /**
     * 客户电话
     */
    private String customerPhone;

    /**
     * 负责人
     */
    private String ownerUser;

    /**
     * 负责人id
     */
    private String ownerUserId;



    /**
     * 客户创建时间
     */
    private String createTime;

    /**
     * 转介记录id
     */
    private String id;




    /**
     * 个人
     */
    private String personal;


    /**
     * 部门
     */
    private String department;
    /**
     * 接手人
     */
    private String acceptUser;
    /**
     * 接手时间
     */
    private String acceptTime;

    /**
     * 分享人
     */
    private String shareUser;
    /**
     * 分享时间
     */
    private String shareTime;

    /**
     * Converts an sh record. Each customer-derived field null-checks getCustomer(), but
     * getCreateBy() is dereferenced directly, so the record must carry a non-null creator object
     * or this throws.
     */
    public static ViewCustomerChangeDetailBean convertToSelf(ResultShCustomerChangeBean.ListBean bean){
        ViewCustomerChangeDetailBean detailBean = new ViewCustomerChangeDetailBean();
        detailBean.setTitle("转介详情");
        detailBean.setForm("sh");

        detailBean.setId(bean.getId());
        // A missing customer yields an empty id rather than "-", so an empty customerId marks the
        // no-customer case. When the customer exists, its id is copied even if null.
        detailBean.setCustomerId(bean.getCustomer()==null?"":bean.getCustomer().getId());
        detailBean.setStatusLabel(bean.getStatusText());
        detailBean.setStatus(bean.getStatus());
        // TextUtils.isEmpty treats null and "" alike, so a null customer, a null name or an empty
        // name all show "-".
        detailBean.setCustomerName(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getName())?"-":bean.getCustomer().getName());
        detailBean.setDealStatus(bean.getDealTheState());
        detailBean.setDealStatusLabel(bean.getDealTheStateLabel());
        detailBean.setCustomerPhone(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getPhone())?"-":bean.getCustomer().getPhone());
        // Two-level fallback: a null customer, a null owner or an empty owner name each give "-".
        // For example, owner name "x" gives "x", and owner name "" gives "-".
        detailBean.setOwnerUser(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getName()))?"-":bean.getCustomer().getOwner().getName()));
        // The owner id uses the same "-" placeholder, unlike customerId, so code that looks up by
        // this id must treat "-" as absent.
        detailBean.setOwnerUserId(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getId()))?"-":bean.getCustomer().getOwner().getId()));

        // Only the customer is null-checked here; a present customer's create date is copied as
        // is, so createTime can still be null or empty.
        detailBean.setCreateTime(bean.getCustomer()==null?"-":bean.getCustomer().getCreateDate());

        detailBean.setAcceptUser(bean.getToUserName());
        detailBean.setAcceptTime(bean.getAcceptedTime());
        detailBean.setShareUser(bean.getCreateBy().getUserName());
        // The share time is the record's own create date, not the customer's create date that
        // feeds createTime.
        detailBean.setShareTime(bean.getCreateDate());
        detailBean.setPersonal(bean.getPersonal());
        detailBean.setDepartment(bean.getDepartment());
        return detailBean;
    }

    /**
     * Same mapping as the sh overload, with the department title and form "shDept". The setter
     * order differs, but each setter receives the same source value, and getCreateBy() must again
     * be non-null.
     */
    public static ViewCustomerChangeDetailBean convertToSelf(ResultShDeptCustomerChangeBean.ListBean bean){
        ViewCustomerChangeDetailBean detailBean = new ViewCustomerChangeDetailBean();
        detailBean.setTitle("部门转介详情");
        detailBean.setForm("shDept");
        detailBean.setId(bean.getId());
        detailBean.setStatusLabel(bean.getStatusText());
        detailBean.setStatus(bean.getStatus());
        detailBean.setCustomerName(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getName())?"-":bean.getCustomer().getName());
        detailBean.setCustomerId(bean.getCustomer()==null?"":bean.getCustomer().getId());
        detailBean.setDealStatus(bean.getDealTheState());
        detailBean.setDealStatusLabel(bean.getDealTheStateLabel());
        detailBean.setCustomerPhone(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getPhone())?"-":bean.getCustomer().getPhone());
        detailBean.setOwnerUser(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getName()))?"-":bean.getCustomer().getOwner().getName()));
        detailBean.setOwnerUserId(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getId()))?"-":bean.getCustomer().getOwner().getId()));

        detailBean.setCreateTime(bean.getCustomer()==null?"-":bean.getCustomer().getCreateDate());
        detailBean.setAcceptTime(bean.getAcceptedTime());
        detailBean.setAcceptUser(bean.getToUserName());
        detailBean.setPersonal(bean.getPersonal());
        detailBean.setDepartment(bean.getDepartment());
        detailBean.setShareUser(bean.getCreateBy().getUserName());
        detailBean.setShareTime(bean.getCreateDate());
        return detailBean;
    }

    /**
     * Converts an oh record. The sharer comes from getFromUserName() instead of a creator object,
     * so no creator is dereferenced, and the deal label is computed from getSaleDealStatus().
     */
    public static ViewCustomerChangeDetailBean convertToSelf(ResultOhCustomerChangeBean.ListBean bean){
        ViewCustomerChangeDetailBean detailBean = new ViewCustomerChangeDetailBean();
        detailBean.setTitle("转介详情");
        detailBean.setForm("oh");
        detailBean.setId(bean.getId());
        detailBean.setStatusLabel(bean.getStatusText());
        detailBean.setStatus(bean.getStatus());
        detailBean.setCustomerName(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getName())?"-":bean.getCustomer().getName());
        detailBean.setCustomerId(bean.getCustomer()==null?"":bean.getCustomer().getId());
        detailBean.setDealStatus(bean.getSaleDealStatus());
        // "1" gives "已成交", any other non-empty code such as "0" gives "未成交", and null or "" gives
        // an empty label; dealStatus keeps the raw code.
        detailBean.setDealStatusLabel(TextUtils.isEmpty(bean.getSaleDealStatus())?"":("1".equals(bean.getSaleDealStatus())?"已成交":"未成交"));

        detailBean.setCustomerPhone(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getPhone())?"-":bean.getCustomer().getPhone());
        detailBean.setOwnerUser(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getName()))?"-":bean.getCustomer().getOwner().getName()));
        detailBean.setOwnerUserId(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getId()))?"-":bean.getCustomer().getOwner().getId()));

        detailBean.setCreateTime(bean.getCustomer()==null?"-":bean.getCustomer().getCreateDate());
        // This overload sets no accept user, so getAcceptUser() returns null for oh records while
        // the accept time is still copied.
        detailBean.setAcceptTime(bean.getAcceptedTime());

        detailBean.setPersonal(bean.getPersonal());
        detailBean.setDepartment(bean.getDepartment());
        detailBean.setShareUser(bean.getFromUserName());
        detailBean.setShareTime(bean.getCreateDate());
        return detailBean;
    }

    /**
     * Converts an ohDept record the same way as the oh overload, except that it also copies the
     * accept user from getToUserName().
     */
    public static ViewCustomerChangeDetailBean convertToSelf(ResultOhDeptCustomerChangeBean.ListBean bean){
        ViewCustomerChangeDetailBean detailBean = new ViewCustomerChangeDetailBean();
        detailBean.setTitle("部门转介详情");
        detailBean.setForm("ohDept");
        detailBean.setId(bean.getId());
        detailBean.setStatusLabel(bean.getStatusText());
        detailBean.setStatus(bean.getStatus());
        detailBean.setCustomerName(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getName())?"-":bean.getCustomer().getName());
        detailBean.setCustomerId(bean.getCustomer()==null?"":bean.getCustomer().getId());
        detailBean.setDealStatus(bean.getSaleDealStatus());
        detailBean.setDealStatusLabel(TextUtils.isEmpty(bean.getSaleDealStatus())?"":("1".equals(bean.getSaleDealStatus())?"已成交":"未成交"));

        detailBean.setCustomerPhone(bean.getCustomer()==null||TextUtils.isEmpty(bean.getCustomer().getPhone())?"-":bean.getCustomer().getPhone());
        detailBean.setOwnerUser(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getName()))?"-":bean.getCustomer().getOwner().getName()));
        detailBean.setOwnerUserId(bean.getCustomer()==null?"-":((bean.getCustomer().getOwner()==null||TextUtils.isEmpty(bean.getCustomer().getOwner().getId()))?"-":bean.getCustomer().getOwner().getId()));

        detailBean.setCreateTime(bean.getCustomer()==null?"-":bean.getCustomer().getCreateDate());
        detailBean.setAcceptTime(bean.getAcceptedTime());
        detailBean.setAcceptUser(bean.getToUserName());
        detailBean.setPersonal(bean.getPersonal());
        detailBean.setDepartment(bean.getDepartment());
        detailBean.setShareUser(bean.getFromUserName());
        detailBean.setShareTime(bean.getCreateDate());
        return detailBean;
    }





    /**
     * Plain accessors follow. Setters store the value as given, and within this class only the
     * convertToSelf overloads fill the fields.
     */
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

    public String getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(String ownerUser) {
        this.ownerUser = ownerUser;
    }

    public String getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getShareUser() {
        return shareUser;
    }

    public void setShareUser(String shareUser) {
        this.shareUser = shareUser;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealStatusLabel() {
        return dealStatusLabel;
    }

    public void setDealStatusLabel(String dealStatusLabel) {
        this.dealStatusLabel = dealStatusLabel;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
