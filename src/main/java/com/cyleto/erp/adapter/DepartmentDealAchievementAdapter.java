/*
 * Shows DepartmentDealAchievementBean list entries in a RecyclerView, with BaseRecyclerAdapter
 * managing the data and DepartmentDealAchievementWrapper rendering each row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentDealAchievementBean;
import com.cyleto.erp.wrapper.DepartmentDealAchievementWrapper;

public class DepartmentDealAchievementAdapter extends BaseRecyclerAdapter<DepartmentDealAchievementBean.ListBean> {
    public DepartmentDealAchievementAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * One wrapper class serves every view type, so the type argument has no effect here.
     */
    @Override
    protected BaseRecyclerViewWrapper<DepartmentDealAchievementBean.ListBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DepartmentDealAchievementWrapper(activity, parent);
    }
}
