/*
 * Shows a paged, pull-to-refresh history list for one approval workflow type, picked from the host
 * activity's intent extra "intExtra". onLayoutBefore creates the BusinessDao, the request bean and
 * the type. onLayoutAfter builds the adapter with the row wrapper from getWrapper. requestData
 * fills a default start date, sets the page and calls the DAO method for the type; replies come
 * back through onApiSuccess or onApiFailure, matched by URL, and replace the list on page "1" or
 * append to it otherwise. The shared requestBean carries filters and the page between calls, while
 * isVisible and isRefresh hold event-driven reloads until the fragment is visible.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.cyleto.erp.bean.ResultLoanApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultOffsetAccountApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultPayApplyApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultSalaryReportApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultSaleUnitInfoApprovalListBean;
import com.cyleto.erp.bean.TodoTaskHistoryListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommWaitApprovalAssetsHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalBonusHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalCashFlowHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalChangeHousePriceHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalCommissionHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalExtractHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalFundsTransferHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalLoanHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalOffsetAccountHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalOutForWorkHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalPayHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalProjectHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalRepaymentHistoryListWrapper;
import com.cyleto.erp.wrapper.CommWaitApprovalSalaryReportHistoryListWrapper;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用工作流
 * 流程历史
 */
public class CommWaitApprovalHistoryListFragment extends BaseFragment {

    /**
     * Area that ListNumHolder fills with the record count; ButterKnife binds it, so it can only be
     * used after the layout is inflated.
     */
    @BindView(R.id.flNum)
    FrameLayout flNum;
    /**
     * List that drives pull-to-refresh and load-more through the LoadingListener set in
     * onLayoutAfter.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Approval type read from the intent in onLayoutBefore. It picks the row wrapper, the
     * start-date field, the DAO call and, through the endpoint URL, the onApiSuccess branch that
     * handles the reply.
     */
    private int type;
    /**
     * Last visibility reported to onFragmentVisibleChange; the event handlers only send a request
     * while it is true.
     */
    private boolean isVisible;
    /**
     * Set by both refresh events and cleared at the start of every requestData call, so a refresh
     * raised while the fragment is hidden runs when it next becomes visible.
     */
    private boolean isRefresh;
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Latest reply parsed by any success branch. It stays null until the first success, which
     * makes onFragmentVisibleChange load page "1", and its hasMore gates onLoadMore.
     */
    private BaseListBean listBean;

    private BusinessDao dao;
    private ListNumHolder numHolder;
    /**
     * Filters and page number sent with every request. The same bean is kept across calls, so a
     * date or flag set once stays set for later pages and refreshes. getRequestBean hands out this
     * instance.
     */
    private RequestApprovalListBean requestBean;
    /**
     * Drawer given through binView. requestData closes it on its right edge before each request,
     * and the close is skipped while it is null.
     */
    private DrawerLayout drawer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get events
        // for the fragment's whole life. The two calls must stay paired, or the bus keeps
        // delivering to a destroyed fragment.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 内容解析前调用
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO reports every result through onApiSuccess and onApiFailure, so the fragment adds
        // itself as the callback before any request is made.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // New request bean with no dates set; requestData fills in the defaults the first time it
        // runs.
        requestBean = RequestApprovalListBean.create();

        // A missing extra falls back to outForWork, which also matches the default branch of
        // getWrapper.
        type = _activity.getIntent().getIntExtra("intExtra", CommApprovalType.outForWork);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_history_list;
    }

    /**
     * 内容解析后调用
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Needs flNum to be bound already, which is why this runs after the layout is inflated.
        numHolder = new ListNumHolder(_activity, flNum);
        // Starts with no data; the wrapper class chosen by getWrapper renders each row.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper(type));
        adapter.setShowNoMoreData(true);
        // Hands the type to the adapter so the row wrappers can read it.
        adapter.setOtherData(type);

        CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
        // Opaque ARGB colours: light grey and white backgrounds for the empty view, with 10dp of
        // padding on the left and right.
        emptyWrapper.setFirstBg(0xfff2f2f2);
        emptyWrapper.setSecondBg(0xffffffff);
        emptyWrapper.setRootPadding(TDevice.dpToPixel(10), 0, TDevice.dpToPixel(10), 0);
        adapter.setEmptyWrapper(emptyWrapper);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more starts off. Each successful reply turns it back on only when the reply has at
        // least one item and reports hasMore.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from page "1", so onApiSuccess replaces the
                // rows instead of appending.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page comes from the page last sent: if page "2" was requested, this
                // asks for "3". It requests nothing before the first success or when the last
                // reply reported no more data.
                if (listBean != null && listBean.hasMore())
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });
    }

    /**
     * Maps each approval type to its row wrapper class. Any unlisted type falls back to the
     * out-for-work wrapper, so the adapter always gets a wrapper class, even for a type that
     * requestData sends no request for.
     */
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class c;
        switch (type) {
            case CommApprovalType.outForWork:
                c = CommWaitApprovalOutForWorkHistoryListWrapper.class;
                break;
            case CommApprovalType.payApply:
                c = CommWaitApprovalPayHistoryListWrapper.class;
                break;
            case CommApprovalType.salaryReport:
                c = CommWaitApprovalSalaryReportHistoryListWrapper.class;
                break;
            case CommApprovalType.loanApply:
                c = CommWaitApprovalLoanHistoryListWrapper.class;
                break;
            case CommApprovalType.offsetAccount:
                c = CommWaitApprovalOffsetAccountHistoryListWrapper.class;
                break;
            case CommApprovalType.fundsTransfer:
                c = CommWaitApprovalFundsTransferHistoryListWrapper.class;
                break;
            case CommApprovalType.changeHousePrice:
                c = CommWaitApprovalChangeHousePriceHistoryListWrapper.class;
                break;
            case CommApprovalType.commission:
                c = CommWaitApprovalCommissionHistoryListWrapper.class;
                break;
            case CommApprovalType.project:
                c = CommWaitApprovalProjectHistoryListWrapper.class;
                break;
            case CommApprovalType.assets:
                c = CommWaitApprovalAssetsHistoryListWrapper.class;
                break;
            case CommApprovalType.repayment:
                c = CommWaitApprovalRepaymentHistoryListWrapper.class;
                break;
            case CommApprovalType.extract:
                c = CommWaitApprovalExtractHistoryListWrapper.class;
                break;
            case CommApprovalType.cashFlow:
                c = CommWaitApprovalCashFlowHistoryListWrapper.class;
                break;
            case CommApprovalType.bonus:
                c = CommWaitApprovalBonusHistoryListWrapper.class;
                break;
            default:
                c = CommWaitApprovalOutForWorkHistoryListWrapper.class;
                break;
        }

        return c;
    }

    /**
     * 请求
     */
    public void requestData(String page) {
        // Clearing the flag here means this request counts as the pending event-driven refresh,
        // whatever page it asks for.
        isRefresh = false;

        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);

        // Each type's endpoint takes its start date in a different field. Only an empty field gets
        // the DateUtil.getOldDay180 default, so a date set by the user is kept and the default is
        // written at most once per bean.
        if (CommApprovalType.loanApply == type) {
            if (TextUtils.isEmpty(requestBean.getCreateDateBegin()))
                requestBean.setCreateDateBegin(DateUtil.getOldDay180());
        } else if (CommApprovalType.fundsTransfer == type || CommApprovalType.assets == type || CommApprovalType.project == type || CommApprovalType.commission == type || CommApprovalType.cashFlow == type || CommApprovalType.bonus == type || CommApprovalType.extract == type || CommApprovalType.changeHousePrice == type) {
            // These eight types put the start date on getAct() and add a " 00:00:00" time suffix.
            if (TextUtils.isEmpty(requestBean.getAct().getBeginDate()))
                requestBean.getAct().setBeginDate(DateUtil.getOldDay180().concat(" 00:00:00"));
        } else if (CommApprovalType.payApply == type) {
            // payApply uses its own application-date field, with no time suffix.
            if (TextUtils.isEmpty(requestBean.getBeginAppliDate()))
                requestBean.setBeginAppliDate(DateUtil.getOldDay180());
        } else if (CommApprovalType.offsetAccount == type) {
            if (TextUtils.isEmpty(requestBean.getActBeginDate()))
                requestBean.setActBeginDate(DateUtil.getOldDay180());
        } else {
            // All other types, including outForWork and repayment, use beginDate; only
            // salaryReport adds the time suffix there.
            if (TextUtils.isEmpty(requestBean.getBeginDate())) {
                if (CommApprovalType.salaryReport == type)
                    requestBean.setBeginDate(DateUtil.getOldDay180().concat(" 00:00:00"));
                else
                    requestBean.setBeginDate(DateUtil.getOldDay180());
            }
        }

        // Set before the DAO call. onApiSuccess and onApiFailure later compare this same field
        // with "1" to choose between replace and append, so it must hold the page of the request
        // in flight.
        requestBean.setPageNo(page);

        // Each type calls its own endpoint. outForWork goes to the shared task-history call,
        // filtered by process key "oa_going_out". The list endpoints are sent historyFlag "1", and
        // project uses setIsHistoryFlag instead. A type with no case sends nothing, so the list
        // stays as it is.
        switch (type) {
            case CommApprovalType.outForWork:
                requestBean.setProcDefKey("oa_going_out");
                dao.taskGetHistory(requestBean);
                break;
            case CommApprovalType.payApply:
                dao.paymentApplyApprovalHistoryList(requestBean);
                break;
            case CommApprovalType.salaryReport:
                dao.salaryReportHistory(requestBean);
                break;
            case CommApprovalType.loanApply:
                dao.borrowMoneyApprovalHistoryList(requestBean);
                break;
            case CommApprovalType.offsetAccount:
                dao.reverseApplyApprovalHistory(requestBean);
                break;
            case CommApprovalType.fundsTransfer:
                requestBean.setHistoryFlag("1");
                dao.allotMoneyApplyApprovalList(requestBean);
                break;
            case CommApprovalType.changeHousePrice:
                requestBean.setHistoryFlag("1");
                dao.housePriceChangeApprovalList(requestBean);
                break;
            case CommApprovalType.commission:
                requestBean.setHistoryFlag("1");
                dao.brokerageValidateApplyApprovalList(requestBean);
                break;
            case CommApprovalType.project:
                requestBean.setIsHistoryFlag("1");
                dao.saleUnitInfoApprovalList(requestBean);
                break;
            case CommApprovalType.assets:
                requestBean.setHistoryFlag("1");
                dao.assetsReturnApprovalList(requestBean);
                break;
            case CommApprovalType.repayment:
                requestBean.setHistoryFlag("1");
                dao.backMoneyApplyApprovalList(requestBean);
                break;
            case CommApprovalType.extract:
                requestBean.setHistoryFlag("1");
                dao.brokerageWithdrawItemApplyApprovalList(requestBean);
                break;
            case CommApprovalType.cashFlow:
                requestBean.setHistoryFlag("1");
                dao.cashFlowRecordApprovalList(requestBean);
                break;
            case CommApprovalType.bonus:
                requestBean.setHistoryFlag("1");
                dao.achivementRewardApplyApprovalList(requestBean);
                break;
            default:
                break;
        }
    }

    /**
     * 可见性变化
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Cached so the event handlers know whether to request now or wait.
        this.isVisible = isVisible;

        // 是否刷新
        if (isVisible && (listBean == null || isRefresh)) {

            // Loads page "1" the first time the fragment is shown, before any success has set
            // listBean, or when an event marked the list stale while it was hidden.
            requestData("1");
        }
    }

    /**
     * Stores the drawer that requestData closes before each request.
     */
    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // A late reply can arrive after the view is unbound or while the activity is closing; in
        // that case the list is left alone.
        if (recyclerView == null || _activity.isDestroyed() || _activity.isFinishing())
            return;

        // The DAO callback gets the result of every request it makes, so only the history
        // endpoints that requestData calls are handled here. Any other URL returns after the base
        // class has seen it.
        if (!("/m/act/task/getHistory".equals(url)
                || "/m/om/SalaryReport/history".equals(url)
                || "/m/sys/allotMoneyApply/approval/list".equals(url)
                || "/m/om/saleUnitInfo/approval/list".equals(url)
                || "/m/oa/borrowMoney/approval/historyList".equals(url)
                || "/m/oa/assetsReturn/approval/list".equals(url)
                || "/m/oa/backMoneyApply/approval/list".equals(url)
                || "/m/om/achivementRewardApply/approval/list".equals(url)
                || "/m/om/brokerageValidateApply/approval/list".equals(url)
                || "/m/om/cashFlowRecord/approval/list".equals(url)
                || "/m/om/brokerageWithdrawItemApply/approval/list".equals(url)
                || "/m/oa/housePriceChange/approval/list".equals(url)
                || "/m/oa/reverseApply/approval/history".equals(url)
                || "/m/oa/paymentApply/approval/historyList".equals(url)))
            return;

        // If the first page fails, the rows and the count are cleared so rows from a previous
        // filter are not left on screen. On later pages the rows already loaded stay. listBean is
        // not changed, so if nothing has loaded yet, the next visibility change tries page "1"
        // again.
        recyclerView.reset();
        if ("1".equals(requestBean.getPageNo())) {
            numHolder.setSize(0);
            adapter.clearDataAndRefresh();
        }
        // Load-more is turned off after any failure; a pull-to-refresh or a refresh event starts
        // over from page "1".
        recyclerView.setLoadingMoreEnable(false);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        // Same guard as in onApiFailure: no list updates once the view or the activity is going
        // away.
        if (recyclerView == null || _activity.isDestroyed() || _activity.isFinishing())
            return;

        // Every branch parses the reply into its own bean type and then follows the same steps:
        // store it in listBean for hasMore, update the count, then replace the rows on page "1" or
        // append them. Task history, salary report and house-price change carry the rows directly
        // in getData(); the other endpoints carry them in getData().getList().
        if ("/m/act/task/getHistory".equals(url)) {
            recyclerView.reset();

            TodoTaskHistoryListBean listBean = GsonUtil.toBean(data, TodoTaskHistoryListBean.class);
            // The count is set from the parsed bean before the null check; the empty branch then
            // forces it to 0 on page "1".
            numHolder.setSize(listBean);
            this.listBean = listBean;

            // Example: page "2" with items appends them and keeps load-more on only if hasMore is
            // true; page "1" with zero items clears the rows and the count and turns load-more
            // off.
            if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // The page checked is the one requestBean holds now, which is the page of the
                // latest requestData call rather than necessarily the request that produced this
                // reply.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData());
                    // After the rows are replaced, the list scrolls back to the first item.
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData());
            } else {
                // A later page that comes back empty keeps the earlier rows and only stops further
                // loading.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/SalaryReport/history".equals(url)) {
            recyclerView.reset();

            // Salary-report rows also sit directly in getData().
            ResultSalaryReportApprovalHistoryListBean listBean = GsonUtil.toBean(data, ResultSalaryReportApprovalHistoryListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/paymentApply/approval/historyList".equals(url)) {
            recyclerView.reset();

            // From here on the rows sit one level deeper, in getData().getList(), and each level
            // is null-checked before use.
            ResultPayApplyApprovalHistoryListBean listBean = GsonUtil.toBean(data, ResultPayApplyApprovalHistoryListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/borrowMoney/approval/historyList".equals(url)) {
            recyclerView.reset();

            ResultLoanApplyApprovalHistoryListBean listBean = GsonUtil.toBean(data, ResultLoanApplyApprovalHistoryListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/reverseApply/approval/history".equals(url)) {
            recyclerView.reset();

            // Offset-account replies answer the reverseApply history request that requestData
            // sends for offsetAccount.
            ResultOffsetAccountApplyApprovalHistoryListBean listBean = GsonUtil.toBean(data, ResultOffsetAccountApplyApprovalHistoryListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/sys/allotMoneyApply/approval/list".equals(url)) {
            // The list endpoints from here on answer requests that requestData sent with
            // historyFlag "1", or isHistoryFlag for project.
            ResultFundsTransferApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultFundsTransferApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/housePriceChange/approval/list".equals(url)) {
            // Unlike the other list endpoints, house-price change puts its rows directly in
            // getData().
            ResultChangeHousePriceApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultChangeHousePriceApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/assetsReturn/approval/list".equals(url)) {
            ResultAssetsReturnApprovalListBean listBean = GsonUtil.toBean(data, ResultAssetsReturnApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/saleUnitInfo/approval/list".equals(url)) {
            // Project replies use the same getData().getList() shape as the other list endpoints.
            ResultSaleUnitInfoApprovalListBean listBean = GsonUtil.toBean(data, ResultSaleUnitInfoApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/brokerageWithdrawItemApply/approval/list".equals(url)) {
            // Reply for the extract type's brokerageWithdrawItemApply request.
            ResultBrokerageWithdrawItemApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBrokerageWithdrawItemApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/achivementRewardApply/approval/list".equals(url)) {
            // Reply for the bonus type's achivementRewardApply request.
            ResultAchivementRewardApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultAchivementRewardApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/brokerageValidateApply/approval/list".equals(url)) {
            // Reply for the commission type's brokerageValidateApply request.
            ResultBrokerageValidateApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBrokerageValidateApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/cashFlowRecord/approval/list".equals(url)) {
            // Reply for the cashFlow type; its start date was set on getAct() with the time
            // suffix.
            ResultCashFlowRecordApprovalListBean listBean = GsonUtil.toBean(data, ResultCashFlowRecordApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/backMoneyApply/approval/list".equals(url)) {
            // Reply for the repayment type, whose start date went into beginDate with no time
            // suffix.
            ResultBackMoneyApplyApprovalListBean listBean = GsonUtil.toBean(data, ResultBackMoneyApplyApprovalListBean.class);
            recyclerView.reset();

            numHolder.setSize(listBean);
            this.listBean = listBean;

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Returns the live request bean, not a copy. Callers can set filters that the next requestData
     * sends, and the default dates will not overwrite fields that are already set.
     */
    public RequestApprovalListBean getRequestBean() {
        return requestBean;
    }

    // 刷新适配器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with this activity's simple class name apply, so refreshes meant for
        // other screens are ignored. A hidden fragment keeps the refresh pending through
        // isRefresh.
        if (_activity.getClass().getSimpleName().equals(event.getTag())) {
            isRefresh = true;

            if (isVisible)
                requestData("1");
        }
    }

    // 刷新工作流数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // Every business refresh marks the list stale, whatever its source. A visible fragment
        // reloads page "1" now; a hidden one waits for onFragmentVisibleChange.
        isRefresh = true;

        if (isVisible)
            requestData("1");
    }
}
