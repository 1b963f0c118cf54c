/*
 * Wraps one item of a pay-apply detail response as a list row reporting view type 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewPayApplyDetailItemBean implements SimpleBaseListBean {
    private ResultPayApplyDetailBean.ItemListBean data;
    @Override
    public int getItemViewType() {
        // Differs from the header's 0, pay's 2 and loan's 3, so each row kind is bound separately.
        return 1;
    }

    public void setData(ResultPayApplyDetailBean.ItemListBean data) {
        this.data = data;
    }

    public ResultPayApplyDetailBean.ItemListBean getData() {
        return data;
    }
}
