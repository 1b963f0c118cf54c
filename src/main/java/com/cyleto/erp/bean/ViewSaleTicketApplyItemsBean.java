/*
 * Holds one sale ticket application entry as Serializable text: deal date, total price, loan and
 * ticket flags, premium figures, status label and the invoiced commission, premium and service
 * amounts. Every value, the yes/no flags included, is a String stored and returned without
 * conversion or checks. No member derives one field from another, so callers keep the amounts and
 * flags consistent themselves.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * Serializable, so every field has to stay serializable; all of them are Strings.
 */
public class ViewSaleTicketApplyItemsBean implements Serializable {
    /**
     * 交易时间
     */
    private String dealDate;
    /**
     * 交易价格
     */
    private String totalPrice;
    /**
     * 是否放款
     */
    private String shoutReceiveMoney;
    /**
     * 是否需要佣金手续
     */
    private String hasCommissionTicket;
    /**
     * 保費
     */
    private String totalPremium;
    /**
     * 是否需要保费手续
     */
    private String hasPremiumTicket;
    /**
     * 预期保费收件
     */
    private String preDealPremium;
    /**
     * 状态名称
     */
    private String statusLabel;
    /**
     * 佣金开票金额
     */
    private String commissionMoneyValue;
    /**
     * 保费开票金额
     */
    private String premiumMoneyValue;
    /**
     * 服务费开票金额
     */
    private String serveMoneyValue;

    /**
     * Stored as given and never combined with the other fields in this class.
     */
    private String weakFullName;

    public void setWeakFullName(String weakFullName) {
        this.weakFullName = weakFullName;
    }

    public String getWeakFullName() {
        return weakFullName;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * The flag is kept as a String, so callers compare it against whatever encoding the source
     * uses.
     */
    public void setShoutReceiveMoney(String shoutReceiveMoney) {
        this.shoutReceiveMoney = shoutReceiveMoney;
    }

    public String getShoutReceiveMoney() {
        return shoutReceiveMoney;
    }

    /**
     * Like the other flags it stays a String; no boolean parsing is done here.
     */
    public void setHasCommissionTicket(String hasCommissionTicket) {
        this.hasCommissionTicket = hasCommissionTicket;
    }

    public String getHasCommissionTicket() {
        return hasCommissionTicket;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setHasPremiumTicket(String hasPremiumTicket) {
        this.hasPremiumTicket = hasPremiumTicket;
    }

    public String getHasPremiumTicket() {
        return hasPremiumTicket;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * The three invoiced amounts are independent fields; none of them is checked against
     * totalPrice.
     */
    public void setCommissionMoneyValue(String commissionMoneyValue) {
        this.commissionMoneyValue = commissionMoneyValue;
    }

    public String getCommissionMoneyValue() {
        return commissionMoneyValue;
    }

    public void setPremiumMoneyValue(String premiumMoneyValue) {
        this.premiumMoneyValue = premiumMoneyValue;
    }

    public String getPremiumMoneyValue() {
        return premiumMoneyValue;
    }

    public void setServeMoneyValue(String serveMoneyValue) {
        this.serveMoneyValue = serveMoneyValue;
    }

    public String getServeMoneyValue() {
        return serveMoneyValue;
    }
}
