/*
 * Lists on-job staff without performance for the kind given by the int extra, using the filters of
 * the serializable request bean passed in. The bean is reset to page 1 with size 10. requestData
 * sets the page and calls one of three BusinessDao endpoints, and this activity receives the
 * results as the DAO's API callback. onApiSuccess replaces the list for page 1 and appends for
 * later pages, while a failure empties the list.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestPerformanceStatisticsBean;
import com.cyleto.erp.bean.ResultPerformanceStatisticsNotUserListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.PerformanceStatisticsNotUserListWrapper;

/** 在职无业绩人员
 */
public class PerformanceStatisticsNotUserListActivity extends SubBaseActivity {
    /**
     * 1 selects the sale endpoint, 2 the rankings endpoint, and any other value the union
     * endpoint.
     */
    private int activityType;

    private RequestPerformanceStatisticsBean requestBean;
    private BusinessDao dao;
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder numHolder;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = (RequestPerformanceStatisticsBean) getIntent().getSerializableExtra("serializableExtra");
        activityType = getIntentInt("intExtra");
        // Without a passed bean, a fresh one from create() is used, so requests always have a bean
        // to fill.
        if (requestBean == null) {
            requestBean = RequestPerformanceStatisticsBean.create();
        }
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");

        dao = new BusinessDao(_activity);
        // Registering this activity routes onApiSuccess and onApiFailure here for this DAO's
        // calls.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_performance_statistics_not_user_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("在职无业绩人员", true ,false);
        numHolder = new ListNumHolder(_activity, flNum);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, PerformanceStatisticsNotUserListWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only by a non-empty response whose hasMore is
        // true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the one last requested, and only when the latest
                // response reported more rows.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        requestData("1");
    }

    public void requestData(String page) {
        // The page is stored on the shared bean before the call, and onApiSuccess reads it back to
        // choose between replacing and appending.
        requestBean.setPageNo(page);
        if (2 == activityType) {
            dao.performanceRankingsNewCompanyOnJob(requestBean);
        } else if (1 == activityType) {
            dao.salePerformanceNewCompanyOnJob(requestBean);
        } else {
            dao.unionPerformanceNewCompanyOnJob(requestBean);
        }
    }

    @Override
    public void onApiFailure(String api, String code, String msg, Exception exp) {
        super.onApiFailure(api, code, msg, exp);
        // When recyclerView is bound, a failure stops the refresh state and empties the list,
        // whichever page was requested.
        if (recyclerView != null) {
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String api, String json) {
        super.onApiSuccess(api, json);
        if (recyclerView != null) {
            recyclerView.reset();
            // Only the three on-job endpoints are handled; any other API reaching this callback
            // just resets the list view.
            if ("/m/ds/performanceRankingsNew/companyOnJob".equals(api)
                    || "/m/ds/salePerformanceNew/companyOnJob".equals(api)
                    || "/m/ds/unionPerformanceNew/companyOnJob".equals(api)) {
                recyclerView.reset();
                ResultPerformanceStatisticsNotUserListBean result = GsonUtil.toBean(json, ResultPerformanceStatisticsNotUserListBean.class);
                numHolder.setSize(result);
                // Kept so onLoadMore can check hasMore on the most recent response.
                this.listBean = result;

                // A null or empty result clears the list and sets the count to 0 only when page 1
                // was requested. For later pages the loaded rows stay, and load-more is switched
                // off.
                if (result == null || result.getData() == null || result.getData().size() == 0 ) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                    return;
                }
                recyclerView.setLoadingMoreEnable(result.hasMore());
                // Page 1 replaces the data and scrolls back to the top; later pages append to the
                // existing rows.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(result.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(result.getData());
                }
            }
        }
    }
}
