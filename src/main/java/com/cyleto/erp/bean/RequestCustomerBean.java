/*
 * Gathers a customer record's string fields plus one nested RequestIdBean, each filled through its
 * own setter. create() is the factory that matters: it attaches a fresh RequestIdBean to
 * groupCustomer, so a caller can chain getGroupCustomer() into a setter on it without a null
 * check. A bean made with the plain constructor leaves groupCustomer null, and so does
 * setGroupCustomer(null). Every other field starts null and keeps the exact text passed in, with
 * no trimming or validation.
 */
package com.cyleto.erp.bean;

public class RequestCustomerBean {

    private String common;
    private String customerAge;
    private String customerCity;
    private String customerId;
    private String customerIdNumber;
    private String customerMobile;
    private String customerName;
    private String customerPurchaseWill;
    private String customerSex;
    private String customerSource;
    private String flag;
    /**
     * The only field create() pre-fills; all the string fields stay null until their setters run.
     */
    private RequestIdBean groupCustomer;
    private String id;
    private String name;
    private String phone;
    private String sourceSubsidiary;
    private String type;

    public static RequestCustomerBean create() {
        RequestCustomerBean requestCustomerBean = new RequestCustomerBean();
        requestCustomerBean.groupCustomer = new RequestIdBean();
        return requestCustomerBean;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public void setCustomerAge(String customerAge) {
        this.customerAge = customerAge;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPurchaseWill(String customerPurchaseWill) {
        this.customerPurchaseWill = customerPurchaseWill;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the live nested object, not a copy, so values set through it land in this bean.
     */
    public RequestIdBean getGroupCustomer() {
        return groupCustomer;
    }

    /**
     * Replaces the object create() attached; passing null brings back the null case that
     * getGroupCustomer callers must then handle.
     */
    public void setGroupCustomer(RequestIdBean groupCustomer) {
        this.groupCustomer = groupCustomer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSourceSubsidiary(String sourceSubsidiary) {
        this.sourceSubsidiary = sourceSubsidiary;
    }

    public void setType(String type) {
        this.type = type;
    }
}
