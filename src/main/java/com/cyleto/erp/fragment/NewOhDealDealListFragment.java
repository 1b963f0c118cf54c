/*
 * Shows a paged list of deal records under a filter bar with a status filter, a yes/no filter and
 * a deal-time range, plus a header line giving the total count and the total contract price. Each
 * filter callback writes into one shared RequestDealBean and asks for page "1". requestData picks
 * one of two BusinessDao calls by isDept. The success and failure handlers act only on the two
 * matching API paths: they replace the list for page 1 and append rows otherwise. Filter
 * dictionaries arrive through bindData, possibly before the view exists, and are then held in
 * initData until onLayoutAfter applies them.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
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
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewOhDealDealListWrapper;

import java.util.ArrayList;

public class NewOhDealDealListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {
    /**
     * Created in onLayoutBefore, with this fragment registered as its callback, so list responses
     * come back to onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Set only through binView and may stay null, so every use is guarded.
     */
    private HeaderViewPager2 hvp;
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

    /**
     * One request object is reused for every page and filter change, so filter values persist
     * across pages. It is created lazily by onLayoutBefore or getRequestBean, whichever runs
     * first.
     */
    private RequestDealBean requestBean;

    private boolean isRefresh;

    /**
     * The last parsed response. Null means nothing has loaded yet, which makes visibility and
     * bindData request page 1, and its hasMore gates onLoadMore.
     */
    private BaseListBean listBean;

    private TimeConditionFilter conditionFilter;

    /**
     * Filter dictionaries received by bindData before rootView existed, applied later in
     * onLayoutAfter.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    private ConditionFilterHolder filterHolder;

    private boolean isVisible;
    /**
     * Read from the "booleanKey" argument. It selects the office-list request and is passed to the
     * adapter.
     */
    private boolean isDept;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The null check keeps a bean that getRequestBean already created, together with any
        // values set on it.
        if (requestBean == null) {
            requestBean = RequestDealBean.createOhBean();
        }
        Bundle bd = getArguments();
        if (bd != null) {
            isDept = bd.getBoolean("booleanKey", false);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_oh_deal_deal_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum)
                .bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条成交数据");

        conditionFilter = new TimeConditionFilter(_activity, "成交时间", null);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The second argument to addTitles matches the key putFilterData later uses for that
        // filter's options: "全部状态" for status and "yes_no" for the yes/no filter.
        filterHolder
                .addTitles("全部状态", "全部状态")
                .addTitles("是否认筹", "yes_no")
                .addSpecialTitles("成交时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is visible, the header pager is told not to intercept touches so
        // the panel receives them.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (null != hvp) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        // Range confirmations from the time filter arrive in onSelect.
        conditionFilter.setListener(NewOhDealDealListFragment.this);

        // The adapter starts with no data. Rows are rendered by the wrapper class, and isDept is
        // passed along to it.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, NewOhDealDealListWrapper.class);
        adapter.setOtherData(isDept);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response with rows enables it according to hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with whatever filters are currently in
                // requestBean.
                NewOhDealDealListFragment.this.requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current page plus one, so "2" becomes "3". If that request
                // fails, onApiFailure steps the number back.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies dictionaries that bindData delivered before the view was built.
        if (null != initData) {
            putFilterData(initData);
        }
    }

    /**
     * Each filter gets a "全部" label with an empty value, obtained from StrOperateUtils, as its
     * default selection. The yes/no filter is only filled when its dictionary has entries.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> oaStatusLables = initData.get("全部状态");
        Label oaDefaultLabel = StrOperateUtils.addAndGetAllLabel(oaStatusLables,new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("全部状态", oaStatusLables);
        filterHolder.setDefaultSelectLabel("全部状态", oaDefaultLabel);
        ArrayList<Label>  isRenqiLables = initData.get("yes_no");
        if (isRenqiLables!=null&&isRenqiLables.size()>0){
            oaDefaultLabel =  StrOperateUtils.addAndGetAllLabel(isRenqiLables,new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("yes_no", isRenqiLables);
            filterHolder.setDefaultSelectLabel("是否认筹", oaDefaultLabel);
        }
    }

    /**
     * The page number is stored in the shared bean before the call, because the response handlers
     * compare it with "1" to choose between replacing and appending rows.
     */
    public void requestData(String pageNo) {
        isRefresh = false;
        requestBean.setPageNo(pageNo);
        if (isDept) {
            dao.saleDealOfficeList(requestBean);
        } else {
            dao.saleDealList(requestBean);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Leaving the page closes any open filter panel.
        if (!isVisible) {
            /**
             * 不可见-隐藏filterHolder
             */
            if (null != filterHolder) {
                filterHolder.hide();
            }
        }
        /**
         * 重新可见且数据需要刷新时的数据请求
         */
        if (isVisible && (null == listBean || isRefresh)) {
            // Loads page 1 when the fragment becomes visible with nothing loaded yet, or when
            // isRefresh is set.
            requestData("1");
        }
    }

    /**
     * Ignores its arguments and reads the range straight from conditionFilter. It then closes the
     * panel and restarts at page 1.
     */
    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        /**
         * 筛选时间选择框的回调处理
         */
        String beginTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setBeginDate(beginTime);
        requestBean.setEndDate(endTime);
        filterHolder.hide();
        requestData("1");
    }

    /**
     * Reads both selections, not just the changed one, so each request carries both filters. A
     * missing selection clears its field, while the default "全部" label sends an empty value.
     */
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        /**
         *   条件筛选的回调处理
         */
        Label label1 = filterHolder.getSelectLabel("全部状态");
        if (null != label1)
            requestBean.setOaStatus(label1.value);
        else
            requestBean.setOaStatus(null);
        label1 = filterHolder.getSelectLabel("是否认筹");
        if (null != label1)
            requestBean.setRaiseFlag(label1.value);
        else
            requestBean.setRaiseFlag(null);
        requestData("1");


    }

    @Override
    public void onRequestData(String dictType) {
    }

    /**
     * Acts only for the two list paths and only while recyclerView is still bound. A failed page 1
     * empties the list and sets the count to 0 and the price to "0". A failed later page rolls
     * pageNo back, so "3" becomes "2" and the next load-more asks for page 3 again.
     */
    @Override
    public void onApiFailure(String api, String errorCode, String message, Exception e) {
        super.onApiFailure(api, errorCode, message, e);
        if (recyclerView != null) {
            if ("/m/oa/saleDeal/list".equals(api) ||
                    "/m/oa/saleDeal/officeList".equals(api)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    setNumHolderData("0");
                    adapter.clearDataAndRefresh();
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
                }
            }
        }
    }

    @Override
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        if (recyclerView != null) {
            if ("/m/oa/saleDeal/list".equals(api) ||
                    "/m/oa/saleDeal/officeList".equals(api)) {
                recyclerView.reset();
                OhDealReportListBean bean = GsonUtil.toBean(data, OhDealReportListBean.class);
                // The price defaults to "0" when statistics or totalPrice are absent.
                String price = "0";
                if (bean != null && bean.getData() != null && bean.getData().getStatistics() != null) {
                    if (!TextUtils.isEmpty(bean.getData().getStatistics().getTotalPrice())) {
                        price = TvUtils.numberStrHandle(bean.getData().getStatistics().getTotalPrice(), true);
                    }
                    // A nonzero totalCount from statistics sets the count directly. Otherwise
                    // numHolder derives the count from the bean itself.
                    Integer totalCount = Func.toInt(bean.getData().getStatistics().getTotalCount());
                    if (totalCount.intValue() != 0) {
                        numHolder.setSize(totalCount.intValue());
                    } else {
                        numHolder.setSize(bean);
                    }
                } else {
                    numHolder.setSize(bean);
                }
                setNumHolderData(price);
                // Stored even when parsing yields null, in which case the next visibility change
                // requests page 1 again.
                listBean = bean;
                // With rows present, page 1 replaces the list and scrolls to the top, and later
                // pages append. Load-more follows hasMore in both cases.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                } else {
                    // An empty page 1 clears the list and the header. An empty later page keeps
                    // the existing rows and only turns load-more off.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                        setNumHolderData("0");
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    /**
     * Builds ",合同总价：<price> 元" and colours only the price. For price "12.5", the 12-character tip
     * gives a span from 6 (indexOf) to 10 (length minus 2), which covers "12.5" and leaves out "
     * 元".
     */
    private void setNumHolderData(String price) {
        String tip = ",合同总价：".concat(price).concat(" 元");
        SpannableString str = new SpannableString(tip);
        // The span's click handler does nothing. It is used only to set the text colour and remove
        // the underline.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#c78f20"));
                ds.setUnderlineText(false);
            }
        }, tip.indexOf(price), tip.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(str);
    }

    /**
     * Applies the dictionaries at once if the view exists and buffers them otherwise. It then
     * loads page 1 if nothing is loaded and the fragment is visible.
     */
    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if (null != rootView) {
            putFilterData(data);
        } else {
            initData = data;
        }
        if (null == listBean & isVisible) {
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
     * Lazy creation lets callers set values before onLayoutBefore runs, and onLayoutBefore then
     * keeps the same bean.
     */
    public RequestDealBean getRequestBean() {
        if (null == requestBean) {
            requestBean = RequestDealBean.createOhBean();
        }
        return requestBean;
    }
}
