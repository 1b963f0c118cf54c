/*
 * Carries the customer details for one deal record as a list row of view type 3. Every value is a
 * String kept exactly as set, with no parsing or checks, so figures such as the age or id number
 * arrive already formatted, and each field is null until its setter runs. The personal, department
 * and Dept members sit apart from the other fields but work the same way, each through its own
 * getter and setter.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordCustomerInfoBean implements SimpleBaseListBean {
    private String id; // 成交id
    private String customerName; // 成交客户：昵称
    private String customerMobile; // 成交客户：手机号
    private String customerTypeLabel; // 成交客户：类型
    private String customerSex; // 成交客户：性别
    private String customerAge; // 成交客户：年龄
    private String customerIdNumber; // 成交客户：证件号
    private String customerSourceLabel; // 成交客户：来源
    private String customerSourceDetail; // 成交客户：来源详情

    private String customerCity; // 成交客户：城市
    private String customerPurchaseWill; // 成交客户：购房意愿

    /**
     * Independent of customerSourceLabel and customerSourceDetail; setting one never updates the
     * others.
     */
    private String customerSource; // 来源标识
    /**
     * Kept apart from customerMobile; nothing in this bean derives one from the other, so the
     * caller sets both.
     */
    private String hideNumber; // 成交客户隐号

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour, so it can be moved
     * freely.
     */
    private String personal;
    private String department;

    /**
     * Returns a bare instance with every String null and Dept false; unlike the commission and
     * header beans it fills in no defaults.
     */
    public static ViewOhDealDetailRecordCustomerInfoBean create() {
        return new ViewOhDealDetailRecordCustomerInfoBean();
    }

    /**
     * Fixed at 3 for every instance, which sets this row apart from the header (0), deal-info (1)
     * and distributor (2) beans in this package.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerAge(String customerAge) {
        this.customerAge = customerAge;
    }

    public String getCustomerAge() {
        return customerAge;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public void setCustomerSourceLabel(String customerSourceLabel) {
        this.customerSourceLabel = customerSourceLabel;
    }

    public String getCustomerSourceLabel() {
        return customerSourceLabel;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerPurchaseWill(String customerPurchaseWill) {
        this.customerPurchaseWill = customerPurchaseWill;
    }

    public String getCustomerPurchaseWill() {
        return customerPurchaseWill;
    }

    public String getCustomerSourceDetail() {
        return customerSourceDetail;
    }

    public void setCustomerSourceDetail(String customerSourceDetail) {
        this.customerSourceDetail = customerSourceDetail;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHideNumber() {
        return hideNumber;
    }

    public void setHideNumber(String hideNumber) {
        this.hideNumber = hideNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDept() {
        return Dept;
    }

    public void setDept(boolean dept) {
        Dept = dept;
    }

    /**
     * Primitive, so it reads false until setDept is called, while the String fields read null.
     */
    private boolean Dept;
}
