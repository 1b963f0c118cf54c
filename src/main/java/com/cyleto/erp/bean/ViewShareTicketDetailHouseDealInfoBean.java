/*
 * Holds the deal figures of one house in a share-ticket detail list: total price, deal date,
 * commission, premium and service fee. All five are kept as unparsed strings, so any number
 * formatting or arithmetic falls to whoever reads them. Instances come from create() or the
 * constructor and report item view type 1 through SimpleBaseListBean.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewShareTicketDetailHouseDealInfoBean implements SimpleBaseListBean {

    private String totalMoney;//总价
    private String dealDate;//成交日期
    private String commissionMoney;//佣金
    private String premiumMoney;//溢价
    private String serveMoney;//贴服务费

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getPremiumMoney() {
        return premiumMoney;
    }

    public void setPremiumMoney(String premiumMoney) {
        this.premiumMoney = premiumMoney;
    }

    public String getServeMoney() {
        return serveMoney;
    }

    public void setServeMoney(String serveMoney) {
        this.serveMoney = serveMoney;
    }

    /**
     * Returns a fresh bean with every field null. Unlike the title bean's factory, it sets
     * nothing.
     */
    public static ViewShareTicketDetailHouseDealInfoBean create(){
        return new ViewShareTicketDetailHouseDealInfoBean();
    }

    /**
     * Constant 1. The title bean in this package returns 0 and the ticket-number bean returns 2.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
