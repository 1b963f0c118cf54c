/*
 * Shows one kind of pending approval list in a pull-to-refresh list, chosen by an integer read
 * from the host activity's intent, and pages through it with a shared request bean. requestData
 * stamps the page number into that bean and sends the type-specific query through BusinessDao,
 * whose callbacks come back to onApiSuccess or onApiFailure. Those handlers read the page number
 * back from the same bean to decide whether rows replace or extend the list, and they also update
 * the count header. A first-page reload that arrives while a later page is in flight is deferred
 * until that response lands. EventBus refresh events and visibility changes also trigger
 * first-page reloads.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.ResultAchivementRewardApplyApprovalListBean;
import com.cyleto.erp.bean.ResultAssetsReturnApprovalListBean;
import com.cyleto.erp.bean.ResultBackMoneyApplyApprovalListBean;
import com.cyleto.erp.bean.ResultBrokerageValidateApplyApprovalListBean;
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyApprovalListBean;
import com.cyleto.erp.bean.ResultCashFlowRecordApprovalListBean;
import com.cyleto.erp.bean.ResultChangeHousePriceApplyApprovalListBean;
import com.cyleto.erp.bean.ResultFundsTransferApplyApprovalListBean;
import com.cyleto.erp.bean.ResultLoanApplyApprovalListBean;
import com.cyleto.erp.bean.ResultOffsetAccountApplyApprovalListBean;
import com.cyleto.erp.bean.ResultPayApplyApprovalListBean;
import com.cyleto.erp.bean.ResultSalaryReportApprovalListBean;
import com.cyleto.erp.bean.ResultSaleUnitInfoApprovalListBean;
import com.cyleto.erp.bean.TodoTaskListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommWaitApprovalAssetsListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalBonusListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalCashFlowListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalChangeHousePriceListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalCommissionListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalExtractListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalFundsTransferListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalLoanListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalOffsetAccountListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalOutForWorkListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalPayListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalProjectListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalRepaymentListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalSalaryReportListWrapper;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one approval list whose row layout and query are both chosen by the type field; the
 * fragment registers itself with both EventBus and the DAO, so it receives network callbacks and
 * refresh events for as long as it lives.
 */
public class CommWaitApprovalListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    /**
     * Count header drawn inside flNum; it is set from each parsed response and forced to zero when
     * the first page comes back empty or fails.
     */
    private ListNumHolder numHolder;
    /**
     * Last parsed response of any list kind, or null before the first answer or after an
     * unparseable one; onLoadMore asks it whether another page exists.
     */
    private BaseListBean listBean;
    private BusinessDao dao;
    /**
     * Single request instance reused for every page and filter; its page number is the only record
     * of which page the current response belongs to.
     */
    private RequestApprovalListBean requestBean;
    /**
     * Set by refresh events so the next time the fragment becomes visible it reloads page 1 even
     * though data is already loaded; cleared by every requestData call.
     */
    private boolean isRefresh;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Approval kind taken from the intent extra; it selects both the row wrapper class and the DAO
     * query, and it also goes to the adapter as extra data.
     */
    private int type;
    /**
     * Latest visibility reported by onFragmentVisibleChange; refresh events only fire a request
     * immediately while this is true.
     */
    private boolean isVisible;
    private DrawerLayout drawer;
    /**
     * Type list taken from a payment-apply response, kept for the search UI; it stays null until
     * such a response carries a non-empty list and is not cleared by later responses.
     */
    private Object initSearchData;
    /**
     * Page of the request currently awaiting a reply, or null when nothing is in flight; it is set
     * by requestData and cleared by takeQueuedRefresh in both callbacks.
     */
    private String pendingPage;
    /**
     * True when a first-page reload was deferred because a later page was still pending; the next
     * callback consumes it.
     */
    private boolean refreshQueued;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the period in which refresh
        // events can reach this fragment.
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
        // The DAO reports results back through this fragment's onApiSuccess and onApiFailure, so
        // the callback must be attached before any request is sent.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestApprovalListBean.create();
        // When the intent carries no extra, the list falls back to the out-for-work kind.
        type = _activity.getIntent().getIntExtra("intExtra", CommApprovalType.outForWork);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        // The adapter starts with no data; rows arrive only through setDataAndRefresh and addData
        // in the success handler.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper(type));
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(type);
        // Empty-state view used when the list has no rows, given two backgrounds and a 10dp
        // horizontal padding.
        CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
        emptyWrapper.setFirstBg(0xFFF2F2F2);
        emptyWrapper.setSecondBg(Color.WHITE);
        emptyWrapper.setRootPadding(TDevice.dpToPixel(10), 0, TDevice.dpToPixel(10), 0);
        adapter.setEmptyWrapper(emptyWrapper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more starts disabled and is re-enabled only by a successful non-empty response
        // whose hasMore is true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 1; if a later page is still pending,
                // requestData defers this until that page answers.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Next page is computed from the page number in the shared bean, not from a
                // separate counter: with pageNo "2", Func.toInt gives 2, adding 1 gives 3, and
                // concatenating "" yields "3". Nothing is requested before the first response or
                // when the last one reported no more pages.
                if (listBean != null && listBean.hasMore())
                    requestData(Func.toInt(requestBean.getPageNo()) + 1 + "");
            }
        });

    }

    /**
     * Maps the approval kind to the row wrapper class given to the adapter; an unmatched value
     * falls back to the out-for-work wrapper, the same kind used when the intent has no extra.
     */
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class wrapper;
        switch (type) {
            case CommApprovalType.outForWork:
                wrapper = CommWaitApprovalOutForWorkListWrapper.class;
                break;
            case CommApprovalType.payApply:
                wrapper = CommWaitApprovalPayListWrapper.class;
                break;
            case CommApprovalType.salaryReport:
                wrapper = CommWaitApprovalSalaryReportListWrapper.class;
                break;
            case CommApprovalType.loanApply:
                wrapper = CommWaitApprovalLoanListWrapper.class;
                break;
            case CommApprovalType.offsetAccount:
                wrapper = CommWaitApprovalOffsetAccountListWrapper.class;
                break;
            case CommApprovalType.fundsTransfer:
                wrapper = CommWaitApprovalFundsTransferListWrapper.class;
                break;
            case CommApprovalType.changeHousePrice:
                wrapper = CommWaitApprovalChangeHousePriceListWrapper.class;
                break;
            case CommApprovalType.commission:
                wrapper = CommWaitApprovalCommissionListWrapper.class;
                break;
            case CommApprovalType.project:
                wrapper = CommWaitApprovalProjectListWrapper.class;
                break;
            case CommApprovalType.assets:
                wrapper = CommWaitApprovalAssetsListWrapper.class;
                break;
            case CommApprovalType.repayment:
                wrapper = CommWaitApprovalRepaymentListWrapper.class;
                break;
            case CommApprovalType.extract:
                wrapper = CommWaitApprovalExtractListWrapper.class;
                break;
            case CommApprovalType.cashFlow:
                wrapper = CommWaitApprovalCashFlowListWrapper.class;
                break;
            case CommApprovalType.bonus:
                wrapper = CommWaitApprovalBonusListWrapper.class;
                break;
            default:
                wrapper = CommWaitApprovalOutForWorkListWrapper.class;
                break;
        }
        return wrapper;
    }

    /**
     * Sends the query for the given page of the current approval kind. It clears the refresh flag
     * and closes the filter drawer if one was bound. It then records the page both in the shared
     * bean and as pending before choosing the DAO call. The result comes back asynchronously
     * through onApiSuccess or onApiFailure.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);
        // Every response handler reads the page number back from this shared request bean to
        // choose between replacing and appending rows. A later-page request sent before the first
        // page answers therefore changes how that response is applied, and a first-page request
        // made while a later page is pending waits for that response.
        if ("1".equals(page) && pendingPage != null && !"1".equals(pendingPage)) {
            // The page-1 request is remembered rather than sent; takeQueuedRefresh replays it when
            // the pending later page answers, so only one request is in flight.
            refreshQueued = true;
            return;
        }
        // Setting the page before the DAO call means the bean already carries it when the response
        // arrives; the handlers compare it to "1" to choose between replace and append.
        requestBean.setPageNo(page);
        pendingPage = page;
        switch (type) {
            case CommApprovalType.outForWork:
                // Out-for-work rows come from the generic to-do task endpoint, filtered by this
                // process definition key on the shared bean.
                requestBean.setProcDefKey("oa_going_out");
                dao.taskTodoTask(requestBean);
                break;
            case CommApprovalType.payApply:
                dao.paymentApplyApprovalList(requestBean);
                break;
            case CommApprovalType.salaryReport:
                dao.salaryReportList(requestBean);
                break;
            case CommApprovalType.loanApply:
                dao.borrowMoneyApprovalList(requestBean);
                break;
            case CommApprovalType.offsetAccount:
                dao.reverseApplyApprovalList(requestBean);
                break;
            case CommApprovalType.fundsTransfer:
                // Funds-transfer queries also carry a history flag of "0"; because the bean is
                // shared, this value stays set for later requests too.
                requestBean.setHistoryFlag("0");
                dao.allotMoneyApplyApprovalList(requestBean);
                break;
            case CommApprovalType.changeHousePrice:
                dao.housePriceChangeApprovalList(requestBean);
                break;
            case CommApprovalType.commission:
                dao.brokerageValidateApplyApprovalList(requestBean);
                break;
            case CommApprovalType.project:
                dao.saleUnitInfoApprovalList(requestBean);
                break;
            case CommApprovalType.assets:
                dao.assetsReturnApprovalList(requestBean);
                break;
            case CommApprovalType.repayment:
                dao.backMoneyApplyApprovalList(requestBean);
                break;
            case CommApprovalType.extract:
                dao.brokerageWithdrawItemApplyApprovalList(requestBean);
                break;
            case CommApprovalType.cashFlow:
                dao.cashFlowRecordApprovalList(requestBean);
                break;
            case CommApprovalType.bonus:
                dao.achivementRewardApplyApprovalList(requestBean);
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    /**
     * Stores the drawer that requestData closes before each request, so that starting a search
     * also dismisses the filter panel.
     */
    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    /**
     * Runs first in both callbacks and marks the in-flight request as finished. If a first-page
     * reload was deferred, it sends that reload and returns true so the caller drops the response
     * that just arrived. Example: page 2 is pending and the user pulls to refresh, so the refresh
     * is queued. When page 2 answers, this sends page 1 and sets the bean's page to "1". Applying
     * the page-2 data at that point would replace the list with it, which is why it is discarded.
     */
    private boolean takeQueuedRefresh() {
        pendingPage = null;
        if (!refreshQueued)
            return false;
        refreshQueued = false;
        requestData("1");
        return true;
    }

    @Override
    public void onApiFailure(String path, String code, String message, Exception exceptionResult) {
        super.onApiFailure(path, code, message, exceptionResult);
        // A deferred reload supersedes this failure, so nothing in the list is touched.
        if (takeQueuedRefresh())
            return;
        // Callbacks can arrive after the view or activity is gone; the guard stops list updates on
        // a torn-down screen.
        if (recyclerView != null && !_activity.isDestroyed() && !_activity.isFinishing()) {
            // Only the list endpoints this fragment sends are handled; failures for any other path
            // reported through the same callback leave the list unchanged.
            if ("/m/act/task/todoTask".equals(path) ||
                    "/m/om/SalaryReport/list".equals(path) ||
                    "/m/sys/allotMoneyApply/approval/list".equals(path) ||
                    "/m/oa/borrowMoney/approval/list".equals(path) ||
                    "/m/om/saleUnitInfo/approval/list".equals(path) ||
                    "/m/om/brokerageWithdrawItemApply/approval/list".equals(path) ||
                    "/m/oa/assetsReturn/approval/list".equals(path) ||
                    "/m/om/achivementRewardApply/approval/list".equals(path) ||
                    "/m/om/cashFlowRecord/approval/list".equals(path) ||
                    "/m/om/brokerageValidateApply/approval/list".equals(path) ||
                    "/m/oa/backMoneyApply/approval/list".equals(path) ||
                    "/m/oa/housePriceChange/approval/list".equals(path) ||
                    "/m/oa/reverseApply/approval/list".equals(path) ||
                    "/m/oa/paymentApply/approval/list".equals(path)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String path, String data) {
        super.onApiSuccess(path, data);
        // The response belongs to a page that a queued first-page reload has superseded, so it is
        // ignored and the reload's own response will fill the list.
        if (takeQueuedRefresh())
            return;
        if (recyclerView != null && !_activity.isDestroyed() && !_activity.isFinishing())
            if ("/m/act/task/todoTask".equals(path)) {
                recyclerView.reset();
                TodoTaskListBean listBean = GsonUtil.toBean(data, TodoTaskListBean.class);
                numHolder.setSize(listBean);
                // Stored even when null or empty, so onLoadMore stops asking for pages after an
                // empty or unparseable answer.
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                    // An empty later page leaves the rows already shown; only an empty first page
                    // clears the list.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    // No rows means nothing more to fetch, whatever hasMore would report.
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData());
                        // After replacing the rows on a refresh or new search, the list returns to
                        // the first item.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        // Later pages extend the current rows in arrival order, which relies on
                        // only one page being requested at a time.
                        adapter.addData(listBean.getData());
                    }
                }
            } else if ("/m/om/SalaryReport/list".equals(path)) {
                recyclerView.reset();
                ResultSalaryReportApprovalListBean listBean = GsonUtil.toBean(data, ResultSalaryReportApprovalListBean.class);
                // Salary report follows the same rules as the to-do list, with rows directly in
                // data.
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData());
                    }
                }
            } else if ("/m/oa/paymentApply/approval/list".equals(path)) {
                // Unlike the other branches, this one parses before resetting the list view; the
                // order has no effect on the rows shown.
                ResultPayApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultPayApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean != null && listBean.getData() != null) {
                    List<ResultPayApplyApprovalListBean.TypeListBean> typeList = listBean.getData().getTypeList();
                    if (typeList != null && typeList.size() > 0) {
                        // The payment-apply response also carries the type list offered by the
                        // search UI. It is captured from any page, and an empty or missing list
                        // keeps the previous value.
                        initSearchData = typeList;
                    }
                }
                // Payment-apply rows sit under data.list, so emptiness is checked one level deeper
                // than in the to-do branch.
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/borrowMoney/approval/list".equals(path)) {
                // Loan requests use the nested data.list shape with the common replace, append and
                // empty rules.
                ResultLoanApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultLoanApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/reverseApply/approval/list".equals(path)) {
                // Offset-account requests use the nested data.list shape with the common rules.
                ResultOffsetAccountApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultOffsetAccountApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/sys/allotMoneyApply/approval/list".equals(path)) {
                // Funds-transfer requests, sent with the history flag set to "0", use the nested
                // data.list shape.
                ResultFundsTransferApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultFundsTransferApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/housePriceChange/approval/list".equals(path)) {
                // House-price change rows are returned directly in data, like the to-do and salary
                // report lists.
                ResultChangeHousePriceApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultChangeHousePriceApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData());
                    }
                }
            } else if ("/m/oa/assetsReturn/approval/list".equals(path)) {
                // Asset-return requests use the nested data.list shape with the common rules.
                ResultAssetsReturnApprovalListBean listBean = GsonUtil.toBean(data, ResultAssetsReturnApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/saleUnitInfo/approval/list".equals(path)) {
                // Sale-unit requests use the nested data.list shape with the common rules.
                ResultSaleUnitInfoApprovalListBean listBean = GsonUtil.toBean(data, ResultSaleUnitInfoApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/brokerageWithdrawItemApply/approval/list".equals(path)) {
                // Brokerage withdrawal items use the nested data.list shape with the common rules.
                ResultBrokerageWithdrawItemApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBrokerageWithdrawItemApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/achivementRewardApply/approval/list".equals(path)) {
                // Achievement reward requests use the nested data.list shape with the common
                // rules.
                ResultAchivementRewardApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultAchivementRewardApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/brokerageValidateApply/approval/list".equals(path)) {
                // Brokerage validation requests use the nested data.list shape with the common
                // rules.
                ResultBrokerageValidateApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBrokerageValidateApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/cashFlowRecord/approval/list".equals(path)) {
                // Cash-flow records use the nested data.list shape with the common rules.
                ResultCashFlowRecordApprovalListBean listBean = GsonUtil.toBean(data, ResultCashFlowRecordApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/backMoneyApply/approval/list".equals(path)) {
                // Repayment requests use the nested data.list shape; this is the last endpoint
                // handled, and any other path is ignored.
                ResultBackMoneyApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBackMoneyApplyApprovalListBean.class);
                recyclerView.reset();
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            }
    }

    /**
     * Returns the same instance that requestData mutates and sends, so filter values set on it
     * take effect with the next request, along with anything left there by earlier ones, such as
     * the page number.
     */
    public RequestApprovalListBean getRequestBean() {
        return requestBean;
    }

    /**
     * Returns the payment-apply type list, or null until a payment-apply response with a non-empty
     * type list has arrived.
     */
    public Object getInitSearchData() {
        return initSearchData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (_activity.getClass().getSimpleName().equals(event.getTag())) {
            isRefresh = true;
            if (isVisible) {
                requestData("1");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        isRefresh = true;
        if (isVisible) {
            requestData("1");
        }
    }
}
