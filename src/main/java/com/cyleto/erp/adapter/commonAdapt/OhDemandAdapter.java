/*
 * Recycler adapter for a customer's demand list: every row, whatever its view type, is rendered by
 * an OhDemandWaapper from one DemandListBean.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OneCustomerDetalisBean;

public class OhDemandAdapter extends BaseRecyclerAdapter<OneCustomerDetalisBean.DemandListBean> {
    public OhDemandAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhDemandWaapper(_activity, parent);
    }
}
