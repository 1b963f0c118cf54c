/*
 * Lists DemandBean entries through BaseRecyclerAdapter, adding only the choice of row wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.wrapper.OhChangeCustomerDemandWrapper;

/**
 * 更换客户需求适配器
 */
public class OhChangeCustomerDemandAdapter extends BaseRecyclerAdapter<DemandBean> {

    public OhChangeCustomerDemandAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Ignores the type argument and builds an OhChangeCustomerDemandWrapper for every row.
     */
    @Override
    protected BaseRecyclerViewWrapper<DemandBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new OhChangeCustomerDemandWrapper(_activity, parent);
    }
}
