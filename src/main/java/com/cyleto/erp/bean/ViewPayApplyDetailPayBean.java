/*
 * Wraps a payment apply record as a list row of view type 2.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewPayApplyDetailPayBean implements SimpleBaseListBean {
    private ResultPayApplyDetailBean.PaymentApplyBean data;
    @Override
    public int getItemViewType() {
        // Holds the same record type as the header row but returns 2 instead of 0, so the record
        // is shown with a different layout.
        return 2;
    }

    public void setData(ResultPayApplyDetailBean.PaymentApplyBean data) {
        this.data = data;
    }

    public ResultPayApplyDetailBean.PaymentApplyBean getData() {
        return data;
    }
}
