/*
 * Row wrapper for a house change-follow list. It inflates its item layout and binds llContent, but
 * bindData writes nothing per position. The raw base type leaves the item type unspecified.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class HouseChangeFollowListWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.llContent)
    LinearLayout llContent;


    public HouseChangeFollowListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseChangeFollowListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_change_follow_list;
    }

    @Override
    public void bindData(int position) {

    }
}
