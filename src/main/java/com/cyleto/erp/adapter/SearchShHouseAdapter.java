/*
 * Supplies SearchShHouseWrapper rows for a list of ViewSearchShHouseBean items.
 * BaseRecyclerAdapter holds the data and calls createViewWrapper, which ignores the view type and
 * always returns the same kind of wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewSearchShHouseBean;
import com.cyleto.erp.wrapper.SearchShHouseWrapper;

public class SearchShHouseAdapter extends BaseRecyclerAdapter<ViewSearchShHouseBean> {

    public SearchShHouseAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewSearchShHouseBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SearchShHouseWrapper(_activity, parent);
    }
}
