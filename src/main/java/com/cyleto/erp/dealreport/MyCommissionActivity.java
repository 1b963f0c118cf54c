/*
 * Lists the user's commission history page by page and shows the total commission. A
 * RequestCommissionListBean holds the query. The first page is requested after layout,
 * pull-to-refresh asks for page 1 again, and load-more asks for the page after the one in the last
 * reply. Replies to the list URL replace the list for page 1 or append to it for later pages, and
 * set the total. A search screen posts a SearchCommissionEvent over EventBus whose bean replaces
 * the query and is sent at once; onDestroy clears that shared event.
 */
package com.cyleto.erp.dealreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CommissionAdapter;
import com.cyleto.erp.bean.RequestCommissionListBean;
import com.cyleto.erp.bean.ResultCommissionBean;
import com.cyleto.erp.dao.AchievementDao;
import com.cyleto.erp.event.SearchCommissionEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的佣金
 */
public class MyCommissionActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvCurrentCommission)
    CustomTextView tvCurrentCommission;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Created in onLayoutBefore with this activity as the response listener, so replies arrive in
     * OnMessageResponse.
     */
    private AchievementDao dao;
    /**
     * The shared query for every request. Its page number is changed in place, and a search event
     * replaces the whole bean.
     */
    private RequestCommissionListBean requestBean;
    /**
     * The last parsed reply; load-more reads its hasMore flag and page number.
     */
    private ResultCommissionBean bean;
    private CommissionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so search events reach
        // onEventMainThread only while this screen exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is a process-wide singleton. Clearing its bean and change type stops a later
        // screen from seeing this search.
        SearchCommissionEvent.getInstance().setBean(null);
        SearchCommissionEvent.getInstance().setChangeType(null);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestCommissionListBean.createRequestBean();
        dao = new AchievementDao(_activity);
        dao.setCanceledOnTouchOutside(false);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_commission;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("我的佣金", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showSearchCommission(_activity);
                    }
                }).setBgRes(R.mipmap.tab_lan);
        // The first load asks for page 1 with 10 rows, both stored as strings in the bean.
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
        initRecyclerView();
        dao.brokerageHistoryList(requestBean);
    }

    private void initRecyclerView() {
        adapter = new CommissionAdapter(_activity);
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
                dao.brokerageHistoryList(requestBean);
            }

            @Override
            public void onLoadMore() {
                // Load-more only follows a reply that reports more pages. For example, a reply for
                // page 2 with more pending makes the next request page 3. Before any reply has
                // arrived, nothing is sent.
                if (bean != null && bean.hasMore()) {
                    requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber() + 1));
                    dao.brokerageHistoryList(requestBean);
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // An exact URL match, so only the commission list reply is handled here.
        if ("/m/oa/brokerageHistory/list".equals(url)) {
            // bean is replaced on every reply, including a null parse, so load-more always reads
            // the latest one.
            bean = GsonUtil.toBean(jo.toString(), ResultCommissionBean.class);
            if (recyclerView == null) {
                // With no bound list view, the reply is parsed but nothing is shown.
                return;
            }
            recyclerView.reset();
            if (bean != null) {
                if (bean.getData() != null) {
                    // Load-more stays enabled only while the server reports more pages.
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if (bean.getData().getBrokerageHistoryList() != null && bean.getData().getBrokerageHistoryList().size() > 0) {
                        // The request's page number decides whether to replace or append: page 1
                        // replaces the list and scrolls to the top, and later pages append.
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(bean.getData().getBrokerageHistoryList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(bean.getData().getBrokerageHistoryList());
                        }
                        tvCurrentCommission.setConcatNum(bean.getData().getTotalBrokerage());
                        // Returning here keeps the total just set. An empty later page also returns
                        // and keeps the total shown; other paths fall through and show "0".
                        return;
                    } else {
                        // An empty first page with no more pages clears the list, so a search with
                        // no matches shows an empty list instead of old rows.
                        if (!bean.hasMore() && "1".equals(requestBean.getPageNo()) &&
                                (bean.getData().getBrokerageHistoryList() == null || bean.getData().getBrokerageHistoryList().size() == 0)) {
                            adapter.clearDataAndRefresh();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else {
                    // With no data object, a first page clears the list and a later page keeps the
                    // rows already shown.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
                if (!"1".equals(requestBean.getPageNo())) {
                    return;
                }
            }
        }
        // Every path except a non-empty page or an empty later page ends here. The total is then shown as "0".
        tvCurrentCommission.setConcatText("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchCommissionEvent event) {
        // A new search may follow a list that had run out of pages, so load-more is enabled again
        // before the reply sets it.
        recyclerView.setLoadingMoreEnable(true);
        // The event's bean becomes the query. Its page number decides whether the reply replaces
        // or appends, and later refreshes and load-mores reuse its filters.
        requestBean = event.getBean();
        dao.brokerageHistoryList(requestBean);
    }
}
