/*
 * Sets up a vertical history list that mixes three row kinds (time, content and picture) through
 * one adapter, with an empty-state view, inside a header-scroll container. The adapter is local,
 * so nothing here adds rows after setup.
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
import com.cyleto.erp.wrapper.OhProxyCustomerDetailHistoryContentWrapper;
import com.cyleto.erp.wrapper.OhProxyCustomerDetailHistoryPicWrapper;
import com.cyleto.erp.wrapper.OhProxyCustomerDetailHistoryTimeWrapper;

public class OhProxyCustomerDetailHistoryFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_proxy_customer_detail_history;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The type array pairs by position with the wrapper classes: type 0 uses the time wrapper,
        // 1 the content wrapper and 2 the picture wrapper. Changing either list means changing
        // both.
        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{0, 1, 2},
                OhProxyCustomerDetailHistoryTimeWrapper.class,
                OhProxyCustomerDetailHistoryContentWrapper.class,
                OhProxyCustomerDetailHistoryPicWrapper.class);
        recyclerView.setAdapter(adapter);
        // The empty wrapper supplies the view shown while the adapter has no rows. Here it is set
        // after the adapter is attached.
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
