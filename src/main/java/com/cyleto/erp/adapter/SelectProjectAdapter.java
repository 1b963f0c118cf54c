/*
 * Lists ProjectListBean.DataBean items for selection. BaseRecyclerAdapter keeps the list and calls
 * createViewWrapper, which returns a new SelectProjectWrapper for every row regardless of view
 * type.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.wrapper.SelectProjectWrapper;

public class SelectProjectAdapter extends BaseRecyclerAdapter<ProjectListBean.DataBean> {

    public SelectProjectAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ProjectListBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SelectProjectWrapper(_activity, parent);
    }
}
