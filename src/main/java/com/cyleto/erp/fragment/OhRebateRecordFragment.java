/*
 * Lists rebate records page by page, with filters for rebate type and rebate time, and shows the
 * row count and total rebate amount above the list. Dictionary data from bindData fills the type
 * filter right away if the view exists, or is cached and applied in onLayoutAfter. Every load goes
 * through requestData, which writes the page number into the shared requestBean and calls
 * dao.saleTicketBack. The dao answers in onApiSuccess or onApiFailure, which read that same page
 * number to choose between replacing and appending rows. Filter callbacks update requestBean and
 * restart at page 1.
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
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhSaleTicketBackBean;
import com.cyleto.erp.bean.ResultOhRebateRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhRebateRecordWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class OhRebateRecordFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>>
        implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener{

    private SimpleBaseRecyclerAdapter adapter;

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.flNum)
    FrameLayout flNum;

    private ListNumHolder numHolder;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;


    @BindView(R.id.llListContent)
    LinearLayout llListContent;

    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    private TimeConditionFilter conditionFilter;
    private ConditionFilterHolder filterHolder;

    private boolean isVisible;
    private boolean isRefresh;
    /**
     * Last parsed list response. Null means no successful load yet, which triggers a page-1 load
     * on the next visible change; its hasMore gates load-more.
     */
    private BaseListBean listBean;
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;
    /**
     * Dictionary cached when bindData runs before the view exists, and applied in onLayoutAfter.
     */
    private ArrayMap<String, DictTypeBean> initData;

    private BusinessDao dao;
    /**
     * Shared request state: filters plus page number. Callbacks read the page number back, so it
     * must equal the page of the request that is answering.
     */
    private RequestOhSaleTicketBackBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        // Created before the layout, so loads started by bindData or visibility changes always
        // have a dao. The dao reports results to this fragment.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        requestBean = RequestOhSaleTicketBackBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_rebate_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");

        conditionFilter = new TimeConditionFilter(_activity, "回佣时间",null);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The type title is keyed by dictionary type "om_saleTicketApply_type", whose options
        // arrive later through putFilterData. The time title uses the custom conditionFilter.
        filterHolder.addTitles("回佣类型", "om_saleTicketApply_type")
                .addSpecialTitles("回佣时间", conditionFilter)
                .createTitle();

        filterHolder.setFilterListener(this);
        // While the filter panel is shown, the header pager is told not to intercept touches. This
        // only works after binView has set hvp.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null){
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        // Type choices reach onFilter through filterHolder; time choices reach onSelect through
        // conditionFilter.
        conditionFilter.setListener(this);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhRebateRecordWrapper.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more starts off and is turned on only by a response whose hasMore is true.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the current one, e.g. pageNo "2" gives "3", and only
                // when the last response reported more pages.
                if (listBean != null && listBean.hasMore()){
                    requestData(String.valueOf((Func.toInt(requestBean.getPageNo())) + 1));
                }
            }
        });

        if (this.initData != null){
            putFilterData(initData);
        }
    }

    /**
     * Expects the map to hold the "om_saleTicketApply_type" entry. Options whose value is "1" are
     * dropped, and a "全部" option with an empty value is added and made the default.
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> initData){
        ArrayList<Label> type = initData.get("om_saleTicketApply_type").getData();

        // 去掉值为 "1" 的回佣类型
        Iterator<Label> iterator = type.iterator();
        while (iterator.hasNext()){
            if ("1".equals(iterator.next().value)){
                iterator.remove();
            }
        }

        // The returned label becomes the default selection. Its empty value makes onFilter send an
        // empty type.
        Label typeAllLabel = StrOperateUtils.addAndGetAllLabel(type, new Label().setLabel("全部").setValue(""));

        filterHolder.putFilterData("om_saleTicketApply_type", type);

        // 添加默认选择项
        filterHolder.setDefaultSelectLabel("回佣类型", typeAllLabel);
    }

    /**
     * Single entry point for every list request; an open right-side drawer is closed first.
     */
    public void requestData(String page){
        isRefresh = false;

        if (drawer != null){
            drawer.closeDrawer(Gravity.RIGHT);
        }

        // The page number is set before the call, so the callbacks can tell a first page from a
        // later one.
        requestBean.setPageNo(page);
        dao.saleTicketBack(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        this.isVisible = isVisible;

        // Leaving the screen hides an open filter panel.
        if (!isVisible && filterHolder != null){
            filterHolder.hide();
        }

        if (isVisible) {
            // The first time the fragment is shown, or when isRefresh is set, page 1 is loaded.
            if (listBean == null || isRefresh) {
                requestData("1");
            }
        }
    }

    @Override
    public void onSelect(String firstLevelTitle , ArrayMap<String, Label> lables) {
        // Copies the chosen time range into the request and reloads from page 1.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();

        requestBean.setStartRevDate(startTime);
        requestBean.setEndRevDate(endTime);

        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // Reads the current type selection; with none selected an empty type is sent, the same as
        // choosing "全部".
        Label typeLabel = filterHolder.getSelectLabel("回佣类型");
        if (typeLabel != null){
            requestBean.setType(typeLabel.value);
        }else {
            requestBean.setType("");
        }

        requestData("1");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // Only failures of this endpoint are handled. A failed page 1 empties the list and shows
        // zero rows and "0" money; a failed later page keeps the rows already shown.
        if (recyclerView != null && "/m/oa/SaleTicketBack".equals(url)){
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())){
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

        if (recyclerView != null && "/m/oa/SaleTicketBack".equals(url)){
            recyclerView.reset();

            // The parsed result may be null, and it is still passed to numHolder and stored in
            // listBean.
            ResultOhRebateRecordListBean listBean = GsonUtil.toBean(data, ResultOhRebateRecordListBean.class);

            // Stays "0" unless the response has a non-empty total, which is then formatted.
            String countMoney = "0";
            if (listBean != null && listBean.getData() != null && !TextUtils.isEmpty(listBean.getData().getCountMoney())){
                countMoney = TvUtils.numberStrHandle(listBean.getData().getCountMoney(),true);
            }

            numHolder.setSize(listBean);
            setNumHolderData(countMoney);

            // Stored even when null or empty, so hasMore and the next visible change use the
            // latest response.
            this.listBean = listBean;

            // A non-empty page enables load-more according to hasMore. Page 1 replaces the rows
            // and scrolls to the top; later pages are appended.
            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0){
                recyclerView.setLoadingMoreEnable(listBean.hasMore());

                if ("1".equals(requestBean.getPageNo())){
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                }else {
                    adapter.addData(listBean.getData().getList());
                }
            }else {
                // An empty page 1 clears the list and zeroes both counters; an empty later page
                // keeps the existing rows.
                if ("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();

                    numHolder.setSize(0);
                    setNumHolderData("0");
                }

                recyclerView.setLoadingMoreEnable(false);
            }

        }
    }

    private void setNumHolderData(String countMoney){
        // Builds ",共计回佣 X 元" and colours only X gold, without underline. For countMoney "0" the
        // text has 9 chars, X starts at index 6 and the span ends at 9 - 2 = 7, so " 元" is left
        // out. The click handler does nothing; the span is used only for its drawing style.
        final String countMoneyTip = ",共计回佣 ".concat(countMoney).concat(" 元");

        SpannableString countTimePsStr = new SpannableString(countMoneyTip);
        countTimePsStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);
            }
        }, countMoneyTip.indexOf(countMoney), countMoneyTip.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        numHolder.setSecondSize(countTimePsStr);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);

        // rootView is null before the view exists, so the dictionary is cached for onLayoutAfter.
        if (this.rootView != null) {
            putFilterData(data);
        }else {
            this.initData = data;
        }

        // Starts the first load if the fragment is visible and nothing has loaded yet.
        if (this.listBean == null & isVisible){
            requestData("1");
        }
    }


    /**
     * Must be called after onLayoutAfter: any later drawer state change hides the filter panel
     * through filterHolder.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer){
        this.hvp = hvp;
        this.drawer = drawer;

        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    /**
     * Returns the live request object, so a caller's changes apply to the next request.
     */
    public RequestOhSaleTicketBackBean getRequestBean(){
        return requestBean;
    }

}
