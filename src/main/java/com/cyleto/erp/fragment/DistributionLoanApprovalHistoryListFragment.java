/*
 * Shows the paged history of distribution loan approvals. A search bean is converted into the
 * request that BusinessDao.distriBillsAppHistoryList sends. Pull-to-refresh, load-more and events
 * re-send that request, and onApiSuccess or onApiFailure update the adapter, the load-more state
 * and an optional title count. A search event with this class's simple name replaces the search,
 * while dispatch and business refresh events reload page 1 with the current search.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DistributionLoanApprovalHistoryListAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DistributionLoanApprovalHistoryListBean;
import com.cyleto.erp.bean.RequestDistriBillsAppListBean;
import com.cyleto.erp.bean.ViewDistributionLoanApprovalSearchBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.DispatchSuccessEvent;
import com.cyleto.erp.event.DistributionLoanApprovalSearchEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionLoanApprovalHistoryListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ViewDistributionLoanApprovalSearchBean searchBean;
    private DistributionLoanApprovalHistoryListAdapter adapter;
    private BusinessDao dao;
    private RequestDistriBillsAppListBean requestBean;
    /**
     * Last parsed response; its hasMore() gates onLoadMore.
     */
    private BaseListBean resultBean;
    /**
     * Optional title supplied through bindTv. It shows the total row count and is reset to "0" on
     * each response.
     */
    private CustomTextView tvApprovalHistoryTitle;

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
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Default search, converted to a request once the list is laid out.
        searchBean = ViewDistributionLoanApprovalSearchBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_distribution_loan_approval_list;
    }

    public ViewDistributionLoanApprovalSearchBean getSearchBean() {
        return searchBean;
    }

    public void bindTv(CustomTextView tvApprovalHistoryTitle) {
        this.tvApprovalHistoryTitle = tvApprovalHistoryTitle;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 with the current filters.
                requestBean.getPage().setPageNo("1");
                dao.distriBillsAppHistoryList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if (resultBean != null && resultBean.hasMore()) {
                    // Advances the page in place, e.g. "2" becomes "3". The callbacks use it to
                    // decide between appending and replacing.
                    requestBean.getPage().setPageNo(String.valueOf(Func.toInt(requestBean.getPage().getPageNo()) + 1));
                    dao.distriBillsAppHistoryList(requestBean);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new DistributionLoanApprovalHistoryListAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);
        // requestBean is first assigned here. The loading listener and the event handlers read its
        // page, so they rely on this having run.
        requestBean = searchBean.convertToRequestHistoryBean();
        dao.distriBillsAppHistoryList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (url.equals("/m/om/distributorBills/distriBillsApp/historyList")) {
            if (tvApprovalHistoryTitle != null) tvApprovalHistoryTitle.setConcatText("0");
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A failed first page clears the list; a failed later page keeps the existing rows.
            if ("1".equals(requestBean.getPage().getPageNo()))
                adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("/m/om/distributorBills/distriBillsApp/historyList")) {
            // Resetting to "0" first leaves zero shown when the response has no pagination data.
            if (tvApprovalHistoryTitle != null) tvApprovalHistoryTitle.setConcatText("0");
            if (recyclerView != null) recyclerView.reset();
            DistributionLoanApprovalHistoryListBean resultBean = GsonUtil.toBean(data, DistributionLoanApprovalHistoryListBean.class);
            if (resultBean != null) {
                this.resultBean = resultBean;
                if (resultBean.getPaginated() != null && tvApprovalHistoryTitle != null)
                    tvApprovalHistoryTitle.setConcatText(String.valueOf(resultBean.getPaginated().getTotalRow()));
                if (recyclerView != null) recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                // With rows present, page 1 replaces and scrolls to the top, later pages append,
                // and return skips the empty-result handling below.
                if (resultBean.getData() != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                    if ("1".equals(requestBean.getPage().getPageNo())) {
                        if (recyclerView != null) recyclerView.smoothScrollToPosition(0);
                        adapter.setDataAndRefresh(resultBean.getData());
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                    return;
                }
            }
            // Reached when parsing gives null or the data is empty: page 1 is cleared and
            // load-more stops.
            if ("1".equals(requestBean.getPage().getPageNo()))
                adapter.clearDataAndRefresh();
            if (recyclerView != null) recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DistributionLoanApprovalSearchEvent event) {
        // Only events whose form tag equals this class's simple name apply. The new search bean
        // builds a fresh request, page included.
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            searchBean = event.getSearchBean();
            requestBean = searchBean.convertToRequestHistoryBean();
            dao.distriBillsAppHistoryList(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchSuccessEvent event) {
        // Reloads page 1 and keeps the current search filters.
        requestBean.getPage().setPageNo("1");
        dao.distriBillsAppHistoryList(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        requestBean.getPage().setPageNo("1");
        dao.distriBillsAppHistoryList(requestBean);
    }
}
