/*
 * Sets up a vertical batch-distribution list with the title and an adapter whose rows use
 * BatchDistributorWrapper. The adapter starts with null data, refresh and paging are turned off,
 * and this class gives the bound select-all and change views no click handling.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.BatchDistributorWrapper;

public class BatchDistributorActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvChange)
    TextView tvChange;

    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_distributor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("批量分配", true, false);

        // Created with null data; nothing in this class supplies rows afterwards.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, BatchDistributorWrapper.class);

        LinearLayoutManager recyclerManager = new LinearLayoutManager(this);
        recyclerManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerManager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both disabled, so the list gets no loading callbacks.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnable(false);
    }
}
