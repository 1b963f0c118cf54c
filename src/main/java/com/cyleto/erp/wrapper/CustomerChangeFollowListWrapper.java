/*
 * Supplies the row layout for the customer change follow list and binds its llContent container,
 * but bindData sets nothing, so every row shows the layout exactly as inflated. onLayoutAfter only
 * defers to the base class.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class CustomerChangeFollowListWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.llContent)
    LinearLayout llContent;

    public CustomerChangeFollowListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerChangeFollowListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_change_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }

    /**
     * Nothing here reads the item at this position, so any per-row data has to be bound here
     * before rows can differ.
     */
    @Override
    public void bindData(int position) {

    }
}
