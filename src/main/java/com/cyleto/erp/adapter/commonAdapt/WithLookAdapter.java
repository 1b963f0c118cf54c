/*
 * Supplies look-record rows to a list by creating a WithLookWrapper for each row, whatever the
 * viewType.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.WithListBean;

public class WithLookAdapter extends BaseRecyclerAdapter<WithListBean> {
    public WithLookAdapter(SubBaseActivity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewWrapper<WithListBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int viewType) {
        return new WithLookWrapper(_activity,parent);
    }
}
