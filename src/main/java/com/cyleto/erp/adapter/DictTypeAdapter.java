/*
 * Shows Label dictionary entries in a RecyclerView, each rendered by a DictTypeWrapper through
 * BaseRecyclerAdapter.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.wrapper.DictTypeWrapper;

public class DictTypeAdapter extends BaseRecyclerAdapter<Label> {
    public DictTypeAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored; every row uses DictTypeWrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<Label> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type) {
        return new DictTypeWrapper(activity, parent);
    }
}
