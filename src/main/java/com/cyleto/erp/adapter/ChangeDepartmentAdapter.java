/*
 * Binds TransferDeptBean.ItemTransferDeptBean items into a RecyclerView through
 * BaseRecyclerAdapter, passing the hosting SubBaseActivity to the base class so it can build row
 * wrappers through createViewWrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.TransferDeptBean;

public class ChangeDepartmentAdapter extends BaseRecyclerAdapter<TransferDeptBean.ItemTransferDeptBean> {

    public ChangeDepartmentAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<TransferDeptBean.ItemTransferDeptBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return null;
    }
}
