/*
 * Lists plain strings, one ShowBindAccountWrapper per row. BaseRecyclerAdapter holds the strings
 * and calls createViewWrapper, which ignores the view type.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.ShowBindAccountWrapper;

public class ShowBindAccountAdapter extends BaseRecyclerAdapter<String> {

    public ShowBindAccountAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<String> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new ShowBindAccountWrapper(_activity, parent);
    }
}
