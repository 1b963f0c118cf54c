/*
 * Shows commission history entries of type ResultCommissionBean.DataBean.BrokerageHistoryListBean
 * in a RecyclerView, with BaseRecyclerAdapter doing the list handling and CommissionWrapper doing
 * each row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommissionBean;
import com.cyleto.erp.wrapper.CommissionWrapper;

public class CommissionAdapter extends BaseRecyclerAdapter<ResultCommissionBean.DataBean.BrokerageHistoryListBean> {
    public CommissionAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored, so every row of every view type is built as a
     * CommissionWrapper attached to the given parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<ResultCommissionBean.DataBean.BrokerageHistoryListBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new CommissionWrapper(activity, parent);
    }
}
