/*
 * Provides the statistics tab: a three-column grid of entry tiles below a StatisticsHeader, fed
 * from the StatisticsAdapterDataHelper singleton. onLayoutBefore fills that singleton with the
 * tile entries, so it has to run before onLayoutAfter reads getDatas(). The fragment stays
 * registered on the event bus from onCreate to onDestroy and redraws the grid whenever a
 * LoginEvent is posted.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StatisticsAdapterDataHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.holder.StatisticsHeader;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.StatisticsWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统计
 */
public class StatisticsFragment extends MainBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * adapter holds the tile data, but wrapper is the adapter the RecyclerView observes, so any
     * data change must also be notified on the wrapper.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;

    @Override
    public String getTitle() {
        return "统计";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public int getDrawable() {
        return R.drawable.drawable_main_statistics_selector;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The chain starts with reset() on the shared helper and then adds fourteen entries. Each
        // entry has an enabled icon, a disabled icon, a label, a key string and a flag. Only the
        // 客户行程 entry passes false.
        StatisticsAdapterDataHelper.getInstance().reset()
                .put(R.drawable.img_main_statistics_customer, R.drawable.img_main_statistics_customer_unable, "客户", "stat:customer", true)
                .put(R.drawable.img_main_statistics_house, R.drawable.img_main_statistics_house_unable, "房源", "stat:house", true)
                .put(R.drawable.img_main_statistics_distribut, R.drawable.img_main_statistics_distribut_unable, "分销", "stat:distribution", true)
                .put(R.drawable.img_main_statistics_show_look, R.drawable.img_main_statistics_show_look_unable, "带看", "stat:look", true)
                .put(R.drawable.img_main_oh_statistics_achievement, R.drawable.img_main_oh_statistics_achievement_unable, "一手业绩", "stat:rank:sale", true)
                .put(R.drawable.img_main_sh_statistics_achievement, R.drawable.img_main_sh_statistics_achievement_unable, "二手业绩", "stat:rank:sh", true)
                .put(R.drawable.img_main_combin_statistics_achievement, R.drawable.img_main_combin_statistics_achievement_unable, "联动业绩", "stat:rank:link", true)
                .put(R.drawable.img_main_statistics_sale, R.drawable.img_main_statistics_sale_unable, "销售", "stat:sale", true)
                .put(R.drawable.img_main_statistics_cash_flow, R.drawable.img_main_statistics_cash_flow_unable, "资金流水", "stat:capital", true)
                .put(R.drawable.img_main_statistics_call, R.drawable.img_main_statistics_call_unable, "通话", "stat:conversation", true)
                .put(R.drawable.img_main_statistics_staff, R.drawable.img_main_statistics_staff_unable, "员工", "stat:staff", true)
                .put(R.drawable.img_main_statistics_login, R.drawable.img_main_statistics_login_unable, "登录", "stat:login", true)
                .put(R.drawable.img_main_statistics_customer_stroke, R.drawable.img_main_statistics_customer_stroke_unable, "客户行程", "stat:schedule", false)
                .put(R.drawable.img_main_statistics_business_report, R.drawable.img_main_statistics_business_report_unable, "业务报表", "work:report", true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_statistics;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("统计").setBgColor(Color.WHITE);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, StatisticsWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        StatisticsHeader header = new StatisticsHeader(_activity);
        wrapper.addHeaderView(header.getRoot());

        // With three columns, the fourteen tiles fill four full rows and two cells of a fifth.
        recyclerView.setLayoutManager(new GridLayoutManager(_activity, 3));
        recyclerView.setAdapter(wrapper);

        // Data goes into the inner adapter, and then the wrapper is notified because it is the
        // adapter attached to the list.
        adapter.setDataAndRefresh(StatisticsAdapterDataHelper.getInstance().getDatas());
        wrapper.notifyDataSetChanged();
    }

    /**
     * Events are delivered on the main thread, which the adapter notifications need; both adapters
     * are notified so every tile rebinds, and the helper's entries are not rebuilt here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        adapter.notifyDataSetChanged();
        wrapper.notifyDataSetChanged();
    }

}
