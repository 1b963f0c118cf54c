/*
 * Shows a paginated list of distribution loan approvals and keeps a total-count label in sync with
 * it. The search criteria are turned into a request that the dao sends, and its results come back
 * through onApiSuccess and onApiFailure. Those handlers replace the list when the page number is
 * "1" and append to it otherwise. EventBus is registered in onCreate and unregistered in
 * onDestroy, so search, dispatch-success and refresh events can re-issue the request.
 * onLayoutBefore must set up the search bean and dao before onLayoutAfter builds the first request
 * from them.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DistributionLoanApprovalListAdapter;
import com.cyleto.erp.bean.DistributionLoanApprovalListBean;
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

public class DistributionLoanApprovalListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private ViewDistributionLoanApprovalSearchBean searchBean;
    private BusinessDao dao;
    /**
     * Holds the page number as a string. The value "1" decides whether a response replaces the
     * list or is appended to it.
     */
    private RequestDistriBillsAppListBean requestBean;
    private DistributionLoanApprovalListAdapter adapter;
    /**
     * Last successfully parsed response. Its hasMore() alone decides whether onLoadMore asks for
     * another page.
     */
    private DistributionLoanApprovalListBean resultBean;
    /**
     * Optional label supplied through bindTv. Every use checks it for null. It shows the total row
     * count in red, or "0" after a failure or an empty response.
     */
    private CustomTextView tvApprovalTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy lets events reach the fragment
        // for its whole lifetime, not only while its view exists.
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
        // Both the search bean and the dao are needed by onLayoutAfter, which builds and sends the
        // first request.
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

    public void bindTv(CustomTextView tvApprovalTitle) {
        this.tvApprovalTitle = tvApprovalTitle;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled and is switched on only when a response reports hasMore().
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                requestBean.getPage().setPageNo("1");
                dao.distriBillsAppList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if (resultBean != null && resultBean.hasMore()) {
                    // Example: pageNo "2" becomes 2 through Func.toInt, and the request asks for
                    // "3".
                    requestBean.getPage().setPageNo(String.valueOf(Func.toInt(requestBean.getPage().getPageNo()) + 1));
                    dao.distriBillsAppList(requestBean);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new DistributionLoanApprovalListAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);

        // The request is sent only after the adapter is attached, because the response handlers
        // write into the adapter.
        requestBean = searchBean.convertToRequestBean();
        dao.distriBillsAppList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The dao may report other endpoints, so only this list endpoint is handled.
        if (url.equals("/m/om/distributorBills/distriBillsApp/list")) {
            if (tvApprovalTitle != null) tvApprovalTitle.setConcatText("0", Color.RED);
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // On a failed first page the list is cleared. Rows already loaded from earlier pages
            // stay after a failed later page.
            if ("1".equals(requestBean.getPage().getPageNo())) adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("/m/om/distributorBills/distriBillsApp/list")) {
            // The count is set to "0" first, so a response that fails to parse or has no paginated
            // block leaves it at 0.
            if (tvApprovalTitle != null) tvApprovalTitle.setConcatText("0", Color.RED);
            if (recyclerView != null) recyclerView.reset();

            // This local variable shadows the field, and the field is updated only when parsing
            // succeeds. A failed parse therefore keeps the previous hasMore state for onLoadMore.
            DistributionLoanApprovalListBean resultBean = GsonUtil.toBean(data, DistributionLoanApprovalListBean.class);
            if (resultBean != null) {
                this.resultBean = resultBean;
                if (resultBean.getPaginated() != null && tvApprovalTitle != null)
                    tvApprovalTitle.setConcatText(String.valueOf(resultBean.getPaginated().getTotalRow()), Color.RED);
                if (recyclerView != null) recyclerView.setLoadingMoreEnable(resultBean.hasMore());

                if (resultBean.getData() != null && resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                    // Page "1" scrolls to the top and replaces the data. Any other page appends to
                    // it.
                    if ("1".equals(requestBean.getPage().getPageNo())) {
                        if (recyclerView != null) recyclerView.smoothScrollToPosition(0);
                        adapter.setDataAndRefresh(resultBean.getData().getList());
                    } else {
                        adapter.addData(resultBean.getData().getList());
                    }
                    // Returning here skips the empty-result cleanup below.
                    return;
                }
            }

            // Reached when the response is unparseable or holds no rows: the list is cleared only
            // on page 1, and load-more is turned off in every case.
            if ("1".equals(requestBean.getPage().getPageNo())) adapter.clearDataAndRefresh();
            if (recyclerView != null) recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DistributionLoanApprovalSearchEvent event) {
        // The event's form tag is matched against this class's simple name, so searches aimed at
        // other screens are ignored. The new request takes its page number from
        // convertToRequestBean.
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            this.searchBean = event.getSearchBean();
            this.requestBean = searchBean.convertToRequestBean();
            dao.distriBillsAppList(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchSuccessEvent event) {
        // A dispatch success reloads page 1 with the current criteria, replacing the list.
        requestBean.getPage().setPageNo("1");
        dao.distriBillsAppList(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // A general refresh event likewise reloads page 1 with the current criteria.
        requestBean.getPage().setPageNo("1");
        dao.distriBillsAppList(requestBean);
    }
}
