/*
 * Lists CommissionSplitBean entries as a mix of title rows and content rows, choosing the row type
 * from each item's isTitle flag and mapping that type to a matching wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.wrapper.CommissionSplitContentWrapper;
import com.cyleto.erp.wrapper.CommissionSplitTitleWrapper;

public class CommissionSplitAdapter extends BaseRecyclerAdapter<CommissionSplitBean> {
    public CommissionSplitAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the base class picks the type, so getItem is never called on an empty list.
        if (mData.size() == 0) {
            return super.getItemViewType(position);
        }
        CommissionSplitBean item = getItem(position);
        // Title items map to type 1 and all others to type 2.
        return item.isTitle() ? 1 : 2;
    }

    @Override
    protected BaseRecyclerViewWrapper<CommissionSplitBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        // Only type 1 gets the title wrapper; type 2, or any type the base class returns for an
        // empty list, gets the content wrapper.
        return type == 1 ?
                new CommissionSplitTitleWrapper(activity, parent)
                : new CommissionSplitContentWrapper(activity, parent);
    }
}
