/*
 * Holds one customer entry of a deal report: strings for name, phone, age and similar values, two
 * Label fields for the customer source and its detail, and three booleans. create() is the only
 * place that gives it non-null defaults, setting type to "1" and all three phone flags to true.
 * The plain constructor instead leaves type null and the flags false. Because it implements
 * Serializable, every field, the Label objects included, must be serializable for the bean to be
 * written that way. ViewOhAddDealReportUserInfoOtherDataBean uses instances of this class as keys
 * of its waitRequestPhoneForArea map.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewOhAddDealReportUserInfoItemBean implements Serializable {
    private String customerId;
    private String customerName;
    private String phone;
    private String sex;
    private String age;
    private String documentNum;
    private String fromArea;
    /**
     * Unlike the string fields, the customer source and its detail are stored as Label objects,
     * the same type held in the label lists of ViewOhAddDealReportUserInfoOtherDataBean.
     */
    private Label customerFrom;
    private Label customerFromDetail;
    private String buyIntention;

    private String type;
    private String id;

    /**
     * These are three independent flags. create() sets each one to true, but a bean built with new
     * starts with all three false.
     */
    private boolean phoneEnabled;
    private boolean phone1Enabled;
    private boolean phone2Enabled;

    /**
     * Presets type to "1" and enables all three phone flags. Code that builds this bean with new
     * instead gets a null type and every flag false, so create() is the way to get these defaults.
     */
    public static ViewOhAddDealReportUserInfoItemBean create() {
        ViewOhAddDealReportUserInfoItemBean bean = new ViewOhAddDealReportUserInfoItemBean();
        bean.setType("1");
        bean.setPhoneEnabled(true);
        bean.setPhone1Enabled(true);
        bean.setPhone2Enabled(true);
        return bean;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDocumentNum() {
        return documentNum;
    }

    public void setDocumentNum(String documentNum) {
        this.documentNum = documentNum;
    }

    public String getFromArea() {
        return fromArea;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public Label getCustomerFrom() {
        return customerFrom;
    }

    public void setCustomerFrom(Label customerFrom) {
        this.customerFrom = customerFrom;
    }

    public Label getCustomerFromDetail() {
        return customerFromDetail;
    }

    public void setCustomerFromDetail(Label customerFromDetail) {
        this.customerFromDetail = customerFromDetail;
    }

    public String getBuyIntention() {
        return buyIntention;
    }

    public void setBuyIntention(String buyIntention) {
        this.buyIntention = buyIntention;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getPhoneEnabled() {
        return phoneEnabled;
    }

    public void setPhoneEnabled(boolean phoneEnabled) {
        this.phoneEnabled = phoneEnabled;
    }

    public boolean getPhone1Enabled() {
        return phone1Enabled;
    }

    public void setPhone1Enabled(boolean phone1Enabled) {
        this.phone1Enabled = phone1Enabled;
    }

    public boolean getPhone2Enabled() {
        return phone2Enabled;
    }

    public void setPhone2Enabled(boolean phone2Enabled) {
        this.phone2Enabled = phone2Enabled;
    }

    /**
     * isGroup, common, personal, department and hideNumber are declared after the accessors above
     * but behave the same way: each is null until set, and create() gives none of them a default.
     */
    private String isGroup;

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getIsGroup() {
        return isGroup;
    }

    private String common;

    public void setCommon(String common) {
        this.common = common;
    }

    public String getCommon() {
        return common;
    }


    private String personal;
    private String department;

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
    private String hideNumber;

    public String getHideNumber() {
        return hideNumber;
    }

    public void setHideNumber(String hideNumber) {
        this.hideNumber = hideNumber;
    }
}
