/*
 * Binds MakeOutInvoiceApprovalListBean.ListBean items through BaseRecyclerAdapter and adds only
 * the choice of row wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalListBean;
import com.cyleto.erp.wrapper.MakeOutInvoiceApprovalListWrapper;

/**
 * 开票审批数据列表适配器
 */
public class MakeOutInvoiceApprovalListAdapter extends BaseRecyclerAdapter<MakeOutInvoiceApprovalListBean.ListBean> {

    public MakeOutInvoiceApprovalListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Every view type maps to the same MakeOutInvoiceApprovalListWrapper, made anew on each call
     * from the given activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<MakeOutInvoiceApprovalListBean.ListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new MakeOutInvoiceApprovalListWrapper(_activity, parent);
    }
}
