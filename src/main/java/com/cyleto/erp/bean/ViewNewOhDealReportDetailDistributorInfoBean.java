/*
 * Holds a deal report's distributor details as display strings for one row of a SimpleBaseListBean
 * list, and getItemViewType reports that row as kind 2. create() returns an instance with every
 * field null. Callers fill it through the setters and read it back through the getters, and no
 * value is checked or computed here.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewNewOhDealReportDetailDistributorInfoBean implements SimpleBaseListBean {
    private String distributorName;
    private String distributorCode;
    /**
     * Point, money, premium and back price are stored as text. Any arithmetic on them must parse
     * the strings first, and an empty or non-numeric value is kept exactly as given.
     */
    private String distributorPayPoint;
    private String distributorPayMoney;
    private String distributorPremium;
    private String distriBackPrice;
    private String distributorPayDate;
    private String payToalDate;
    private String distributorSeeingPeople;
    private String distributorPhone;

    /**
     * reportType is separate from the distributor fields and is not consulted by getItemViewType,
     * so rows with different report types still report kind 2.
     */
    private String reportType;

    /**
     * Factory that returns a fresh bean with no field preset.
     */
    public static ViewNewOhDealReportDetailDistributorInfoBean create(){
        return new ViewNewOhDealReportDetailDistributorInfoBean();
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorPayPoint() {
        return distributorPayPoint;
    }

    public void setDistributorPayPoint(String distributorPayPoint) {
        this.distributorPayPoint = distributorPayPoint;
    }

    public String getDistributorPayMoney() {
        return distributorPayMoney;
    }

    public void setDistributorPayMoney(String distributorPayMoney) {
        this.distributorPayMoney = distributorPayMoney;
    }

    public String getDistributorPremium() {
        return distributorPremium;
    }

    public void setDistributorPremium(String distributorPremium) {
        this.distributorPremium = distributorPremium;
    }

    public String getDistriBackPrice() {
        return distriBackPrice;
    }

    public void setDistriBackPrice(String distriBackPrice) {
        this.distriBackPrice = distriBackPrice;
    }

    public String getDistributorPayDate() {
        return distributorPayDate;
    }

    public void setDistributorPayDate(String distributorPayDate) {
        this.distributorPayDate = distributorPayDate;
    }

    public String getPayToalDate() {
        return payToalDate;
    }

    public void setPayToalDate(String payToalDate) {
        this.payToalDate = payToalDate;
    }

    public String getDistributorSeeingPeople() {
        return distributorSeeingPeople;
    }

    public void setDistributorSeeingPeople(String distributorSeeingPeople) {
        this.distributorSeeingPeople = distributorSeeingPeople;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    /**
     * Fixed at 2 regardless of any field, giving this class one constant row kind.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }
}
