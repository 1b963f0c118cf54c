/*
 * Binds DistributionLoanApprovalListBean.ListBean items to a RecyclerView through
 * BaseRecyclerAdapter, which calls createViewWrapper to build each row's wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributionLoanApprovalListBean;
import com.cyleto.erp.wrapper.DistributionLoanApprovalListWrapper;

public class DistributionLoanApprovalListAdapter extends BaseRecyclerAdapter<DistributionLoanApprovalListBean.ListBean> {
    public DistributionLoanApprovalListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The view type is ignored, so every row is a DistributionLoanApprovalListWrapper built on the
     * given activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<DistributionLoanApprovalListBean.ListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new DistributionLoanApprovalListWrapper(_activity, parent);
    }
}
