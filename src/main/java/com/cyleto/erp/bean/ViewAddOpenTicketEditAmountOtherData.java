/*
 * Plain holder for commission, premium, service and total amounts as strings. Unlike
 * ViewAddOpenTicketEditAmountBean, the total here is only a stored field: setAllMoney must be
 * called explicitly, and nothing checks that it equals the sum of the parts.
 */
package com.cyleto.erp.bean;

public class ViewAddOpenTicketEditAmountOtherData {
    private String commissionMoney;//佣金
    private String premiumMoney;//奖励金
    private String serveMoney;//服务费
    private String allMoney;//总佣金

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

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }
}
