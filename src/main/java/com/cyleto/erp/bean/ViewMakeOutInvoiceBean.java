/*
 * Holds one invoicing row as display strings, built by flattening a
 * MakeOutInvoiceApprovalBean.ItemsBean through convertToSelf. Most values are read from the item's
 * nested commission and that commission's deal, while the three money amounts come from the item
 * itself. After construction the object carries no logic, and callers read the fields through the
 * getters. Implementing Serializable lets the whole row go through Java serialization, which works
 * because every field is a String.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 开票引用
 */

public class ViewMakeOutInvoiceBean implements Serializable {
    /**
     * convertToSelf sets both this field and commissionDealDate to an empty string, never null,
     * when the commission has no deal. The other fields keep whatever the source getters return,
     * null included.
     */
    private String commissionWeakFullName;
    private String commissionDealDate;
    private String totalPrice;
    private String shoutReceiveMoney;
    private String hasCommissionTicket;
    private String totalPremium;
    private String hasPremiumTicket;
    private String statusStr;
    private String commissionMoney;
    private String dealPremium;
    private String preDealPremium;
    private String premiumMoney;
    private String serveMoney;
    private String commissionId;//id

    /**
     * Copies one approval item into a new view bean, and the argument must not be null. When the
     * item has no commission, a fresh CommissionBean is stored into the caller's item before
     * anything is read. The item is therefore changed as a side effect, and later calls to
     * bean.getCommission() elsewhere see that object instead of null. Example: an item whose
     * commission is set but whose deal is null yields commissionWeakFullName "" and
     * commissionDealDate "", while totalPrice and the remaining commission values are copied
     * straight from the commission.
     */
    public static ViewMakeOutInvoiceBean convertToSelf(MakeOutInvoiceApprovalBean.ItemsBean bean) {
        // Without this guard, every getCommission() call below would throw NullPointerException.
        if (bean.getCommission() == null) {
            bean.setCommission(new MakeOutInvoiceApprovalBean.CommissionBean());
        }
        ViewMakeOutInvoiceBean invoiceBean = new ViewMakeOutInvoiceBean();
        invoiceBean.setCommissionId(bean.getCommission().getId());
        invoiceBean.setCommissionWeakFullName( bean.getCommission().getDeal() == null ? "" : bean.getCommission().getDeal().getWeakFullName());
        invoiceBean.setCommissionDealDate( bean.getCommission().getDeal() == null ? "" : bean.getCommission().getDeal().getDealDate());
        invoiceBean.setTotalPrice( bean.getCommission().getTotalPrice());
        invoiceBean.setShoutReceiveMoney( bean.getCommission().getShoutReceiveMoney());
        invoiceBean.setHasCommissionTicket( bean.getCommission().getHasCommissionTicket());
        invoiceBean.setTotalPremium( bean.getCommission().getTotalPremium());
        invoiceBean.setHasPremiumTicket( bean.getCommission().getHasPremiumTicket());
        invoiceBean.setStatusStr( bean.getCommission().getStatusStr());
        // These three amounts are read from the item, not from its commission, so they do not
        // depend on whether the commission was present or replaced by an empty one.
        invoiceBean.setCommissionMoney(bean.getCommissionMoney() );
        invoiceBean.setPremiumMoney(bean.getPremiumMoney() );
        invoiceBean.setServeMoney( bean.getServeMoney());
        // dealPremium and preDealPremium come from the commission, unlike premiumMoney, which was
        // taken from the item a few steps earlier.
        invoiceBean.setDealPremium( bean.getCommission().getDealPremium());
        invoiceBean.setPreDealPremium( bean.getCommission().getPreDealPremium());
        return invoiceBean;
    }

    public void setCommissionWeakFullName(String commissionWeakFullName) {
        this.commissionWeakFullName = commissionWeakFullName;
    }

    public String getCommissionWeakFullName() {
        return commissionWeakFullName;
    }

    public void setCommissionDealDate(String commissionDealDate) {
        this.commissionDealDate = commissionDealDate;
    }

    public String getCommissionDealDate() {
        return commissionDealDate;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setShoutReceiveMoney(String shoutReceiveMoney) {
        this.shoutReceiveMoney = shoutReceiveMoney;
    }

    public String getShoutReceiveMoney() {
        return shoutReceiveMoney;
    }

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

    public void setHasPremiumTicket(String hasPremiumTicket) {
        this.hasPremiumTicket = hasPremiumTicket;
    }

    public String getHasPremiumTicket() {
        return hasPremiumTicket;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setPremiumMoney(String premiumMoney) {
        this.premiumMoney = premiumMoney;
    }

    public String getPremiumMoney() {
        return premiumMoney;
    }

    public void setServeMoney(String serveMoney) {
        this.serveMoney = serveMoney;
    }

    public String getServeMoney() {
        return serveMoney;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public String getDealPremium() {
        return dealPremium;
    }

    public void setDealPremium(String dealPremium) {
        this.dealPremium = dealPremium;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }
}
