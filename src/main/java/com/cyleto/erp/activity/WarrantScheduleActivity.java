/*
 * Shows a warrant progress screen as a titled RecyclerView whose rows are rendered by
 * WarrantScheduleWrapper through SimpleBaseRecyclerAdapter. HeaderAndFooterWrapper wraps that
 * adapter so a header view built by WarrantScheduleHeaderHolder sits above the rows.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.WarrantScheduleHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.WarrantScheduleWrapper;

/**
 * 权证进度
 */

public class WarrantScheduleActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HeaderAndFooterWrapper wrapper;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_warrant_schedule;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("权证进度", true, false);
        // The adapter gets null data and this class never supplies any, so the header is the only
        // content set up here.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, WarrantScheduleWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);

        WarrantScheduleHeaderHolder holder = new WarrantScheduleHeaderHolder(_activity);
        wrapper.addHeaderView(holder.getRoot());

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The RecyclerView must get the wrapper rather than the bare adapter, because only the
        // wrapper carries the header added above.
        recyclerView.setAdapter(wrapper);
    }


}
