/*
 * Feeds DistributionLoanApprovalHistoryListBean.DataBean entries into a RecyclerView, with
 * BaseRecyclerAdapter handling the list and one wrapper class rendering each history row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributionLoanApprovalHistoryListBean;
import com.cyleto.erp.wrapper.DistributionLoanApprovalHistoryListWrapper;

/**
 * 发放放款单详情审批历史适配器
 *
 */
public class DistributionLoanApprovalHistoryListAdapter extends BaseRecyclerAdapter<DistributionLoanApprovalHistoryListBean.DataBean> {
    public DistributionLoanApprovalHistoryListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Every row, for any view type, is a DistributionLoanApprovalHistoryListWrapper attached to
     * the parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<DistributionLoanApprovalHistoryListBean.DataBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DistributionLoanApprovalHistoryListWrapper(activity, parent);
    }
}
