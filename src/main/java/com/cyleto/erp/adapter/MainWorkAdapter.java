/*
 * Shows WorkAdapterDataHelper.MainWorkData items as a mix of title rows and content rows.
 * getItemViewType takes each item's own type value, and createViewWrapper turns that value into a
 * row class.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.Util.WorkAdapterDataHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.MainWorkContentWrapper;
import com.cyleto.erp.wrapper.MainWorkTitleWrapper;

public class MainWorkAdapter extends BaseRecyclerAdapter<WorkAdapterDataHelper.MainWorkData> {

    public MainWorkAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * With an empty mData it falls back to the base view type. Otherwise the item's getType()
     * decides, so an item of type 0 becomes a title row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0) {
            return super.getItemViewType(position);
        } else {
            WorkAdapterDataHelper.MainWorkData helper = getItem(position);
            return helper.getType();
        }
    }

    @Override
    protected BaseRecyclerViewWrapper<WorkAdapterDataHelper.MainWorkData> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        // Only type 0 maps to MainWorkTitleWrapper; every other type value gets
        // MainWorkContentWrapper.
        return type == 0 ? new MainWorkTitleWrapper(_activity, parent) : new MainWorkContentWrapper(_activity, parent);
    }

}
