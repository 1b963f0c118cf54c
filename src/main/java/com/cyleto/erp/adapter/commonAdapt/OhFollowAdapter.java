/*
 * Supplies follow-up records to a RecyclerView list: the base adapter holds the data, and each row
 * is built as an OhFollowWapper attached to the given parent, whatever the view type.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordBean;

public class OhFollowAdapter extends BaseRecyclerAdapter<FollowRecordBean> {

    public OhFollowAdapter(SubBaseActivity _Activity) {
        super(_Activity);
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhFollowWapper(_activity, parent);
    }
}
