/*
 * Lists a deal report's exchange-house records, passed in as a serializable extra, in a vertical
 * RecyclerView whose rows are drawn by MoreChangeHouseRecordWrapper. A missing or empty list shows
 * a toast and finishes the activity.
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
import com.cyleto.erp.wrapper.MoreChangeHouseRecordWrapper;

import java.util.ArrayList;

public class MoreChangeHouseRecordActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<OhDealReportDetailBean.ExChangeHouse> changeHouses;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Unchecked cast: the extra under StringArrayListExtra must be an ArrayList, and the types
        // of its elements are not checked here.
        changeHouses = (ArrayList<OhDealReportDetailBean.ExChangeHouse>) getIntent().getSerializableExtra("StringArrayListExtra");
        // Null and zero-size lists are treated alike, since neither has a record to show.
        if (changeHouses == null || changeHouses.size() == 0){
            ToastUtil.showToast("没有更多的换房记录");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_more_change_house_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("换房记录", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // The adapter gets null as its second argument and hands each row's layout and binding to
        // the wrapper class.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, MoreChangeHouseRecordWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);

        // Fills the list with the records read in onLayoutBefore.
        adapter.setDataAndRefresh(changeHouses);
    }
}
