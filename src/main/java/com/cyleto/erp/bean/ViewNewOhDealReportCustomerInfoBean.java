/*
 * Carries the customer details of a deal report as strings for one row of a list of
 * SimpleBaseListBean items, and getItemViewType fixes that row's kind at 3. Instances come from
 * create() with every string null and the boolean false, and callers fill them through the
 * setters. Nothing here validates or derives a value.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewNewOhDealReportCustomerInfoBean implements SimpleBaseListBean {
    /**
     * Every customer value is a plain string, age included, so any numeric use must be parsed by
     * the caller, and no range check happens here.
     */
    private String customerName;
    private String customerMobile;
    private String customerTypeLabel;
    private String customerSex;
    private String customerAge;
    private String customerIdNumber;
    /**
     * customerSourceLabel, customerSource and customerSourceDetail are independent fields: setting
     * one never updates the others. A caller that changes the source must therefore set each field
     * it shows.
     */
    private String customerSourceLabel;
    private String customerCity;
    private String customerPurchaseWill;
    private String customerSource;
    private String customerSourceDetail;
    private String personal;
    private String department;
    /**
     * This capitalised field is read by isDept and written by setDept, and it stays false until
     * setDept is called.
     */
    private boolean Dept;

    private String customerId;

    /**
     * Returns a new empty instance; it adds nothing over the constructor, and each call gives a
     * distinct object.
     */
    public static ViewNewOhDealReportCustomerInfoBean create() {
        return new ViewNewOhDealReportCustomerInfoBean();
    }

    /**
     * Returns the constant 3 whatever the fields hold. That value differs from the 2, 7, 8 and 10
     * returned by the distributor, commission role, empty and photo beans, so it alone tells this
     * row kind apart from theirs.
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isDept() {
        return Dept;
    }

    public void setDept(boolean dept) {
        Dept = dept;
    }
}
