/*
 * Row wrapper that only supplies the default house-follow item layout. It binds no views and
 * bindData changes nothing, so every row shows the same content.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class HouseFollowDefaultListWrapper extends BaseRecyclerViewWrapper {


    public HouseFollowDefaultListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseFollowDefaultListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_follow_default_list;
    }

    @Override
    public void bindData(int position) {

    }
}
