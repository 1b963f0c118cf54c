/*
 * Lists DailyDetailBean comment entries in a RecyclerView, using BaseRecyclerAdapter for the list
 * handling and DailyDetailWrapper for each row.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DailyDetailBean;
import com.cyleto.erp.wrapper.DailyDetailWrapper;

public class DailyDetailAdapter extends BaseRecyclerAdapter<DailyDetailBean.DataBean.CommentBean> {
    public DailyDetailAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored; every row becomes a DailyDetailWrapper attached to the parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<DailyDetailBean.DataBean.CommentBean> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DailyDetailWrapper(activity, parent);
    }
}
