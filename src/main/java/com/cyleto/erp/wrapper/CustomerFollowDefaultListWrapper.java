/*
 * A customer follow-list row wrapper that only supplies its row layout id and binds five views.
 * Neither onLayoutAfter nor bindData adds anything beyond the base class.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.CustomTextView;

public class CustomerFollowDefaultListWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvFollowType)
    TextView tvFollowType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMaintenanceResults)
    CustomTextView tvMaintenanceResults;
    @BindView(R.id.tvSimpleMsg)
    TextView tvSimpleMsg;

    public CustomerFollowDefaultListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerFollowDefaultListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_default_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

    }

    /**
     * Nothing is set per position, so every row shows only the layout's own static content,
     * whatever the data holds.
     */
    @Override
    public void bindData(int position) {

    }
}
