/*
 * Sets up a vertical list of demand rows, using one row wrapper and an empty-state view, for a
 * header-scroll container. It loads no data itself.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;
import com.cyleto.erp.wrapper.OhProxyCustomerDetailDemandWrapper;

public class OhProxyCustomerDetailDemandFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_proxy_customer_detail_demend;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // No view-type array is passed and only one wrapper class, unlike the history list, which
        // maps types 0 to 2 onto three wrappers.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhProxyCustomerDetailDemandWrapper.class);
        // The empty wrapper supplies the view shown while the adapter has no rows.
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
