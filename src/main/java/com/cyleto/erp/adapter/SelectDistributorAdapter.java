/*
 * Lists DistributorBean.DataBean items for selection. BaseRecyclerAdapter keeps the data and gets
 * each row from createViewWrapper, which creates a SelectDistributorWrapper whatever the requested
 * view type.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.wrapper.SelectDistributorWrapper;

public class SelectDistributorAdapter extends BaseRecyclerAdapter<DistributorBean.DataBean> {

    public SelectDistributorAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<DistributorBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SelectDistributorWrapper(_activity, parent);
    }

}
