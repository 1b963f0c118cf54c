/*
 * Shows a paged, pull-to-refresh list of intention refund receipts, with a header giving the
 * record count and the total refunded amount. The list is filtered by two dictionary-backed status
 * dropdowns and a refund date range. Each filter change is written into requestBean, and
 * requestData("1") then sends the list request through BusinessDao. The answer returns to
 * onApiSuccess or onApiFailure, which fill the adapter and the count header. The filter
 * dictionaries arrive through bindData, before or after the layout exists, and binView supplies
 * the header pager and drawer that the filter panel interacts with.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestIntentListBean;
import com.cyleto.erp.bean.ResultIntentRefundListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.IntentRefundListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/**
 * The type argument is the filter dictionary delivered to bindData, keyed by dictionary type such
 * as back_money_status.
 */
public class IntentRefundListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>>
        implements ConditionFilterHolder.ConditionFilterListener,
        BaseSelectContentHolder.OnSelectListener {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private RequestIntentListBean requestBean;
    private BaseListBean listBean;
    private boolean isRefresh, isVisible;
    // List requests sent but not yet answered. Only the answer to the latest one is applied.
    private int pendingListRequests;
    private ListNumHolder numHolder;
    private ArrayMap<String, ArrayList<Label>> initData;
    private TimeConditionFilter conditionFilter;
    private ConditionFilterHolder filterHolder;
    private DrawerLayout drawer;
    private HeaderViewPager2 hvp;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The fragment registers itself as the API callback, so list answers come back to
        // onApiSuccess and onApiFailure below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestIntentListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_intent_refund_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");

        // The default range is the current month, written both to the filter UI and to requestBean
        // so the first request matches what the filter shows.
        conditionFilter = new TimeConditionFilter(_activity, "退款时间", null);
        String firstDay = DateUtil.getCurrentMonthFirstDay();
        String lastDay = DateUtil.getCurrentMonthLastDay();
        conditionFilter.setStartTime(firstDay);
        conditionFilter.setEndTime(lastDay);
        requestBean.setCollectDateStart(firstDay);
        requestBean.setCollectDateEnd(lastDay);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        filterHolder.addTitles("退款状态", "back_money_status")
                .addTitles("转定状态", "transfer_earnest_status")
                .addSpecialTitles("退款时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is shown, the header pager is told to stop intercepting touches;
        // hvp stays null until binView runs.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null)
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
            }
        });
        conditionFilter.setListener(this);

        // The adapter starts with no data and builds its rows with IntentRefundListWrapper; the
        // host activity must be a SubBaseActivity or this cast fails.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, IntentRefundListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more stays off until onApiSuccess finds that the server reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore())
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));

            }
        });

        // If bindData delivered the dictionaries before the layout existed, they were stashed in
        // initData and are applied now.
        if (initData != null)
            putFilterData(initData);
    }

    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> labels = initData.get("back_money_status");
        // Each dropdown gets an extra label with an empty value, and that label becomes the
        // default selection. This matches the empty status sent when nothing is selected in
        // onFilter.
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("back_money_status", labels);
        filterHolder.setDefaultSelectLabel("退款状态", allLabel);

        labels = initData.get("transfer_earnest_status");
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("transfer_earnest_status", labels);
        filterHolder.setDefaultSelectLabel("转定状态", allLabel);
    }

    /**
     * Every list request goes through here. The page is stored in requestBean, where the answer
     * handlers read it to choose between replacing and appending rows, and the request is counted
     * as pending.
     */
    public void requestData(String pageNo) {
        isRefresh = false;
        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(pageNo);
        pendingListRequests++;
        dao.shIntentionBackReceiptList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible) {
            if (filterHolder != null)
                filterHolder.hide();
        }
        if (isVisible) {
            // The first page loads when the fragment becomes visible with nothing loaded yet, or
            // when isRefresh is set.
            if (listBean == null || isRefresh)
                requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // Only the date range is taken from the time filter, and the list reloads from page 1.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setCollectDateStart(startTime);
        requestBean.setCollectDateEnd(endTime);
        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // Both dropdowns are re-read on every change, so a change to one keeps the other's
        // selection. A title with no selection sends an empty status.
        Label label = filterHolder.getSelectLabel("退款状态");
        if (label != null)
            requestBean.setStatus(label.value);
        else
            requestBean.setStatus("");
        label = filterHolder.getSelectLabel("转定状态");
        if (label != null)
            requestBean.setTransferStatus(label.value);
        else
            requestBean.setTransferStatus("");
        requestData("1");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A newer list request is still outstanding, so this answer is out of date.
        if ("/m/oa/shIntention/backReceiptList".equals(url) && --pendingListRequests > 0)
            return;
        // After unbind the views are null, so the answer is dropped; the pending counter has
        // already been decremented above.
        if (recyclerView == null)
            return;
        if ("/m/oa/shIntention/backReceiptList".equals(url)) {

            recyclerView.reset();
            // A failure on page 1 clears the list and zeroes both counts, while a failure on a
            // later page keeps the rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                setNumHolderData("0");
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shIntention/backReceiptList".equals(url) && --pendingListRequests > 0)
            return;
        if (recyclerView == null)
            return;
        if ("/m/oa/shIntention/backReceiptList".equals(url)) {
            recyclerView.reset();
            ResultIntentRefundListBean listBean = GsonUtil.toBean(data, ResultIntentRefundListBean.class);
            // The total stays "0" when the response has no statics value; otherwise it is
            // formatted by TvUtils.
            String countMoney = "0";
            if (listBean != null && listBean.getData() != null && !TextUtils.isEmpty(listBean.getData().getStatics()))
                countMoney = TvUtils.numberStrHandle(listBean.getData().getStatics(), true);
            numHolder.setSize(listBean);
            setNumHolderData(countMoney);
            this.listBean = listBean;
            // An empty or unparsable answer clears the list only when page 1 was requested. On a
            // later page, the rows already shown stay, and loading more stops.
            if (listBean == null || listBean.getData() == null ||
                    listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                    setNumHolderData("0");
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }

            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            if ("1".equals(requestBean.getPageNo())) {
                // A page-1 answer replaces all rows and scrolls back to the top; later pages are
                // appended.
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    private void setNumHolderData(String countMoney) {
        // The amount is the only styled part of the header text.
        String countText = ",共计退款 ".concat(countMoney).concat(" 元");
        SpannableString spannableString = new SpannableString(countText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFC78F20);
                ds.setUnderlineText(false);
            }
        };
        // Styling runs from the first occurrence of the amount up to the last two characters (the
        // space and the unit). With countMoney "0", the text has length 9, the span starts at 6
        // and ends at 7.
        spannableString.setSpan(clickableSpan, countText.indexOf(countMoney), countText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(spannableString);
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // rootView exists once the layout is built. Before that, filterHolder does not exist yet,
        // so the data waits in initData for onLayoutAfter.
        if (rootView != null)
            putFilterData(data);
        else
            initData = data;
        // The first page is requested only when nothing is loaded yet and the fragment is visible;
        // otherwise onFragmentVisibleChange triggers it later.
        if (listBean == null & isVisible)
            requestData("1");
    }

    public RequestIntentListBean getRequestBean() {
        return requestBean;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        // Any drawer state change hides the filter panel. filterHolder is created in
        // onLayoutAfter, so drawer changes must not happen before the layout is built.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }
}
