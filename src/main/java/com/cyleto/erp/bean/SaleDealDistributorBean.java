/*
 * Holds a deal's distributor details as read-only strings. These are the code, name, phone,
 * premium and seeing people, a back price, a pay date, money, point and total, plus payToalDate.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SaleDealDistributorBean implements Serializable {

    private String distriBackPrice;
    private String distributorCode;
    private String distributorName;
    private String distributorPayDate;
    /**
     * Amounts and points are strings, so checking money against the total, or summing anything,
     * needs parsing first.
     */
    private String distributorPayMoney;
    private String distributorPayPoint;
    private String distributorPayTotal;
    private String distributorPhone;
    private String distributorPremium;
    private String distributorSeeingPeople;
    /**
     * payToalDate is a separate field from distributorPayDate, and neither is derived from the
     * other.
     */
    private String payToalDate;

    public String getDistriBackPrice() {
        return distriBackPrice;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDistributorPayDate() {
        return distributorPayDate;
    }

    public String getDistributorPayMoney() {
        return distributorPayMoney;
    }

    public String getDistributorPayPoint() {
        return distributorPayPoint;
    }

    public String getDistributorPayTotal() {
        return distributorPayTotal;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public String getDistributorPremium() {
        return distributorPremium;
    }

    public String getDistributorSeeingPeople() {
        return distributorSeeingPeople;
    }

    public String getPayToalDate() {
        return payToalDate;
    }
}
