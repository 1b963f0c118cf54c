/*
 * Recycler adapter that always reports zero items; the base count is computed and then discarded.
 * Every view wrapper it creates is a DefaultEmptyWrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class RefreshHeaderDataAdapter extends BaseRecyclerAdapter {

    public RefreshHeaderDataAdapter(SubBaseActivity mContext) {
        super(mContext);
    }

    @Override
    public int getItemCount() {
        super.getItemCount();
        return 0;
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity mContext, ViewGroup parent, int viewType) {
        return new DefaultEmptyWrapper(mContext, parent);
    }
}
