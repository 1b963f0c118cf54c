/*
 * Sets up a vertical list of visit records, using one row wrapper and an empty-state view, for a
 * header-scroll container. The adapter is local, and no data is loaded here.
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
import com.cyleto.erp.wrapper.OhProxyCustomerDetailVisitingWrapper;

public class OhProxyCustomerDetailVisitingFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_proxy_customer_detail_visiting;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // No view-type array is passed and only one wrapper class, so a single row kind is set up.
        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhProxyCustomerDetailVisitingWrapper.class);
        recyclerView.setAdapter(adapter);
        // The empty wrapper supplies the view shown while the adapter has no rows. It is attached
        // after setAdapter.
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
