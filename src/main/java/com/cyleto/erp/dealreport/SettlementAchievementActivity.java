/*
 * Shows a paged list of settlement performance records. After layout it builds a request for page
 * "1" with page size "10", sends it through AchievementDao, and gets the JSON back in
 * OnMessageResponse. That method parses the JSON and either replaces or appends the adapter's
 * rows, depending on whether the request's page number is "1". Pull-to-refresh asks for page 1
 * again, and load-more asks for the page after the one in the last response. Search criteria
 * arrive on the main thread as a SearchSettlementAchievementEvent, which replaces the request
 * bean.
 */
package com.cyleto.erp.dealreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SettlementAchievementAdapter;
import com.cyleto.erp.bean.RequestSettlementAchievementBean;
import com.cyleto.erp.bean.SettlementAchievementBean;
import com.cyleto.erp.dao.AchievementDao;
import com.cyleto.erp.event.SearchSettlementAchievementEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettlementAchievementActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.tvNum)
    TextView tvNum;

    private AchievementDao dao;
    private SettlementAchievementAdapter adapter;
    private RequestSettlementAchievementBean requestBean;

    /***************************生命周期************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is registered here and unregistered in onDestroy, so search events reach
        // this screen only while it exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the criteria held by the event instance from getInstance, so they are not left
        // behind after this screen closes.
        SearchSettlementAchievementEvent.getInstance().setRequestBean(null);
        SearchSettlementAchievementEvent.getInstance().setCalculateType(null);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new AchievementDao(_activity);
        dao.setCanceledOnTouchOutside(false);
        // Registering the activity as the response listener is what routes DAO results into
        // OnMessageResponse.
        dao.addResponseListener(this);
        requestBean = RequestSettlementAchievementBean.createRequestBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_settlement_achievement;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);
        titleView.setTitle("结算业绩", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, v -> finish())
                .setIvRight(R.drawable.img_title_view_search, v -> UIHelper.showSearchAchievement(_activity))
                .setBgRes(R.mipmap.tab_lan);

        // The page number is a string because OnMessageResponse compares it with "1" to choose
        // between replacing and appending rows.
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");

        initRecyclerView();
        // The first request is sent only after initRecyclerView, because the response handler
        // writes into the adapter.
        dao.performanceHistoryCommonList(requestBean);
    }

    /***************************初始化************************/
    private void initRecyclerView() {
        adapter = new SettlementAchievementAdapter(_activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestBean.setPageNo("1");
                dao.performanceHistoryCommonList(requestBean);
            }

            @Override
            public void onLoadMore() {
                // bean is the last parsed response. It is null until the first response, so
                // load-more does nothing before then. If the last response reported page 2, this
                // requests page "3".
                if (bean != null && bean.hasMore()) {
                    requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber() + 1));
                    dao.performanceHistoryCommonList(requestBean);
                }
            }
        });
    }


    /***************************请求结果************************/
    private SettlementAchievementBean bean;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/performanceHistoryCommon/list".equals(url)) {
            // The parsed page is stored even if the views are gone, because onLoadMore reads its
            // page number and hasMore.
            bean = GsonUtil.toBean(jo.toString(), SettlementAchievementBean.class);
            if (recyclerView != null) {
                tvNum.setVisibility(View.GONE);
                recyclerView.reset();
                if (bean != null) {
                    // The count label shows only for a non-zero total. For example, totalRow 25
                    // gives "共有25条数据"; a total of 0 keeps it hidden.
                    if (bean.getPaginated() != null && bean.getPaginated().getTotalRow() != 0) {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText("共有".concat(String.valueOf(bean.getPaginated().getTotalRow())).concat("条数据"));
                    }
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // Page "1" replaces the rows and scrolls to the top; any other page is
                        // appended below the loaded rows.
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(bean.getData());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(bean.getData());
                        }
                    } else {
                        // An empty page clears the list only when it is the first page with
                        // nothing more. An empty later page keeps the loaded rows, and load-more
                        // is switched off in both cases.
                        if (!bean.hasMore() && "1".equals(requestBean.getPageNo()) && (bean.getData() == null || bean.getData().size() == 0)) {
                            adapter.clearDataAndRefresh();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else {
                    // When the JSON could not be parsed into a bean, the list is emptied only on a
                    // first-page request.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    /*************************搜索回调************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchSettlementAchievementEvent event) {
        // Load-more is switched back on because an earlier empty or last page may have disabled
        // it. The page number and size now come from the search event's bean.
        recyclerView.setLoadingMoreEnable(true);
        requestBean = event.getRequestBean();
        dao.performanceHistoryCommonList(requestBean);
    }
}
