/*
 * Holds the distributor details for one deal report, covering status, name, code, payable point
 * and amount, their total, rebate, dates and the viewing contact, as a list row of view type 2.
 * Every value is a String stored as set and null until then; nothing is parsed or computed, so
 * dates and figures arrive preformatted. It shares most fields and its view type with
 * ViewOhDealDetailRecordDistributorInfoBean, but in place of distributorPayTotal it has report
 * status, date and contact fields.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailReportDistributorInfoBean implements SimpleBaseListBean {
    private String reportType; // 分销状态
    private String distributorName; // 分销商名称
    private String distributorCode; // 分销商编码
    private String distributorPayPoint; // 分销商应付点位
    private String distributorPayMoney; // 分销商应付金额
    /**
     * A stored total; the bean never adds distributorPayPoint and a pre-receive point itself.
     */
    private String distributorPremium; // 分销商应付点位 和 预收点位 合计
    private String distriBackPrice; // 分销成交返点
    private String distributorPayDate; // 分销应付日期
    /**
     * Stored separately from distributorPayDate; setting one leaves the other as it was.
     */
    private String payToalDate; // 计算佣金时间
    private String distributorSeeingPeople; // 带看人
    /**
     * Kept as a String, so any leading zeros or separators survive exactly as given.
     */
    private String distributorPhone; // 手机号

    /**
     * Returns an instance with every field null.
     */
    public static ViewOhDealDetailReportDistributorInfoBean create() {
        return new ViewOhDealDetailReportDistributorInfoBean();
    }

    /**
     * Constant 2 for every instance.
     */
    @Override
    public int getItemViewType() {
        return 2;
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
}
