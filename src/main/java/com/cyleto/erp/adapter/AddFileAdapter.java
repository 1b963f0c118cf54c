/*
 * Adapts a list of ViewAddFileBean items for a RecyclerView through the shared
 * BaseRecyclerAdapter, with one row wrapper class for every position.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddFileBean;
import com.cyleto.erp.wrapper.AddFileWrapper;

public class AddFileAdapter extends BaseRecyclerAdapter<ViewAddFileBean> {


    public AddFileAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewAddFileBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {

        // The view type is ignored, so each row is an AddFileWrapper.
        return new  AddFileWrapper(_activity,parent);
    }

}
