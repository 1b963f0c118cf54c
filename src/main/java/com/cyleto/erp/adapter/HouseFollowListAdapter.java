/*
 * Uses the raw BaseRecyclerAdapter type, so item types are unchecked.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.HouseChangeFollowListWrapper;

public class HouseFollowListAdapter extends BaseRecyclerAdapter {
    public HouseFollowListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Every row is built as a HouseChangeFollowListWrapper, whatever the view type.
     */
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new HouseChangeFollowListWrapper(_activity, parent);
    }
}
