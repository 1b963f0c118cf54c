/*
 * Lists File objects, each row drawn by a SelectFileWrapper. BaseRecyclerAdapter holds the files
 * and asks createViewWrapper for each row; the view type is ignored.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.SelectFileWrapper;

import java.io.File;

public class SelectFileAdapter extends BaseRecyclerAdapter<File> {

    public SelectFileAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<File> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new SelectFileWrapper(_activity, parent);
    }
}
