/*
 * Lays out a pull-to-refresh list of OhChangeCustomerWrapper rows, with a ListNumHolder placed in
 * the flNum container. The adapter is created with null data, and nothing in this class sets rows
 * or sends a request. Both loading callbacks have empty bodies, so a pull gesture runs no code
 * here.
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
 * 待接收客户转移
 */
@Deprecated
public class UnAcceptCustomerChangeFragment extends BaseFragment {

    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder numHolder;
    private BaseListBean listBean;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_un_accept_customer_change;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // numHolder is built with flNum as its container, so flNum must already be bound when
        // onLayoutAfter runs.
        numHolder = new ListNumHolder(_activity, flNum);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhChangeCustomerWrapper.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is switched off from the start, and only pull-to-refresh is enabled.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
    }
}
