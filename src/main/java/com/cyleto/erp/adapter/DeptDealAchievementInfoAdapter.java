/*
 * Lists DeptDealAchievementBean entries in a RecyclerView, with BaseRecyclerAdapter handling the
 * data and DeptDealAchievementInfoWrapper drawing each row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DeptDealAchievementBean;
import com.cyleto.erp.wrapper.DeptDealAchievementInfoWrapper;

public class DeptDealAchievementInfoAdapter extends BaseRecyclerAdapter<DeptDealAchievementBean.ListBean> {
    public DeptDealAchievementInfoAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Whatever the view type, every row is a DeptDealAchievementInfoWrapper attached to the
     * parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<DeptDealAchievementBean.ListBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DeptDealAchievementInfoWrapper(activity, parent);
    }
}
