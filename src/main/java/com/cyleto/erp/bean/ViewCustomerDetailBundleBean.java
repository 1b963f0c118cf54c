/*
 * Serializable holder for a customer list type; its setter returns this, so it can be chained
 * right after construction.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCustomerDetailBundleBean implements Serializable {
    //客户列表类型
    private String customerListType;

    public String getCustomerListType() {
        return customerListType;
    }

    public ViewCustomerDetailBundleBean setCustomerListType(String customerListType) {
        this.customerListType = customerListType;
        return this;
    }
}
