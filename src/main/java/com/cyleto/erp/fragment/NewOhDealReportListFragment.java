/*
 * Shows a paged list of sale deal reports whose first page is reloaded whenever a filter,
 * visibility or event asks for it. Every request goes through requestData, which writes the page
 * into the shared requestBean and picks the office or personal endpoint from isDept; onApiSuccess
 * and onApiFailure then read that same page number to decide whether to replace or append rows.
 * Filter label data can arrive in bindData before the layout exists, so it is held in initData and
 * applied in onLayoutAfter. The isRefresh flag, set by EventBus events, defers a reload until the
 * fragment is next visible.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.NewOhDealReportDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.OhAddDealReportEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewOhDealReportListWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOhDealReportListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {


    /**
     * These view fields are assigned by NewOhDealReportListFragment_ViewBinding and set back to
     * null by its unbind.
     */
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
    /**
     * Last visibility reported to onFragmentVisibleChange; the event handlers and bindData only
     * request data while it is true.
     */
    private boolean isVisible;
    private BusinessDao dao;
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    private TimeConditionFilter conditionFilter;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderViewPager2 hvp;
    /**
     * Set by the EventBus handlers to mark the list as stale and cleared by every requestData
     * call, so a hidden fragment reloads once when shown again.
     */
    private boolean isRefresh;
    /**
     * Last parsed response; null means nothing has loaded yet, which makes visibility changes and
     * bindData fetch page 1.
     */
    private BaseListBean listBean;
    private RequestDealBean requestBean;
    /**
     * Filter label data held until onLayoutAfter when bindData runs before the root view exists.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    /**
     * Read from the "booleanKey" argument; true sends list requests to the office endpoint and is
     * also handed to the adapter through setOtherData.
     */
    private boolean isDept;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while the view exists, so events
        // are received even while the fragment is hidden.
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
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // Kept if getRequestBean already created it, so filters set from outside before layout
        // survive.
        if (requestBean == null)
            requestBean = RequestDealBean.createOhBean();
        Bundle extras = getArguments();
        if (extras != null) {
            isDept = extras.getBoolean("booleanKey", false);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_oh_deal_report_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum)
                .bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条成交报告");
        conditionFilter = new TimeConditionFilter(_activity, "成交时间", null);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The title strings added here are also the keys that onFilter and putFilterData use with
        // getSelectLabel and setDefaultSelectLabel, so a title must be changed in all places
        // together.
        filterHolder.addTitles("全部状态", "om_sale_report_status")
                .addTitles("是否认筹", "yes_no")
                .addSpecialTitles("成交时间", conditionFilter).createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is shown the header pager is told not to intercept touches, so
        // drags go to the panel instead of scrolling the header.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean visible) {
                if (hvp != null)
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(visible);

            }
        });
        conditionFilter.setListener(this);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, NewOhDealReportListWrapper.class);
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(isDept);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only by onApiSuccess when the response reports
        // more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is derived from the page last requested; for example pageNo "2"
                // requests "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Applies filter data that bindData received before the views existed.
        if (initData != null)
            putFilterData(initData);

    }


    /**
     * Removes every status label whose value equals waitEdit, editing the list inside the passed
     * map in place, then adds an "all" label with an empty value and makes it the default choice.
     * Each block is skipped when its list is missing or empty.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> data) {

        ArrayList<Label> tmpStatus = data.get("om_sale_report_status");
        if (tmpStatus != null && tmpStatus.size() > 0) {

            Iterator<Label> i = tmpStatus.iterator();
            while (i.hasNext()) {
                Label l = i.next();
                if (OhSaleDealReportStatus.waitEdit.equals(l.value))
                    i.remove();
            }
            Label all = StrOperateUtils.addAndGetAllLabel(tmpStatus, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("om_sale_report_status", tmpStatus);
            filterHolder.setDefaultSelectLabel("全部状态", all);
        }

        ArrayList<Label> tmpRaiseFlag = data.get("yes_no");
        if (tmpRaiseFlag != null && tmpRaiseFlag.size() > 0) {
            Label all = StrOperateUtils.addAndGetAllLabel(tmpRaiseFlag, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("yes_no", tmpRaiseFlag);
            filterHolder.setDefaultSelectLabel("是否认筹", all);
        }
    }

    public void requestData(String pageNum) {
        // Any request clears the pending-refresh flag, so a stale list is reloaded only once.
        isRefresh = false;
        requestBean.setPageNo(pageNum);
        if (isDept)
            dao.saleDealReportOfficeList(requestBean);
        else
            dao.saleDealReportList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // On hide the filter panel is closed; on show page 1 is requested if nothing has loaded
        // yet or an event marked the list stale.
        if (!isVisible)
            if (filterHolder != null)
                filterHolder.hide();
        if (isVisible) {
            if (listBean == null || isRefresh)
                requestData("1");
        }

    }

    @Override
    public void onRequestData(String title) {
    }

    /**
     * Both parameters are ignored; the date range is read back from the time filter, copied into
     * the request and the list restarts at page 1.
     */
    @Override
    public void onSelect(String fistLevelTitle, ArrayMap<String, Label> lables) {
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setBeginDate(startTime);
        requestBean.setEndDate(endTime);
        filterHolder.hide();
        requestData("1");
    }

    /**
     * The arguments are ignored; both dropdown selections are re-read from the holder by title,
     * and a missing selection clears that field to null.
     */
    @Override
    public void onFilter(String fistLevelTitle, String secondLevelTitle, Label lable) {
        Label saleStatus = filterHolder.getSelectLabel("全部状态");
        if (saleStatus != null)
            requestBean.setStatus(saleStatus.value);
        else
            requestBean.setStatus(null);
        saleStatus = filterHolder.getSelectLabel("是否认筹");
        if (saleStatus != null)
            requestBean.setRaiseFlag(saleStatus.value);
        else
            requestBean.setRaiseFlag(null);
        requestData("1");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String errorMsg, Exception cause) {
        super.onApiFailure(url, errorCode, errorMsg, cause);
        // Only failures of the two list endpoints are handled here; a failed first page clears the
        // rows, count and total price to zero.
        if (recyclerView != null && ("/m/oa/saleDealReport/list".equals(url) || "/m/oa/saleDealReport/officeList".equals(url))) {
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                setNumHolderData("0");
                adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
            } else {
                // Step back to the last loaded page so the next load-more asks for this page again.
                requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && ("/m/oa/saleDealReport/list".equals(url) || "/m/oa/saleDealReport/officeList".equals(url))) {
            recyclerView.reset();
            // The total count comes from the statistics block when it parses to a non-zero number;
            // otherwise the size is taken from the bean overload of setSize. Total price defaults
            // to "0" when absent or empty.
            OhDealReportListBean bean = GsonUtil.toBean(data, OhDealReportListBean.class);
            String money = "0";
            if (bean != null && bean.getData() != null && bean.getData().getStatistics() != null) {
                if (!TextUtils.isEmpty(bean.getData().getStatistics().getTotalPrice()))
                    money = TvUtils.numberStrHandle(bean.getData().getStatistics().getTotalPrice(), true);
                Integer tmp = Func.toInt(bean.getData().getStatistics().getTotalCount());
                if (tmp != 0)
                    numHolder.setSize(tmp);
                else numHolder.setSize(bean);
            } else
                numHolder.setSize(bean);
            setNumHolderData(money);
            this.listBean = bean;
            // Page 1 replaces the rows and scrolls to the top, later pages append; load-more
            // follows hasMore of this response.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                // An empty response on page 1 also resets the count and total price, while an
                // empty later page only stops load-more.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                    setNumHolderData("0");
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    private void setNumHolderData(String money) {
        // Builds ",合同总价：<money> 元" and colours just the amount. For money "1,200" the text has 13
        // characters, the amount starts at index 6 and the span ends at 13 - 2 = 11, leaving out
        // the trailing " 元".
        String text = ",合同总价：".concat(money).concat(" 元");
        SpannableString ss = new SpannableString(text);
        // The click handler does nothing; the span is used only to draw the amount in a fixed
        // colour without underline.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);
            }
        }, text.indexOf(money), text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(ss);
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // rootView is null before the layout is built, so the data is stored for onLayoutAfter
        // instead of being applied now.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        // Triggers the first load when data arrives while the fragment is already visible but
        // nothing has been fetched.
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void binView(HeaderViewPager2 hvp) {
        this.hvp = hvp;
    }


    /**
     * Creates the request on demand so callers can set filter fields before onLayoutBefore has
     * run.
     */
    public RequestDealBean getRequestBean() {
        if (requestBean == null)
            requestBean = RequestDealBean.createOhBean();
        return requestBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only refresh events tagged by the deal report detail screen mark this list stale; if
        // hidden, the reload waits for the next visibility change.
        if (NewOhDealReportDetailActivity.TAG.equals(event.getTag())) {
            isRefresh = true;
            if (isVisible)
                requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OhAddDealReportEvent event) {
        // Any newly added deal report marks the list stale, reloading page 1 now if visible or
        // when next shown.
        isRefresh = true;
        if (isVisible)
            requestData("1");
    }


}
