/*
 * Holds a deal's customer as read-only strings. The fields cover age and city, id number, full and
 * hidden mobile, name, purchase will and sex. They also include source and source label, type
 * label and source subsidiary label.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SaleDealCustomerBean implements Serializable {

    /**
     * Age is a String, so numeric checks on it need parsing first.
     */
    private String customerAge;
    private String customerCity;
    /**
     * Two ids are kept, customerId and id, as separate fields, and nothing here ties one to the
     * other.
     */
    private String customerId;
    private String customerIdNumber;
    /**
     * customerMobile and customerMobileHide are independent fields. This class does not derive the
     * hidden form from the full one, so each holds only what it was filled with.
     */
    private String customerMobile;
    private String customerMobileHide;
    private String customerName;
    private String customerPurchaseWill;
    private String customerSex;
    private String customerSource;
    private String customerSourceLabel;
    private String customerTypeLabel;
    private String id;
    private String sourceSubsidiaryLabel;

    public String getCustomerAge() {
        return customerAge;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerMobileHide() {
        return customerMobileHide;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPurchaseWill() {
        return customerPurchaseWill;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getCustomerSourceLabel() {
        return customerSourceLabel;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public String getId() {
        return id;
    }

    public String getSourceSubsidiaryLabel() {
        return sourceSubsidiaryLabel;
    }
}
