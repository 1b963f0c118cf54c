/*
 * Lists deposit loan records page by page under a filter header for loan status and a loan date
 * range, with a header showing the record count and summed amount. onLayoutBefore creates the dao
 * and request bean, and onLayoutAfter builds the filter, count holder and list. bindData supplies
 * the status dictionary. Filter changes, pull-to-refresh and visibility all call requestData,
 * which stores the page number in requestBean and asks the dao. onApiSuccess and onApiFailure
 * compare that stored page with "1" to choose between replacing and appending rows.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cyleto.erp.bean.RequestDepositListBean;
import com.cyleto.erp.bean.ResultDepositLoanListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.DepositLoanListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

public class DepositLoanListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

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

    private ConditionFilterHolder filterHolder;

    private ListNumHolder numHolder;

    private BusinessDao dao;

    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Holds the current filter values and page number. Each request sends this one object, and the
     * callbacks read its page number back.
     */
    private RequestDepositListBean requestBean;

    /**
     * Holds the last parsed reply, null until the first one arrives. Its hasMore decides whether
     * load-more fetches another page.
     */
    private BaseListBean listBean;

    private HeaderViewPager2 hvp;

    private TimeConditionFilter conditionFilter;

    private DrawerLayout drawer;
    /**
     * Holds a filter dictionary that arrived before the views existed; onLayoutAfter applies it.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Routes the dao's results to onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
        requestBean = RequestDepositListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_deposit_loan_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");
        // The date filter and the request both start on the current month's first and last day, so
        // the first query is already limited to this month.
        conditionFilter = new TimeConditionFilter(_activity, "放款时间", null);
        String firstDay = DateUtil.getCurrentMonthFirstDay();
        String lastDay = DateUtil.getCurrentMonthLastDay();
        conditionFilter.setStartTime(firstDay);
        conditionFilter.setEndTime(lastDay);
        requestBean.setLoanDateStart(firstDay);
        requestBean.setLoanDateEnd(lastDay);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        filterHolder.addTitles("放款状态", "earnest_loan_status")
                .addSpecialTitles("放款时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is open, the header pager is told not to intercept touches. It is
        // released again when the panel closes.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });
        conditionFilter.setListener(this);

        adapter = new SimpleBaseRecyclerAdapter(((SubBaseActivity) _activity), null,
                DepositLoanListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off. onApiSuccess enables it only when the reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is one past the stored page; for example, "2" requests "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        if (initData != null) {
            putFilterData(initData);
        }
    }

    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> labels = initData.get("earnest_loan_status");
        // Adds a "全部" entry with an empty value and makes it the default. The initial status
        // filter therefore sends an empty status, the same value onFilter sends when nothing is
        // selected.
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("earnest_loan_status", labels);
        filterHolder.setDefaultSelectLabel("放款状态", allLabel);
    }

    public void requestData(String page) {
        // Every request clears isRefresh, and the right drawer is closed if binView supplied one.
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        dao.shEarnestEarnestList(requestBean);
    }

    private boolean isVisible;
    private boolean isRefresh;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Becoming visible loads page 1 only while no reply is stored or isRefresh is set. Later
        // showings keep the loaded list.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // Time filter callback: copies the chosen range into the request and reloads from page 1.
        // The lables map is not read.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setLoanDateStart(startTime);
        requestBean.setLoanDateEnd(endTime);
        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The status is read back from the holder, not from the lable argument. With no selection,
        // an empty status is sent.
        Label label = filterHolder.getSelectLabel("放款状态");
        if (label != null) {
            requestBean.setLoanStatus(label.value);
        } else {
            requestBean.setLoanStatus("");
        }
        requestData("1");
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null && "/m/oa/shEarnest/earnestList".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and zeroes both counters. A failed later page
            // keeps the rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
                numHolder.setSize(0);
                setNumHolderData("0");
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/shEarnest/earnestList".equals(url)) {
            recyclerView.reset();
            ResultDepositLoanListBean listBean = GsonUtil.toBean(data, ResultDepositLoanListBean.class);
            String countMoney = "0";
            // The total stays "0" unless statics is present and non-empty; then
            // TvUtils.numberStrHandle formats it.
            if (listBean != null && listBean.getData() != null && !TextUtils.isEmpty(listBean.getData().getStatics())) {
                countMoney = TvUtils.numberStrHandle(listBean.getData().getStatics(), true);
            }
            numHolder.setSize(listBean);
            setNumHolderData(countMoney);
            // Stored even when null; in that case the next showing requests page 1 again.
            this.listBean = listBean;
            // An empty or missing page clears the list only if it was page 1. Either way,
            // load-more is switched off.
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
            // Page 1 replaces the rows and scrolls to the top; later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    private void setNumHolderData(String countMoney) {
        // The span runs from countMoney to two characters before the end, leaving out the trailing
        // space and "元". For "0", the text ",共计放款 0 元" has 9 characters, so the span covers index
        // 6 to 7.
        String str = "," + "共计放款" + " " + countMoney + " " + "元";
        SpannableString spannableString = new SpannableString(str);
        // onClick is empty. The span's effect comes from updateDrawState, which colors the amount
        // 0xffc78f20 without an underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);
            }
        }, str.indexOf(countMoney), str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(spannableString);
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // If the layout does not exist yet, the dictionary is kept for onLayoutAfter. In both
        // cases, page 1 is requested when the fragment is visible and nothing has loaded.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Stores the header pager and the drawer. Any drawer state change hides the filter panel
     * through filterHolder, which onLayoutAfter creates.
     */
    public void binView(HeaderViewPager2 hvp, final DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    /**
     * Returns the live request object, so changes made by callers apply to the next request.
     */
    public RequestDepositListBean getRequestBean() {
        return requestBean;
    }
}
