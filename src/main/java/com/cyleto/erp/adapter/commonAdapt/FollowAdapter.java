/*
 * Recycler adapter for FollowRecordBean entries: createViewWrapper ignores the requested view type
 * and always returns a new FollowWapper.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordBean;

public class FollowAdapter extends BaseRecyclerAdapter<FollowRecordBean>{
    public FollowAdapter(SubBaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup _parent, int _viewType) {
        return new FollowWapper(_activity, _parent);
    }

}
