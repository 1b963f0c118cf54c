/*
 * Shows SettlementAchievementBean.DataBean entries as a list. BaseRecyclerAdapter stores the
 * entries, and createViewWrapper supplies a new SettlementAchievementWrapper for each row,
 * ignoring the view type argument.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SettlementAchievementBean;
import com.cyleto.erp.wrapper.SettlementAchievementWrapper;

public class SettlementAchievementAdapter extends BaseRecyclerAdapter<SettlementAchievementBean.DataBean> {

    public SettlementAchievementAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<SettlementAchievementBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SettlementAchievementWrapper(_activity, parent);
    }
}
