/*
 * Serializable row of deal detail values: sale unit name, full name, customer name and three money
 * figures, each a String with a plain getter and setter. The amounts are stored exactly as given,
 * with no parsing, rounding or formatting, so a null or empty amount passes through and any
 * numeric handling happens in callers.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewDealDetailListBean implements Serializable {

    private String saleUnitName;
    private String fullName;
    private String customerName;
    /**
     * The three money fields are independent strings; nothing here checks that they add up or
     * relate to each other.
     */
    private String preMoney;
    private String hasRegisterMoney;
    private String putOutMoney;

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public void setHasRegisterMoney(String hasRegisterMoney) {
        this.hasRegisterMoney = hasRegisterMoney;
    }

    public String getHasRegisterMoney() {
        return hasRegisterMoney;
    }

    public void setPutOutMoney(String putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }
}
