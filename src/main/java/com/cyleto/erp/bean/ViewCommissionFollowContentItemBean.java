/*
 * Wraps one commission follow record as a list item.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewCommissionFollowContentItemBean implements SimpleBaseListBean {

    private ResultCommissionFollowBean.CommissionFllowListBean followItem;

    /**
     * Fixed at 3, a different value from the 2 returned by ViewCommissionFollowInputOrSizeBean, so
     * a list mixing them can tell them apart.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    public void setFollowItem(ResultCommissionFollowBean.CommissionFllowListBean followItem) {
        this.followItem = followItem;
    }

    public ResultCommissionFollowBean.CommissionFllowListBean getFollowItem() {
        return followItem;
    }
}
