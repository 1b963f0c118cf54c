/*
 * Binds HouseLookListItemBean records to a RecyclerView, with BaseRecyclerAdapter delegating each
 * row's creation to createViewWrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.HouseLookListItemBean;
import com.cyleto.erp.wrapper.HouseShowLookRecordWrapper;

public class HouseShowLookRecordAdapter extends BaseRecyclerAdapter<HouseLookListItemBean> {

    public HouseShowLookRecordAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The list has one row layout only: the type argument is ignored and a
     * HouseShowLookRecordWrapper is returned.
     */
    @Override
    protected BaseRecyclerViewWrapper<HouseLookListItemBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new HouseShowLookRecordWrapper(_activity, parent);
    }
}
