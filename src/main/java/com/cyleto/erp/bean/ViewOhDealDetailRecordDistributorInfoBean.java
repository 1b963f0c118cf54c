/*
 * Carries a deal record's distributor details, covering name, code, payable point and amount,
 * rebate and totals, as a list row of view type 2. Every value is a String stored as set, null
 * until then, with no arithmetic between fields.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordDistributorInfoBean implements SimpleBaseListBean {
    private String distributorName; // 分销商名称
    private String distributorCode; // 分销商编码
    private String distributorPayPoint; // 分销商应付点位
    private String distributorPayMoney; // 分销商应付金额
    /**
     * Stored, not summed: this bean never adds distributorPayPoint to a pre-receive point, so the
     * caller supplies the total already worked out.
     */
    private String distributorPremium; // 分销商应付点位 和 预收点位 合计
    private String distriBackPrice; // 分销成交返点
    /**
     * Likewise set directly; it is not built from distributorPayMoney or distriBackPrice.
     */
    private String distributorPayTotal; // 分销商应付合计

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

    /**
     * Returns an instance with all fields null.
     */
    public static ViewOhDealDetailRecordDistributorInfoBean create() {
        return new ViewOhDealDetailRecordDistributorInfoBean();
    }

    /**
     * Constant 2, the same number ViewOhDealDetailReportDistributorInfoBean returns.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    public String getDistributorPayTotal() {
        return distributorPayTotal;
    }

    public void setDistributorPayTotal(String distributorPayTotal) {
        this.distributorPayTotal = distributorPayTotal;
    }
}
