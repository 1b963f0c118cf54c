/*
 * Groups thirteen string fields, each with a plain setter and no getter, on an instance made with
 * the constructor since there is no factory. Amount fields such as distributorPayMoney,
 * distributorPayPoint, distributorPremium and distriBackPrice are held as text. A value such as
 * "1000.50" is therefore kept exactly as typed, with no arithmetic or rounding here.
 */
package com.cyleto.erp.bean;

public class RequestDealDistributorBean {

    private String distriBackPrice;
    private String distributorCode;
    private String distributorId;
    private String distributorName;
    private String distributorPayDate;
    /**
     * Being a string, "1,000" and "1000" are stored as different values; any parsing happens
     * outside this class.
     */
    private String distributorPayMoney;
    private String distributorPayPoint;
    private String distributorPhone;
    private String distributorPremium;
    private String distributorSeeingPeople;
    /**
     * Separate from distributorId; both are plain strings, and nothing here links them.
     */
    private String id;
    private String payToalDate;
    private String type;

    public void setDistriBackPrice(String distriBackPrice) {
        this.distriBackPrice = distriBackPrice;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setDistributorPayDate(String distributorPayDate) {
        this.distributorPayDate = distributorPayDate;
    }

    public void setDistributorPayMoney(String distributorPayMoney) {
        this.distributorPayMoney = distributorPayMoney;
    }

    public void setDistributorPayPoint(String distributorPayPoint) {
        this.distributorPayPoint = distributorPayPoint;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public void setDistributorPremium(String distributorPremium) {
        this.distributorPremium = distributorPremium;
    }

    public void setDistributorSeeingPeople(String distributorSeeingPeople) {
        this.distributorSeeingPeople = distributorSeeingPeople;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A second date field alongside distributorPayDate; both keep the caller's text as is.
     */
    public void setPayToalDate(String payToalDate) {
        this.payToalDate = payToalDate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
