/*
 * Shows a paged list of invoice-issuing approval entries and keeps a bound title view showing
 * their total count. `onLayoutBefore` creates the default search criteria and a `BusinessDao` that
 * reports back to this fragment. `onLayoutAfter` then builds `requestBean` from those criteria and
 * fetches the first page. The result callbacks act only on the approval-list path: page "1"
 * replaces the adapter's rows and later pages append to them. Pull-to-refresh, a matching search
 * event and the dispatch and refresh events all fetch again; load-more asks for the next page only
 * while the last parsed response reports more.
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
import com.cyleto.erp.adapter.MakeOutInvoiceApprovalListAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.MakeOutInvoiceApprovalListBean;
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

public class MakeOutInvoiceApprovalListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Current search criteria. They start from `create()`, are replaced by a matching search
     * event, and are exposed through `getSearchBean`.
     */
    private ViewMakeOutInvoiceApprovalSearchBean searchBean;
    private BusinessDao dao;
    /**
     * Request built from `searchBean`. Its page number is changed in place by refresh and
     * load-more, and the callbacks read it to choose between replacing and appending rows.
     */
    private RequestSaleTicketApplyListBean requestBean;
    /**
     * Last response that parsed to a non-null bean. Load-more reads `hasMore()` from it, so it is
     * null until the first successful parse.
     */
    private BaseListBean resultBean;
    private MakeOutInvoiceApprovalListAdapter adapter;
    /**
     * Optional title view supplied through `bindTv`; every use is null-checked, so it may stay
     * unset.
     */
    private CustomTextView tvApprovalTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation to destruction, so the three subscribers below receive events
        // for the fragment's whole lifetime.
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
        // The dao must exist and have this callback before `onLayoutAfter` issues the first
        // request; otherwise the success and failure handlers would never run.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_make_out_invoice_approval_list;
    }

    public ViewMakeOutInvoiceApprovalSearchBean getSearchBean(){
        return searchBean;
    }

    public void bindTv(CustomTextView tvApprovalTitle){
        this.tvApprovalTitle = tvApprovalTitle;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only once a response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets the page on the same request object, so the success handler treats the
                // reply as page 1 and replaces the list.
                requestBean.getPage().setPageNo("1");
                dao.saleTicketApplyList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if (resultBean != null && resultBean.hasMore()) {
                    // Advances the page, for example "2" becomes 2 through `Func.toInt`, then "3"
                    // is sent.
                    requestBean.getPage().setPageNo(String.valueOf(Func.toInt(requestBean.getPage().getPageNo()) + 1));
                    dao.saleTicketApplyList(requestBean);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new MakeOutInvoiceApprovalListAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);

        // Replaces any earlier request with one freshly derived from the current criteria before
        // the first fetch.
        requestBean = searchBean.convertToRequestBean();
        dao.saleTicketApplyList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // On a failed list call the count shows "0" and loading stops. Rows are cleared only for
        // page 1, so if a later page fails, the rows already loaded stay visible.
        if (url.equals("/m/oa/saleTicketApply/approval/list")){
            if (tvApprovalTitle!=null){
                tvApprovalTitle.setConcatText("0", Color.RED);
            }
            if (recyclerView!=null){
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            if ("1".equals(requestBean.getPage().getPageNo())){
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (url.equals("/m/oa/saleTicketApply/approval/list")){
            if (tvApprovalTitle!=null){
                // The count is reset first, so it stays "0" unless the response carries pagination
                // info.
                tvApprovalTitle.setConcatText("0", Color.RED);
            }
            if (recyclerView!=null){
                recyclerView.reset();
            }
            // This local variable shadows the field. The field changes only when parsing yields a
            // bean, so a failed parse keeps the previous `hasMore` state.
            MakeOutInvoiceApprovalListBean resultBean = GsonUtil.toBean(data, MakeOutInvoiceApprovalListBean.class);
            if (resultBean != null){
                this.resultBean = resultBean;
                if (resultBean.getPaginated()!=null && tvApprovalTitle!=null){
                    tvApprovalTitle.setConcatText(String.valueOf(resultBean.getPaginated().getTotalRow()), Color.RED);
                }
                if (recyclerView!=null){
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                }
                if (resultBean.getData()!=null && resultBean.getData().getList()!=null
                        && resultBean.getData().getList().size()>0){
                    // Page 1 scrolls to the top and replaces the rows; any other page appends to
                    // them.
                    if ("1".equals(requestBean.getPage().getPageNo())){
                        if (recyclerView!=null){
                            recyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setDataAndRefresh(resultBean.getData().getList());
                    }else{
                        adapter.addData(resultBean.getData().getList());
                    }
                    // Returning here skips the empty-result handling below.
                    return;
                }
            }
            // Reached when parsing fails or the list is missing or empty. For example, an empty
            // page 3 keeps the rows already loaded but turns load-more off.
            if ("1".equals(requestBean.getPage().getPageNo())){
                adapter.clearDataAndRefresh();
            }
            if (recyclerView!=null){
                recyclerView.setLoadingMoreEnable(false);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeOutInvoiceApprovalSearchEvent event){
        // Compares against this class's simple name, so search events tagged for other screens are
        // ignored.
        if (getClass().getSimpleName().equals(event.getFormTag())){
            this.searchBean = event.getSearchBean();
            // A new request object replaces the old one, discarding any page number advanced by
            // load-more.
            requestBean = searchBean.convertToRequestBean();
            dao.saleTicketApplyList(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchSuccessEvent event){
        // A dispatch success reloads the first page with the current criteria.
        requestBean.getPage().setPageNo("1");
        dao.saleTicketApplyList(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event){
        // A business refresh event also reloads page 1 with the current criteria.
        requestBean.getPage().setPageNo("1");
        dao.saleTicketApplyList(requestBean);
    }
}
