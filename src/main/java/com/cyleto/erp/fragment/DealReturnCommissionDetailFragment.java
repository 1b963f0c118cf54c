/*
 * Shows a deal's commission details as a vertical list. onLayoutAfter builds an adapter whose rows
 * come from DealReturnCommissionDetailWrapper. It wraps that adapter in a HeaderAndFooterWrapper
 * that adds a header view above the rows. The RecyclerView receives the wrapper, not the bare
 * adapter.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.DealReturnCommissionDetailHeaderHolder;
import com.cyleto.erp.wrapper.DealReturnCommissionDetailWrapper;

public class DealReturnCommissionDetailFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_deal_return_commission_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The cast requires the hosting activity to be a SubBaseActivity, otherwise a
        // ClassCastException is thrown.
        adapter =  new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity,null, DealReturnCommissionDetailWrapper.class);
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        // Only the holder's root view goes to the wrapper as the header, and the holder object
        // itself is not kept.
        wrapper.addHeaderView(new DealReturnCommissionDetailHeaderHolder(_activity).getRoot());
        recyclerView.setAdapter(wrapper);

    }
}
