/*
 * Shows customer follow-up records through the raw type of BaseRecyclerAdapter. Every row,
 * whatever its type, is built by CustomerChangeFollowListWrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.CustomerChangeFollowListWrapper;

/**
 * 客户跟进记录列表
 *
 */
public class CustomerFollowListAdapter extends BaseRecyclerAdapter {
    public CustomerFollowListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Returns the base class's type unchanged.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * With raw types, the element type is not checked at compile time; the wrapper is left to
     * handle whatever items the adapter holds.
     */
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new CustomerChangeFollowListWrapper(activity, parent);
    }
}
