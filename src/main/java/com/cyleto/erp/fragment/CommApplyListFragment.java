/*
 * Shows a paged, filterable list of one kind of approval application, chosen by the int type given
 * through setType. That type picks the dropdown titles and dictionary keys, the row wrapper class,
 * the BusinessDao request method, the request fields a filter writes, and how each response is
 * parsed. One RequestApplyListBean holds the current filters and page number across every call.
 * onFilter, onSelect, pull-to-refresh and a matching RefreshAdapterEvent all write into it where
 * needed and restart at page "1". Results return through onApiSuccess or onApiFailure, keyed by
 * URL: page "1" replaces the adapter's rows and later pages append to them.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.ResultAssetsApplyListBean;
import com.cyleto.erp.bean.ResultFundsTransferApplyListBean;
import com.cyleto.erp.bean.ResultLoanApplyListBean;
import com.cyleto.erp.bean.ResultOffsetAccountApplyListBean;
import com.cyleto.erp.bean.ResultOutForWorkApprovalListBean;
import com.cyleto.erp.bean.ResultPayApplyListBean;
import com.cyleto.erp.bean.ViewCommApplyListBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommApplyListAssetsWrapper;
import com.cyleto.erp.wrapper.CommApplyListFundsTransferWrapper;
import com.cyleto.erp.wrapper.CommApplyListLoanWrapper;
import com.cyleto.erp.wrapper.CommApplyListOffsetAccountWrapper;
import com.cyleto.erp.wrapper.CommApplyListOutForWorkWrapper;
import com.cyleto.erp.wrapper.CommApplyListPayWrapper;
import com.cyleto.erp.wrapper.CommApplyListRepaymentWrapper;
import com.cyleto.erp.wrapper.CommApplyListUseSealWrapper;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用申请列表
 */
public class CommApplyListFragment extends BaseFragment<ArrayMap<String, Object>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

    /**
     * Container for the dropdown title row that ConditionFilterHolder builds in onLayoutAfter.
     */
    @BindView(R.id.flHeaderSearchContent) FrameLayout flHeaderSearchContent;
    @BindView(R.id.space) Space space;
    /**
     * Host view for the ListNumHolder that shows the total record count.
     */
    @BindView(R.id.flNum) FrameLayout flNum;
    /**
     * Its reset() runs at the start of every success callback and every matching failure callback,
     * before any rows or paging flags change.
     */
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.llListContent) LinearLayout llListContent;

    /**
     * Date-range picker for the application time. It is added to filterHolder as a special title,
     * and onSelect reads its start and end days back from here.
     */
    private TimeConditionFilter conditionFilter;
    //*****************************列表
    private ListNumHolder numHolder;
    /**
     * Created in onLayoutAfter with no rows and the wrapper class from getWrapper, so the row
     * layout is fixed by the type at that moment.
     */
    private SimpleBaseRecyclerAdapter adapter;
    //*************************************接口
    private BusinessDao dao;
    /**
     * Created once in onLayoutBefore and never replaced, so a filter value stays in every later
     * request until onFilter or onSelect overwrites it.
     */
    private RequestApplyListBean requestBean;
    private boolean isRefresh;
    /**
     * Last parsed response, kept so onLoadMore can ask hasMore() before asking for the next page.
     * It stays null until a handled list response arrives.
     */
    private BaseListBean listBean;

    private ConditionFilterHolder filterHolder;
    /**
     * Dictionary data that reached bindData before the views existed. onLayoutAfter applies it to
     * the dropdowns just before the first request.
     */
    private ArrayMap<String, Object> initData;
    /**
     * Application kind, compared against the CommApprovalType constants. As an int field it is 0
     * until setType is called. It is read in onLayoutBefore and onLayoutAfter, so it must be set
     * before those run for the right titles, wrapper and applyId handling.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events over
        // the whole span between the two.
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
        // Registering this fragment as the DAO callback routes request results into onApiSuccess
        // and onApiFailure below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestApplyListBean.create();
        // Reads the bundle the hosting activity was started with. Only the offset-account kind
        // uses it, copying its apply id into the request so every later page and filter call keeps
        // it. When the extra is absent, applyId is left unset.
        ViewCommApplyListBundleBean bundleBean = (ViewCommApplyListBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean != null &&
                CommApprovalType.offsetAccount == type) {
            requestBean.setApplyId(bundleBean.getApplyId());
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_apply_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // The %s in this tip is the slot for the count later passed to setSize.
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 条申请记录");

        conditionFilter = new TimeConditionFilter(_activity, "申请时间", null);
        conditionFilter.setListener(this);

        // Each addTitles call pairs a visible dropdown title with a dictionary key. putFilterData
        // loads labels under that same key, and onFilter and putFilterData look dropdowns up by
        // the title string. Changing a title or key in one place without the others breaks those
        // lookups.
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        if (CommApprovalType.useSeal == type) {//印章申请
            filterHolder.addTitles("全部状态", "oa_stamp_apply_stamptype");
        } else if (CommApprovalType.payApply == type) {//付款申请
            filterHolder.addTitles("全部状态", "oa_custom_payment_status");
        } else if (CommApprovalType.loanApply == type) {//借款申请
            filterHolder.addTitles("全部状态", "oa_custom_borrow_status");
        } else if (CommApprovalType.repayment == type) {//还款申请
            // Repayment registers its status dropdown with an empty key, and putFilterData loads
            // no labels for it.
            filterHolder.addTitles("全部状态", "");
        } else if (CommApprovalType.offsetAccount == type) {//冲账申请
            // Offset account uses this string both as its dictionary key here and as the key read
            // from the bindData map.
            filterHolder.addTitles("全部状态", "审批状态");
        } else if (CommApprovalType.fundsTransfer == type) {//资金调拨
            filterHolder.addTitles("全部状态", "sys_allot_apply_status");
        } else if (CommApprovalType.assets == type) {//资产申请
            // Assets is the only kind with two dropdowns: status, plus application type under the
            // 申请类型 title that onFilter reads.
            filterHolder.addTitles("全部状态", "assets_simple_status");
            filterHolder.addTitles("申请类型", "oa_assets_return_type");
        } else {
            filterHolder.addTitles("全部状态", "om_saleTicketApply_auditStatus");
        }
        //时间
        filterHolder.addSpecialTitles("申请时间", conditionFilter).createTitle();
        filterHolder.setFilterListener(this);

        // The hosting activity must be a SubBaseActivity, or these casts throw ClassCastException.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper(type));
        CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
        // Styles the empty-state view and gives it 10dp of horizontal padding on each side.
        emptyWrapper.setFirstBg(-855310);
        emptyWrapper.setSecondBg(-1);
        emptyWrapper.setRootPadding(TDevice.dpToPixel(10), 0, TDevice.dpToPixel(10), 0);
        adapter.setEmptyWrapper(emptyWrapper);
        adapter.setShowNoMoreData(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is on from the start. Load-more stays off until a successful page
        // reports hasMore().
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page "1" but keeps every filter already stored in
                // requestBean.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Sends nothing while listBean is null or reports no more data. Otherwise the next
                // page is the stored page number plus one, so a stored page of "2" leads to a
                // request for "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Applied before the first request so the dropdowns already hold their labels and default
        // all entry when the first results arrive.
        if (initData != null) {
            putFilterData(initData);
        }
        requestData("1");
    }

    /**
     * Maps the type to the wrapper class handed to the adapter. The default branch covers
     * going-out applications and any value that matches none of the listed cases. These cases must
     * stay in step with the if chains in onLayoutAfter, putFilterData and requestData.
     */
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class c = null;
        switch (type) {
            case CommApprovalType.useSeal://印章申请
                c = CommApplyListUseSealWrapper.class;
                break;
            case CommApprovalType.payApply://付款申请
                c = CommApplyListPayWrapper.class;
                break;
            case CommApprovalType.loanApply://借款申请
                c = CommApplyListLoanWrapper.class;
                break;
            case CommApprovalType.repayment://还款申请
                c = CommApplyListRepaymentWrapper.class;
                break;
            case CommApprovalType.offsetAccount://冲账申请
                c = CommApplyListOffsetAccountWrapper.class;
                break;
            case CommApprovalType.fundsTransfer://资金调拨
                c = CommApplyListFundsTransferWrapper.class;
                break;
            case CommApprovalType.assets://资产申请
                c = CommApplyListAssetsWrapper.class;
                break;
            default://外出申请
                c = CommApplyListOutForWorkWrapper.class;
                break;
        }
        return c;
    }

    /**
     * Data can arrive before or after the view is built. With a root view present the labels go
     * straight into the dropdowns; otherwise they wait in initData for onLayoutAfter. Only the
     * latest early call is kept, because each one overwrites initData.
     */
    @Override
    public void bindData(ArrayMap<String, Object> data) {
        if (rootView != null) {
            putFilterData(data);
        } else {
            this.initData = data;
        }
    }

    /**
     * For each type, reads the DictTypeBean stored under the same key the dropdown was registered
     * with. It adds an all label to its list through addAndGetAllLabel, hands the list to the
     * dropdown, and makes the returned label the default selection. The map must hold a
     * DictTypeBean under every key the current type uses, or the cast or getData call fails.
     */
    private void putFilterData(ArrayMap<String, Object> initData) {
        ArrayList<Label> labels = null;
        if (CommApprovalType.useSeal == type) {//印章申请
            labels = ((DictTypeBean) initData.get("oa_stamp_apply_stamptype")).getData();
            // The label returned here, not a fresh one, is used as the default, so the selection
            // matches an entry actually in the list.
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("oa_stamp_apply_stamptype", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        } else if (CommApprovalType.payApply == type) {//付款申请
            labels = ((DictTypeBean) initData.get("oa_custom_payment_status")).getData();
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("oa_custom_payment_status", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        } else if (CommApprovalType.loanApply == type) {//借款申请
            labels = ((DictTypeBean) initData.get("oa_custom_borrow_status")).getData();
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("oa_custom_borrow_status", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        } else if (CommApprovalType.repayment == type) {//还款申请

        } else if (CommApprovalType.offsetAccount == type) {//冲账申请
            labels = ((DictTypeBean) initData.get("审批状态")).getData();
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("审批状态", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        } else if (CommApprovalType.fundsTransfer == type) {//资金调拨
            labels = ((DictTypeBean) initData.get("sys_allot_apply_status")).getData();
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("sys_allot_apply_status", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        } else if (CommApprovalType.assets == type) {//资产申请
            labels = ((DictTypeBean) initData.get("assets_simple_status")).getData();
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("assets_simple_status", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);

            // Second dropdown for assets: the application type list gets its own all label, used
            // as the default for the 申请类型 title.
            labels = ((DictTypeBean) initData.get("oa_assets_return_type")).getData();
            label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            // Two extra type entries, with values "4" and "6", are added to the dictionary labels
            // before the list is handed to the dropdown.
            StrOperateUtils.addLabel(labels, new Label().setLabel("采购").setValue("4"));
            StrOperateUtils.addLabel(labels, new Label().setLabel("跨公司调拨").setValue("6"));
            filterHolder.putFilterData("oa_assets_return_type", labels);
            filterHolder.setDefaultSelectLabel("申请类型", label);
        } else {//外出申请
            labels = ((DictTypeBean) initData.get("om_saleTicketApply_auditStatus")).getData();
            // Removing through the Iterator instead of the list avoids
            // ConcurrentModificationException during the scan. Every entry whose value is
            // oa_status_no_audit is dropped, and the constant-first equals also tolerates a null
            // value.
            Iterator<Label> it = labels.iterator();
            while (it.hasNext()) {
                Label next = it.next();
                if ("oa_status_no_audit".equals(next.value)) {
                    it.remove();
                }
            }
            Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            // Appended after the all label has been added, this entry with value not_audit takes
            // the place of the removed entries.
            labels.add(new Label().setValue("not_audit").setLabel("未审核"));

            filterHolder.putFilterData("om_saleTicketApply_auditStatus", labels);
            filterHolder.setDefaultSelectLabel("全部状态", label);
        }
    }

    /**
     * @param page 1 从头刷新，否则加载更多
     */
    public void requestData(String page) {
        isRefresh = false;
        // The page is stored before the request goes out because both response handlers compare
        // getPageNo() with "1" to choose between replacing and appending rows.
        requestBean.setPageNo(page);

        if (CommApprovalType.useSeal == type) {//印章申请
            dao.stampList(requestBean);
        } else if (CommApprovalType.payApply == type) {//付款申请
            dao.paymentApplyApplyList(requestBean);
        } else if (CommApprovalType.loanApply == type) {//借款申请
            dao.borrowMoneyList(requestBean);
        } else if (CommApprovalType.repayment == type) {//还款申请
            //TODO 还款申请
        } else if (CommApprovalType.offsetAccount == type) {//冲账申请
            // This request also carries the applyId copied from the activity extra in
            // onLayoutBefore.
            dao.reverseApplyList(requestBean);
        } else if (CommApprovalType.fundsTransfer == type) {//资金调拨
            dao.allotMoneyApplyApplyList(requestBean);
        } else if (CommApprovalType.assets == type) {//资产申请
            dao.assetsReturnList(requestBean);
        } else {//外出申请
            dao.goingOutList(requestBean);
        }
    }

    /**
     * Ignores its arguments and rereads each dropdown's current selection by title, so the status
     * filter is always rebuilt from the holder's state. The field written depends on the type:
     * status, approvalStatus, applyState or processStatus. A missing selection clears the field to
     * null, except for going-out, which sets an empty string. The list then restarts at page "1".
     */
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        switch (type) {
            case CommApprovalType.useSeal://印章申请
            case CommApprovalType.payApply://付款申请
            case CommApprovalType.loanApply://借款申请
                // Declared in the first case but also assigned in the later cases, since a switch
                // body forms one scope. Wrapping this case in braces would leave the other cases
                // without a declaration.
                Label label = filterHolder.getSelectLabel("全部状态");
                if (label != null) {
                    requestBean.setStatus(label.value);
                } else {
                    requestBean.setStatus(null);
                }
                break;
            case CommApprovalType.repayment://还款申请

                break;
            case CommApprovalType.offsetAccount://冲账申请
                label = filterHolder.getSelectLabel("全部状态");
                if (label != null) {
                    requestBean.setApprovalStatus(label.value);
                } else {
                    requestBean.setApprovalStatus(null);
                }
                break;
            case CommApprovalType.fundsTransfer://资金调拨
                label = filterHolder.getSelectLabel("全部状态");
                if (label != null) {
                    requestBean.setApplyState(label.value);
                } else {
                    requestBean.setApplyState(null);
                }
                break;
            case CommApprovalType.assets://资产申请
                label = filterHolder.getSelectLabel("全部状态");
                if (label != null) {
                    requestBean.setStatus(label.value);
                } else {
                    requestBean.setStatus(null);
                }

                // Assets also copies the 申请类型 selection into the request's type field, so both
                // dropdowns filter together.
                label = filterHolder.getSelectLabel("申请类型");
                if (label != null) {
                    requestBean.setType(label.value);
                } else {
                    requestBean.setType(null);
                }
                break;
            default://外出申请
                label = filterHolder.getSelectLabel("全部状态");
                if (label != null) {
                    requestBean.setProcessStatus(label.value);
                } else {
                    // Going-out sends an empty string, not null, when nothing is selected.
                    requestBean.setProcessStatus("");
                }
                break;
        }
        requestData("1");
    }

    @Override
    public void onRequestData(String dict) {

    }

    /**
     * Handles only the seven list URLs; failures of any other call reach only the base class. A
     * failed first page empties both the rows and the count, so rows fetched under earlier filters
     * are not shown under the new ones. A failed later page keeps the rows already loaded.
     * Load-more is turned off in both cases.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Skips all list work while the bound view is null.
        if (recyclerView != null) {
            if ("/m/oa/stamp/list".equals(url) ||
                    "/m/oa/goingOut/list".equals(url) ||
                    "/m/oa/borrowMoney/list".equals(url) ||
                    "/m/sys/allotMoneyApply/applyList".equals(url) ||
                    "/m/oa/assetsReturn/list".equals(url) ||
                    "/m/oa/reverseApply/list".equals(url) ||
                    "/m/oa/paymentApply/applyList".equals(url)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {//刷新
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Each list URL has its own result bean class, but every branch follows the same steps: parse
     * with Gson, update the count, store the bean for onLoadMore, then fill or clear the list. The
     * goingOut and stamp URLs share one bean class. A URL not named here gets only the reset and
     * the base-class call.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            // Runs before the URL check, so it happens for every successful response, including
            // ones this fragment does not parse.
            recyclerView.reset();
            if ("/m/oa/goingOut/list".equals(url) || "/m/oa/stamp/list".equals(url)) {//外出申请列表、印章申请列表
                ResultOutForWorkApprovalListBean listBean = GsonUtil.toBean(data, ResultOutForWorkApprovalListBean.class);
                numHolder.setSize(listBean);
                // Stored even when parsing yields null, which then stops onLoadMore from sending
                // further pages.
                this.listBean = listBean;

                // For a non-empty list, load-more follows hasMore(). Page "1" replaces the rows
                // and scrolls to the top, and any other page appends. For example, ten rows on
                // page "1" leave exactly those ten; page "2" adds its rows after them.
                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    // An empty or unparsable result clears the rows and count only on page "1". On
                    // a later page the rows already shown remain, and load-more is simply switched
                    // off.
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            } else if ("/m/oa/paymentApply/applyList".equals(url)) {//付款申请列表
                // Same steps as the going-out branch, with the payment list bean.
                ResultPayApplyListBean listBean = GsonUtil.toBean(data, ResultPayApplyListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;

                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            } else if ("/m/oa/borrowMoney/list".equals(url)) {//借款申请
                // Same steps, with the loan list bean.
                ResultLoanApplyListBean listBean = GsonUtil.toBean(data, ResultLoanApplyListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;

                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            } else if ("/m/oa/reverseApply/list".equals(url)) {//冲账申请列表
                // Same steps, with the offset-account list bean.
                ResultOffsetAccountApplyListBean listBean = GsonUtil.toBean(data, ResultOffsetAccountApplyListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;

                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            } else if ("/m/sys/allotMoneyApply/applyList".equals(url)) {//资金调拨
                // Same steps, with the funds-transfer list bean.
                ResultFundsTransferApplyListBean listBean = GsonUtil.toBean(data, ResultFundsTransferApplyListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;

                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            } else if ("/m/oa/assetsReturn/list".equals(url)) {//资产申请列表
                // Same steps, with the assets list bean.
                ResultAssetsApplyListBean listBean = GsonUtil.toBean(data, ResultAssetsApplyListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;

                if (listBean != null && listBean.getData() != null &&
                        listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {//加载更多
                        adapter.addData(listBean.getData().getList());
                    }

                } else {
                    if ("1".equals(requestBean.getPageNo())) {//刷新
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }

            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the adapter and views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Refreshes only when the event's tag equals the simple class name of the hosting
        // activity, so events tagged for other screens are ignored.
        if (_activity != null &&
                _activity.getClass().getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    /**
     * Runs when the time filter is confirmed. It copies the picker's start and end into the date
     * fields this type uses, and the field names differ by type. An empty day becomes null,
     * clearing that bound. Seal and going-out append times to cover whole days, so a start day D
     * becomes "D 00:00:00" and an end day D becomes "D 23:59:59"; the other types send the bare
     * day. The dropdown then hides and page "1" is requested.
     */
    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        switch (type) {
            case CommApprovalType.useSeal://印章申请
                requestBean.setCreateDateStart(TextUtils.isEmpty(conditionFilter.getStartTime()) ?
                        null : conditionFilter.getStartTime().concat(" 00:00:00"));
                requestBean.setCreateDateEnd(TextUtils.isEmpty(conditionFilter.getEndTime()) ?
                        null : conditionFilter.getEndTime().concat(" 23:59:59"));
                break;
            case CommApprovalType.payApply://付款申请
            case CommApprovalType.fundsTransfer://资金调拨
                requestBean.setBeginAppliDate(TextUtils.isEmpty(conditionFilter.getStartTime()) ?
                        null : conditionFilter.getStartTime());
                requestBean.setEndAppliDate(TextUtils.isEmpty(conditionFilter.getEndTime()) ?
                        null : conditionFilter.getEndTime());
                break;
            case CommApprovalType.loanApply://借款申请
                requestBean.setCreateDateBegin(TextUtils.isEmpty(conditionFilter.getStartTime()) ?
                        null : conditionFilter.getStartTime());
                requestBean.setCreateDateEnd(TextUtils.isEmpty(conditionFilter.getEndTime()) ?
                        null : conditionFilter.getEndTime());
                break;
            case CommApprovalType.repayment://还款申请

                break;
            case CommApprovalType.offsetAccount://冲账申请
            case CommApprovalType.assets://资产申请
                requestBean.setCreateDateStart(TextUtils.isEmpty(conditionFilter.getStartTime()) ?
                        null : conditionFilter.getStartTime());
                requestBean.setCreateDateEnd(TextUtils.isEmpty(conditionFilter.getEndTime()) ?
                        null : conditionFilter.getEndTime());
                break;
            default://外出申请
                requestBean.setStatrDate(TextUtils.isEmpty(conditionFilter.getStartTime()) ?
                        null : conditionFilter.getStartTime().concat(" 00:00:00"));
                requestBean.setEndDate(TextUtils.isEmpty(conditionFilter.getEndTime()) ?
                        null : conditionFilter.getEndTime().concat(" 23:59:59"));
                break;
        }
        filterHolder.hide();
        requestData("1");
    }

    /**
     * Must be called before the layout callbacks run, because they choose the titles, wrapper and
     * applyId handling from this value.
     */
    public void setType(int type) {
        this.type = type;
    }
}
