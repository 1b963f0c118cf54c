/*
 * Binds MakeOutInvoiceApprovalHistoryListBean.ListBean items to a RecyclerView through
 * BaseRecyclerAdapter. Its only logic of its own is picking the row wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalHistoryListBean;
import com.cyleto.erp.wrapper.MakeOutInvoiceApprovalHistoryListWrapper;

/**
 * 开票历史数据列表适配器
 */
public class MakeOutInvoiceApprovalHistoryListAdapter extends BaseRecyclerAdapter<MakeOutInvoiceApprovalHistoryListBean.ListBean> {

    public MakeOutInvoiceApprovalHistoryListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Ignores the view type, so every row gets a new MakeOutInvoiceApprovalHistoryListWrapper
     * built on the given activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<MakeOutInvoiceApprovalHistoryListBean.ListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new MakeOutInvoiceApprovalHistoryListWrapper(_activity, parent);
    }
}
