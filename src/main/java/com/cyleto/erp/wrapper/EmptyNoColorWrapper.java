/*
 * A blank row that binds no data. getLayoutParams returns a new MATCH_PARENT-by-MATCH_PARENT
 * object on each call so the row fills its parent.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

/**
 * 无背景色的空白条目，宽高占满父布局
 */
public class EmptyNoColorWrapper extends BaseRecyclerViewWrapper {


    @Override
    protected int onItemLayoutId() {
        return R.layout.item_empty_no_color;
    }


    public EmptyNoColorWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public EmptyNoColorWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Left empty because nothing in item_empty_no_color depends on the position.
     */
    @Override
    public void bindData(int position) {

    }


    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
