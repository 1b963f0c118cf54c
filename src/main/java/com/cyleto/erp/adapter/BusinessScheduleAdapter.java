/*
 * Binds BusinessScheduleBean.ListBean entries to a RecyclerView through BaseRecyclerAdapter. Every
 * row is built with BusinessScheduleWrapper whatever the view type, so all rows share one layout
 * class.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BusinessScheduleBean;
import com.cyleto.erp.wrapper.BusinessScheduleWrapper;

public class BusinessScheduleAdapter extends BaseRecyclerAdapter<BusinessScheduleBean.ListBean> {

    public BusinessScheduleAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<BusinessScheduleBean.ListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new BusinessScheduleWrapper(_activity, parent);
    }
}
