/*
 * Lists a deal report's creator-change records, received as a serializable intent extra, in a
 * vertical RecyclerView whose rows are drawn by MoreChangeRecordWrapper. If the list is missing or
 * empty, the activity shows a toast and finishes.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.MoreChangeRecordWrapper;

import java.util.ArrayList;

public class MoreChangeRecordActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<OhDealReportDetailBean.ChangeCreateUserRecordBean> recordBeans;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Unchecked cast: the extra under StringArrayListExtra must be an ArrayList, and its
        // element type is not verified here.
        recordBeans = (ArrayList<OhDealReportDetailBean.ChangeCreateUserRecordBean>) getIntent().getSerializableExtra("StringArrayListExtra");
        // Null and an empty list are both handled the same way, since neither has a record to
        // display.
        if (recordBeans == null || recordBeans.size() == 0){
            ToastUtil.showToast("没有更多的变更记录");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_more_change_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("变更记录", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // The adapter gets null as its second argument and relies on the wrapper class for each
        // row's view and data binding.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, MoreChangeRecordWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);

        // Shows the records read in onLayoutBefore.
        adapter.setDataAndRefresh(recordBeans);
    }
}
