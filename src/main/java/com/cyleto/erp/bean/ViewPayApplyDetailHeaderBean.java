/*
 * Wraps a payment apply record as the header row of a list whose rows are told apart by
 * getItemViewType.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewPayApplyDetailHeaderBean implements SimpleBaseListBean {
    public ResultPayApplyDetailBean.PaymentApplyBean getApplyBean() {
        return applyBean;
    }

    public void setApplyBean(ResultPayApplyDetailBean.PaymentApplyBean applyBean) {
        this.applyBean = applyBean;
    }

    private ResultPayApplyDetailBean.PaymentApplyBean applyBean;
    @Override
    public int getItemViewType() {
        // Type 0 keeps the header apart from the item, pay and loan rows, which report 1, 2 and 3.
        return 0;
    }
}
