/*
 * Holds the editable amounts for one invoicing entry: ticket count, a real count, commission,
 * premium, service and a surplus amount, all as strings, plus an edit flag. The total is never
 * stored. getAllMoney recomputes it from the three parts on every call, so it always reflects the
 * latest setters.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketEditAmountBean implements SimpleBaseListBean {
    private boolean isEdit;
    private String ticketNum;//开票手数
    private String realTicketNum;
    private String commissionMoney;//佣金
    private String premiumMoney;//奖励金
    private String serveMoney;//服务费
    private String surplusMoney;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public String getRealTicketNum() {
        return realTicketNum;
    }

    public void setRealTicketNum(String realTicketNum) {
        this.realTicketNum = realTicketNum;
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

    //总佣金 ＝ 佣金 + 奖励金 + 服务费
    public String getAllMoney() {
        // Nothing is cached here: after setting 100, 20 and 5 the result is a total of 125, and
        // changing any part changes the next result.
        return Func.calculationAdd(commissionMoney, premiumMoney, serveMoney).toPlainString();
    }

    /**
     * Returns 0; ViewAddOpenTicketInfoBean returns 1 for its record rows.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
