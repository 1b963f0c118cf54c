/*
 * Shows a paged list of follow-up records loaded through BusinessDao into an XRecyclerView with
 * pull-to-refresh and load-more. One RequestFollowListBean carries the query and is reused by
 * every request, so its page number decides in onApiSuccess whether the returned rows replace the
 * list or are appended to it. A SearchOhFollowListEvent received on the main thread copies its
 * bundle's filters into that request and reloads. The activity is registered on the event bus from
 * onCreate until onDestroy, and with the DAO as its callback from onLayoutBefore.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.OhFollowListAdapter;
import com.cyleto.erp.bean.OhFollowListBean;
import com.cyleto.erp.bean.RequestFollowListBean;
import com.cyleto.erp.bean.SearchOhFollowBundleBean;
import com.cyleto.erp.bean.SearchOhFollowListEvent;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class OhFollowListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessDao businessDao;
    private OhFollowListAdapter adapter;
    private SearchOhFollowBundleBean bundleBean;
    /**
     * Shared query object changed by refresh, load-more and filter events; onApiSuccess reads
     * whatever page number the last request left in it.
     */
    private RequestFollowListBean requestBean;
    /**
     * Last response that had rows; load-more advances from its page number, so a stored page 2
     * leads to a request for "3".
     */
    private OhFollowListBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        businessDao = new BusinessDao(_activity);
        // Registering as callback is what routes the DAO's results into onApiSuccess below.
        businessDao.addApiCallBack(this);

        bundleBean = SearchOhFollowBundleBean.create();
        requestBean = RequestFollowListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);

        titleView.setTitle("一手客源跟进", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightTxt(Color.WHITE, "筛选").setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //筛选页
                        UIHelper.showSearchOhFollowList(_activity, bundleBean);
                    }
                }).setBgRes(R.mipmap.tab_lan);

        adapter = new OhFollowListAdapter(_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response with rows reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page "1" makes onApiSuccess replace the adapter's data instead of appending.
                requestBean.setPageNo("1");
                businessDao.saleCustomerFollowList(requestBean);
            }

            @Override
            public void onLoadMore() {
                // With no earlier response there is no page number to advance from, so nothing is
                // requested.
                if (null != resultBean && resultBean.hasMore()) {
                    int nextPageNo = resultBean.getPaginated().getPageNumber()+1;
                    requestBean.setPageNo(String.valueOf(nextPageNo));
                    businessDao.saleCustomerFollowList(requestBean);
                }
            }
        });
        businessDao.saleCustomerFollowList(requestBean);
    }

    @Override
    public void onApiSuccess(final String url, final String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomer/followList".equals(url)) {
            recyclerView.reset();
            OhFollowListBean resultBean = GsonUtil.toBean(data, OhFollowListBean.class);
            // A null parse result, missing data or an empty list all take the else branch.
            if (null != resultBean && null != resultBean.getData() && null != resultBean.getData().getList() && resultBean.getData().getList().size() > 0) {
                // Kept only for responses with rows, so a later empty page does not erase the page
                // count load-more relies on.
                this.resultBean = resultBean;
                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resultBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
            } else {
                // An empty later page keeps the rows already shown and only turns load-more off.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOhFollowListEvent event) {
        // Events without a bundle are ignored and trigger no request.
        if (null != event.getBundleBean()) {
            this.bundleBean = event.getBundleBean();
            // The request is sent with the page number requestBean holds after conversion, which
            // decides replace or append when the response arrives.
            bundleBean.convertToRequestFollowListBean(requestBean);
            businessDao.saleCustomerFollowList(requestBean);
        }
    }
}
