/*
 * Shows DealAchievementBean list entries in a RecyclerView, with BaseRecyclerAdapter handling the
 * data and DealAchievementWrapper building each row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DealAchievementBean;
import com.cyleto.erp.wrapper.DealAchievementWrapper;

public class DealAchievementAdapter extends BaseRecyclerAdapter<DealAchievementBean.DataBean.ListBean> {
    public DealAchievementAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Every view type gets the same DealAchievementWrapper, so only one row layout is ever used.
     */
    @Override
    protected BaseRecyclerViewWrapper<DealAchievementBean.DataBean.ListBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DealAchievementWrapper(activity, parent);
    }
}
