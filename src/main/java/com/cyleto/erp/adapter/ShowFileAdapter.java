/*
 * Lists strings through ShowFileWrapper rows. BaseRecyclerAdapter keeps the strings and requests
 * each row from createViewWrapper, which ignores the view type.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.ShowFileWrapper;

public class ShowFileAdapter extends BaseRecyclerAdapter<String> {

    public ShowFileAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<String> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new ShowFileWrapper(_activity, parent);
    }
}
