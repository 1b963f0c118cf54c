/*
 * Recycler adapter for follow-up history: every row is rendered by a HistoryWrapper from one
 * FollowRecordBean.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordBean;

/**
 * 房屋跟踪跟历史记录的一个Adapter
 */
public class HistoryAdapter extends BaseRecyclerAdapter<FollowRecordBean>{

    public HistoryAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is not used, so every row shares one wrapper class and layout.
     */
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity,ViewGroup parent, int type) {
        return new HistoryWrapper(_activity,parent);
    }
}
