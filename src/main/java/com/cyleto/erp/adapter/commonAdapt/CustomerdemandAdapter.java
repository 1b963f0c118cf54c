/*
 * Recycler adapter for CustomerDemandBean entries: createViewWrapper ignores the view type and
 * returns a CustomerdemandWrapper, which numbers each entry by position and shows or hides its
 * rows by type label.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CustomerDemandBean;

public class CustomerdemandAdapter extends BaseRecyclerAdapter<CustomerDemandBean> {

    public CustomerdemandAdapter(SubBaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<CustomerDemandBean> createViewWrapper(SubBaseActivity _activity, ViewGroup _parent, int _viewType) {
        return new CustomerdemandWrapper(_activity, _parent);
    }
}
