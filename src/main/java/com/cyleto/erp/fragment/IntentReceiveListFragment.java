/*
 * Lists intention receipts that match the current filters, with an item count and a
 * collected-money total above the list. A condition-filter header offers two status dictionaries
 * and a collection-date range that defaults to the current month. A filter change, a pull refresh
 * or the first visible appearance calls requestData, which writes the page into the shared
 * requestBean and posts it to the receipt-list endpoint. Filter options arrive through bindData
 * and are applied at once or held until the layout exists. Page 1 answers replace the list, later
 * ones append, and a pending-request counter lets only the newest answer take effect.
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
import com.cyleto.erp.bean.ResultIntentReceiveListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.IntentReceiveListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

public class IntentReceiveListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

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

    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private RequestIntentListBean requestBean;
    private ConditionFilterHolder filterHolder;
    private TimeConditionFilter conditionFilter;
    private BusinessDao dao;
    private HeaderViewPager2 hvp;
    private boolean isVisible;
    private BaseListBean listBean;
    /**
     * Filter dictionaries received before the layout existed; onLayoutAfter applies them once
     * filterHolder is built.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    private DrawerLayout drawer;
    private boolean isRefresh;
    // List requests sent but not yet answered. Only the answer to the latest one is applied.
    private int pendingListRequests;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // onLayoutAfter writes the default date range into requestBean, so the bean must be
        // created here first.
        requestBean = RequestIntentListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_intent_receive_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The count holder is tied to the list views so it can show the item count and the money
        // line for the list.
        numHolder = new ListNumHolder(_activity, flNum)
                .bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");
        conditionFilter = new TimeConditionFilter(_activity, "收款时间", null);
        // The date filter and the request get the same current-month range, so the first load
        // matches what the filter shows.
        String firstDay = DateUtil.getCurrentMonthFirstDay();
        String lastDay = DateUtil.getCurrentMonthLastDay();
        conditionFilter.setStartTime(firstDay);
        conditionFilter.setEndTime(lastDay);
        requestBean.setCollectDateStart(firstDay);
        requestBean.setCollectDateEnd(lastDay);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each status title is paired with the dictionary key that putFilterData later fills; the
        // date title uses the time filter instead of a dictionary.
        filterHolder
                .addTitles("收款状态", "intention_confirm_status")
                .addTitles("转定状态", "transfer_earnest_status")
                .addSpecialTitles("收款时间", conditionFilter)
                .createTitle();

        filterHolder.setFilterListener(this);
        // While the filter panel is open, the header pager is told not to intercept touches, so
        // gestures reach the panel.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null)
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
            }
        });
        // Date choices come back through onSelect, status choices through onFilter.
        conditionFilter.setListener(this);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, IntentReceiveListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is one past the last requested page, so "2" becomes "3"; nothing
                // is asked when no response is held or it has no more.
                if (listBean != null && listBean.hasMore())
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });
        if (initData != null)
            putFilterData(initData);
    }

    /**
     * Adds an all-choice label with an empty value to each status list and makes it the default,
     * so leaving it selected sends an empty status in onFilter. It uses filterHolder, so it can
     * only run after onLayoutAfter.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> arr = initData.get("intention_confirm_status");
        Label allLabel = StrOperateUtils.addAndGetAllLabel(arr, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("intention_confirm_status", arr);
        filterHolder.setDefaultSelectLabel("收款状态", allLabel);

        ArrayList<Label> arr2 = initData.get("transfer_earnest_status");
        allLabel = StrOperateUtils.addAndGetAllLabel(arr2, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("transfer_earnest_status", arr2);
        filterHolder.setDefaultSelectLabel("转定状态", allLabel);
    }

    public void requestData(String page) {
        isRefresh = false;
        // Closes the right-hand drawer, if one is bound, before the new search goes out.
        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(page);
        // Counted before sending; each matching answer decrements it in the response handlers.
        pendingListRequests++;
        dao.shIntentionReceiptList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hiding the fragment also hides an open filter panel.
        if (!isVisible && filterHolder != null)
            filterHolder.hide();
        // Page 1 is fetched on the first appearance, or when a refresh is flagged, rather than on
        // every tab switch.
        if (isVisible && (listBean == null || isRefresh))
            requestData("1");
    }

    /**
     * Left empty; filter options reach this fragment only through bindData.
     */
    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // Called from the time filter: copies its range into the request, closes the panel and
        // restarts from page 1.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setCollectDateStart(startTime);
        requestBean.setCollectDateEnd(endTime);
        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onFilter(String firstLevelTitle, String elementTitle, Label label) {
        // The passed label is ignored. Both status selections are read again, so changing one
        // filter keeps the other's value, and a missing selection sends an empty status.
        label = filterHolder.getSelectLabel("收款状态");
        if (label != null)
            requestBean.setConfirmStatus(label.value);
        else
            requestBean.setConfirmStatus("");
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
        if ("/m/oa/shIntention/receiptList".equals(url) && --pendingListRequests > 0)
            return;
        if (recyclerView != null && "/m/oa/shIntention/receiptList".equals(url)) {
            recyclerView.reset();
            // Only a failed first page empties the list and resets the count and total to zero; a
            // failed later page leaves the loaded items on screen.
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
        // Example: two requests in flight leave the counter at 2. The first answer drops it to 1
        // and is skipped; the second drops it to 0 and is applied.
        if ("/m/oa/shIntention/receiptList".equals(url) && --pendingListRequests > 0)
            return;
        // recyclerView is null after unbind, so answers that arrive after the views are gone
        // change nothing.
        if (recyclerView != null && "/m/oa/shIntention/receiptList".equals(url)) {
            recyclerView.reset();
            ResultIntentReceiveListBean listBean = GsonUtil.toBean(data, ResultIntentReceiveListBean.class);
            // Stays "0" when the response, its data or its statics value is missing or empty.
            String countMoney = "0";
            if (listBean != null) {
                if (listBean.getData() != null && !TextUtils.isEmpty(listBean.getData().getStatics()))
                    countMoney = TvUtils.numberStrHandle(listBean.getData().getStatics(), true);
            }
            numHolder.setSize(listBean);
            setNumHolderData(countMoney);

            // Stored even when null, so a failed parse makes the next visible change reload page
            // 1.
            this.listBean = listBean;
            // An empty or unreadable page 1 clears the list and zeroes both numbers; an empty
            // later page only stops load-more.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                    setNumHolderData("0");
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }

            recyclerView.setLoadingMoreEnable(listBean.hasMore());

            // Page 1 replaces the items and scrolls back to the top; later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    private void setNumHolderData(String countMoney) {
        // The span runs from the amount to length - 2, which leaves out the trailing space and
        // unit. For countMoney "0" the string has 9 chars with the amount at index 6, so the span
        // is 6..7 and covers exactly "0"; the prefix holds no digits, so indexOf finds the amount.
        String str = ",共计收款 ".concat(countMoney).concat(" 元");
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            // Only the drawing matters here: the amount is painted in a fixed opaque color without
            // the link underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);
            }
        }, str.indexOf(countMoney), str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(spanString);
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // rootView is set once the layout exists; before that the data is parked in initData for
        // onLayoutAfter to apply.
        if (rootView != null)
            putFilterData(data);
        else
            initData = data;

        // Starts the first load when the fragment is already visible but nothing has loaded yet.
        if (listBean == null & isVisible)
            requestData("1");
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called after onLayoutAfter, because the drawer listener uses filterHolder whenever
     * the drawer changes state.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        // Any drawer movement hides the filter panel, so it never stays open over or under the
        // drawer.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    /**
     * Returns the live request object itself, so a caller's changes apply to the next requestData.
     */
    public RequestIntentListBean getRequestBean() {
        return requestBean;
    }

}
