/*
 * Fragment for the combine record screen; it inflates its layout and binds the list.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;

/**
 * Function: 吞噬记录
 */

public class CombineDealRecordFragment extends BaseFragment {

    /**
     * Bound from the layout, but no adapter or data is attached here.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_combine_deal_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }
}
