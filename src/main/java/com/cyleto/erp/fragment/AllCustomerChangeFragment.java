/*
 * Sets up a customer-change screen. A ListNumHolder is placed in the flNum container, and a
 * vertical XRecyclerView gets a SimpleBaseRecyclerAdapter that renders its rows through
 * OhChangeCustomerWrapper. Pull-to-refresh is turned on and load-more is turned off. All of this
 * runs in onLayoutAfter, which BaseFragment calls after the bound view fields are set.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhChangeCustomerWrapper;

/**
 * 类描述：客户变更
 */
@Deprecated
public class AllCustomerChangeFragment extends BaseFragment {
    @BindView(R.id.flNum) FrameLayout flNum;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    private BaseListBean listBean;
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_all_customer_change;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity,flNum);
        // The adapter starts with null data; the OhChangeCustomerWrapper class is passed in to
        // render each row.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,null,OhChangeCustomerWrapper.class);
        LinearLayoutManager llm = new LinearLayoutManager(_activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {}
            @Override
            public void onLoadMore() {}
        });
    }

}
