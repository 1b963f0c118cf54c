/*
 * Wraps one row of an ownership-plan list: viewType goes with a title, base info, taxes info, a
 * loan item and a repayment type. Unlike the ticket beans, it does not implement
 * SimpleBaseListBean and keeps its view type in a settable field rather than returning a constant.
 */
package com.cyleto.erp.bean;

public class ViewAddOwnershipPlanItemBean {
    /**
     * Defaults to 0 until setViewType is called; nothing here ties the value to which payload
     * fields are filled.
     */
    private int viewType;
    private String title;
    private ViewOwnershipPlanBaseInfoBean baseInfoBean;
    private ViewOwnershipPlanTaxesInfoBean taxesInfoBean;
    private ViewOwnershipPlanLoanItemBean itemBean;
    private String payType;//还款方式

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ViewOwnershipPlanBaseInfoBean getBaseInfoBean() {
        return baseInfoBean;
    }

    public void setBaseInfoBean(ViewOwnershipPlanBaseInfoBean baseInfoBean) {
        this.baseInfoBean = baseInfoBean;
    }

    public ViewOwnershipPlanTaxesInfoBean getTaxesInfoBean() {
        return taxesInfoBean;
    }

    public void setTaxesInfoBean(ViewOwnershipPlanTaxesInfoBean taxesInfoBean) {
        this.taxesInfoBean = taxesInfoBean;
    }

    public ViewOwnershipPlanLoanItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ViewOwnershipPlanLoanItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public static ViewAddOwnershipPlanItemBean create() {
        return new ViewAddOwnershipPlanItemBean();
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
