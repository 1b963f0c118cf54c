/*
 * Shows a paged history list of sales ticket approval applications, and puts its total count into
 * an optional title view. searchBean holds the search criteria and is converted into requestBean,
 * which carries the page number for each DAO call. Pull-to-refresh, load-more, search events and
 * two refresh events all send requestBean. Responses for the history-list URL come back in
 * onApiSuccess or onApiFailure, which replace, extend or clear the adapter and update the count.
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
import com.cyleto.erp.adapter.MakeOutInvoiceApprovalHistoryListAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalHistoryListBean;
import com.cyleto.erp.bean.RequestSaleTicketApplyListBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceApprovalSearchBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.DispatchSuccessEvent;
import com.cyleto.erp.event.MakeOutInvoiceApprovalSearchEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeOutInvoiceApprovalHistoryListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Optional title view supplied by bindTv; each use checks it for null, so the fragment works
     * without it.
     */
    private CustomTextView tvApprovalHistoryTitle;

    private MakeOutInvoiceApprovalHistoryListAdapter adapter;

    /**
     * Current search criteria, created in onLayoutBefore and replaced by matching search events.
     */
    private ViewMakeOutInvoiceApprovalSearchBean searchBean;
    /**
     * Built from searchBean; its page number decides whether a response replaces the list or
     * appends to it.
     */
    private RequestSaleTicketApplyListBean requestBean;
    /**
     * Last non-null parsed result, which load-more reads to decide whether another page exists.
     */
    private BaseListBean resultBean;
    private BusinessDao dao;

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
        searchBean = ViewMakeOutInvoiceApprovalSearchBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_make_out_invoice_approval_history_list;
    }

    public ViewMakeOutInvoiceApprovalSearchBean getSearchBean() {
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
                // Pull-to-refresh always goes back to page "1".
                requestBean.getPage().setPageNo("1");
                dao.saleTicketApplyHistoryList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if (resultBean != null && resultBean.hasMore()) {
                    // Advances one page, e.g. "1" becomes "2", and only when the last result
                    // reports more.
                    requestBean.getPage().setPageNo(String.valueOf(Func.toInt(requestBean.getPage().getPageNo()) + 1));
                    dao.saleTicketApplyHistoryList(requestBean);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new MakeOutInvoiceApprovalHistoryListAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);
        // The first request is sent after the adapter is attached, using the criteria that
        // onLayoutBefore created.
        requestBean = searchBean.convertToRequestBean();
        dao.saleTicketApplyHistoryList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (url.equals("/m/oa/saleTicketApply/approval/historyList")) {
            if (tvApprovalHistoryTitle != null) {
                // A failed request shows a count of "0"; only a failed first page also empties the
                // list.
                tvApprovalHistoryTitle.setConcatText("0");
            }
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            if ("1".equals(requestBean.getPage().getPageNo())) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("/m/oa/saleTicketApply/approval/historyList")) {
            if (tvApprovalHistoryTitle != null) {
                // The count is reset to "0" first and overwritten only when the result carries
                // pagination, so a response without it shows zero.
                tvApprovalHistoryTitle.setConcatText("0");
            }
            if (recyclerView != null) {
                recyclerView.reset();
            }
            // Parsed into a local, so the field keeps the previous result when parsing yields
            // null.
            MakeOutInvoiceApprovalHistoryListBean resultBean = GsonUtil.toBean(data, MakeOutInvoiceApprovalHistoryListBean.class);
            if (resultBean != null) {
                this.resultBean = resultBean;
                if (resultBean.getPaginated() != null && tvApprovalHistoryTitle != null) {
                    tvApprovalHistoryTitle.setConcatText(String.valueOf(resultBean.getPaginated().getTotalRow()));
                }
                if (recyclerView != null) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                }

                if (resultBean.getData() != null && resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                    if ("1".equals(requestBean.getPage().getPageNo())) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setDataAndRefresh(resultBean.getData().getList());
                    } else {
                        adapter.addData(resultBean.getData().getList());
                    }
                    // Returning here skips the empty-result handling below, which runs when the
                    // result is null or has no rows.
                    return;
                }
            }
            // A null or empty first page clears the list; an empty later page keeps existing rows,
            // and either way load-more is switched off.
            if ("1".equals(requestBean.getPage().getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            if (recyclerView != null) {
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeOutInvoiceApprovalSearchEvent event) {
        // Only events whose form tag equals this class's simple name apply, and the whole request
        // is rebuilt from the event's criteria.
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            searchBean = event.getSearchBean();
            requestBean = searchBean.convertToRequestBean();
            dao.saleTicketApplyHistoryList(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchSuccessEvent event) {
        // Reloads page one with the current criteria, which relies on requestBean having been
        // built in onLayoutAfter.
        requestBean.getPage().setPageNo("1");
        dao.saleTicketApplyHistoryList(requestBean);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // A business refresh likewise reloads page one with the current criteria.
        requestBean.getPage().setPageNo("1");
        dao.saleTicketApplyHistoryList(requestBean);
    }
}
