/*
 * Carries a customer transfer request: a nested customer list bean plus flag, label, deal status
 * and target user strings, each with a plain getter and setter. create pre-fills the customer
 * field; the bare constructor leaves every field null.
 */
package com.cyleto.erp.bean;

public class RequestTransferBean {


    private RequestCustomerListBean customer;

    private String customerTransferFlag;
    private String label;
    private String saleDealStatus;
    private String toUser;

    /**
     * Sets customer from RequestCustomerListBean.create, so getCustomer returns non-null right
     * away; the string fields stay null.
     */
    public static RequestTransferBean create() {
        RequestTransferBean transferBean = new RequestTransferBean();
        transferBean.setCustomer(RequestCustomerListBean.create());
        return transferBean;
    }


    public RequestCustomerListBean getCustomer() {
        return customer;
    }

    public void setCustomer(RequestCustomerListBean customer) {
        this.customer = customer;
    }

    public String getCustomerTransferFlag() {
        return customerTransferFlag;
    }

    public void setCustomerTransferFlag(String customerTransferFlag) {
        this.customerTransferFlag = customerTransferFlag;
    }

    public String getSaleDealStatus() {
        return saleDealStatus;
    }

    public void setSaleDealStatus(String saleDealStatus) {
        this.saleDealStatus = saleDealStatus;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getToUser() {
        return toUser;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
