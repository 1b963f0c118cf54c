/*
 * Lists OhFollowListBean.ListBean entries through BaseRecyclerAdapter, contributing only the row
 * wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhFollowListBean;
import com.cyleto.erp.wrapper.OhFollowListWrapper;

/**
 * 客户跟进列表适配器
 */
public class OhFollowListAdapter extends BaseRecyclerAdapter<OhFollowListBean.ListBean> {

    public OhFollowListAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * All view types share one wrapper kind, created fresh from the given activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<OhFollowListBean.ListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhFollowListWrapper(_activity, parent);
    }
}
