/*
 * Shows a paged list of rebate records that can be filtered by deal type, rebate status and deal
 * time range. onLayoutBefore creates the dao and the one shared request bean, and onLayoutAfter
 * builds the filter bar and the list. bindData supplies the dictionary labels for the filters,
 * either at once or held until layout. Every filter callback writes into requestBean and then
 * calls requestData("1"). Results come back through the dao callbacks, which replace or append
 * list rows depending on the page number still stored in requestBean.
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
import com.cyleto.erp.bean.RequestShSaleTicketBackBean;
import com.cyleto.erp.bean.ResultShRebateRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShRebateRecordWrapper;

import java.util.ArrayList;

/**
 * 回佣记录
 */
public class ShRebateRecordFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>>
        implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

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
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    private ArrayMap<String, DictTypeBean> initData;
    private BaseListBean listBean;
    private BusinessDao dao;
    private RequestShSaleTicketBackBean requestBean;
    private boolean isVisible;//标识 当前fragment 是否处于显示状态
    private boolean isRefresh;
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;
    private TimeConditionFilter conditionFilter;

    /**
     * Registers this fragment with the dao so that onApiSuccess and onApiFailure receive results.
     * requestBean is the single mutable request that paging and all the filters write into.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestShSaleTicketBackBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_rebate_record;
    }

    /**
     * The filter keys "om_shDealReport_type" and "回佣状态" given here are the same keys putFilterData
     * looks up, so they must be kept in step with it.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum)
                .bindRecyclerView(flNum, recyclerView, llListContent);
        conditionFilter = new TimeConditionFilter(_activity, "成交时间", null);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        filterHolder.addTitles("交易类型","om_shDealReport_type")
                .addTitles("回佣状态","回佣状态")
                .addSpecialTitles("成交时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is shown, the header pager is told not to intercept touch events.
        // The null check is needed because hvp is only set by binView.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean visible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(visible);
                }
            }
        });
        conditionFilter.setListener(this);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                null, ShRebateRecordWrapper.class);
        LinearLayoutManager ll = new LinearLayoutManager(_activity);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ll);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled; onApiSuccess turns it on only after a non-empty page whose
        // hasMore is true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // bindData may have run before the views existed; in that case its data was kept in
        // initData and is applied here.
        if (initData != null) {
            putFilterData(initData);
        }
    }

    /**
     * Both dictionary keys must be present in data. The returned "全部" label has an empty value and
     * becomes the default selection, so "all" reaches the request as an empty status or type.
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> data) {
        ArrayList<Label> labels = data.get("om_shDealReport_type").getData();
        Label label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_shDealReport_type", labels);
        filterHolder.setDefaultSelectLabel("交易类型", label);

        labels = data.get("回佣状态").getData();
        label = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("回佣状态", labels);
        filterHolder.setDefaultSelectLabel("回佣状态", label);
    }

    /**
     * Every load goes through here. It sets the page on the shared bean and fires an asynchronous
     * call. The callbacks later read getPageNo to decide whether to replace or append rows, so
     * pageNo must not change while a request is in flight.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        //请求数据
        requestBean.setPageNo(page);
        dao.saleTicketBack(requestBean);
    }

    /**
     * Hiding the fragment closes the filter panel. Showing it loads page 1 only if nothing has
     * been loaded yet or isRefresh is set.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible) {
            if (filterHolder != null) {
                filterHolder.hide();
            }
        }
        if (isVisible) {
            if (listBean == null || isRefresh) {
                requestData("1");
            }
        }
    }

    @Override
    public void onRequestData(String filterKey) {

    }

    /**
     * Time-range callback: copies the start and end times into the request, closes the panel and
     * reloads from page 1.
     */
    @Override
    public void onSelect(String filterKey, ArrayMap<String, Label> selectedLabels) {
        String start = conditionFilter.getStartTime();
        String end = conditionFilter.getEndTime();
        requestBean.setStartDate(start);
        requestBean.setEndDate(end);
        filterHolder.hide();
        //请求数据
        requestData("1");
    }

    /**
     * Both current selections are read, not just the changed one, so the request always reflects
     * the whole filter state. A missing selection means no filter ("").
     */
    @Override
    public void onFilter(String filterKey, String filterCode, Label label) {
        Label l = filterHolder.getSelectLabel("回佣状态");
        if (l != null) {
            requestBean.setStatus(l.value);
        } else {
            requestBean.setStatus("");
        }

        l = filterHolder.getSelectLabel("交易类型");
        if (l != null) {
            requestBean.setType(l.value);
        } else {
            requestBean.setType("");
        }

        //请求数据
        requestData("1");
    }

    /**
     * Only the rebate-list endpoint is handled. The recyclerView null check covers callbacks that
     * arrive after unbind has cleared the views. A failure on page 1 empties the list and shows a
     * zero total; a failure on a later page keeps the rows already loaded.
     */
    @Override
    public void onApiFailure(String url, String code, String message, Exception e) {
        super.onApiFailure(url, code, message, e);
        if (recyclerView == null) return;
        if ("/m/oa/SaleTicketBack".equals(url)) {
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                setNumHolderData("0");
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);
        if (recyclerView == null) return;
        if ("/m/oa/SaleTicketBack".equals(url)) {
            recyclerView.reset();
            ResultShRebateRecordListBean bean = GsonUtil.toBean(result, ResultShRebateRecordListBean.class);
            // The total defaults to "0" when the response, its data or its countMoney is missing
            // or empty.
            String countMoney = "0";
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getCountMoney())) {
                countMoney = TvUtils.numberStrHandle(bean.getData().getCountMoney(), true);
            }
            numHolder.setSize(bean);
            setNumHolderData(countMoney);
            // The latest response is kept so that onLoadMore can check hasMore.
            listBean = bean;
            // A non-empty page 1 replaces the rows and scrolls to the top, while later pages
            // append. An empty page 1 clears the list and the totals; an empty later page only
            // disables load-more.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                    setNumHolderData("0");
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    private void setNumHolderData(String countMoney) {
        // For countMoney "12.50" the text is ",共计回佣 12.50 元", which is 13 characters long. indexOf
        // gives 6 and length minus 2 gives 11, so the span covers exactly "12.50" and leaves out "
        // 元". The prefix contains no digits, so indexOf finds the amount itself.
        String str = ",共计回佣 ".concat(countMoney).concat(" 元");
        SpannableString spanString = new SpannableString(str);
        // 金额部分着色，不带下划线
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(clickableSpan, str.indexOf(countMoney), str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(spanString);
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> initData) {
        super.bindData(initData);
        // When the root view already exists, the filters are filled at once; otherwise the data
        // waits in initData for onLayoutAfter.
        if (rootView != null) {
            putFilterData(initData);
        } else {
            this.initData = initData;
        }
        // Execution continues to the request only when nothing has been loaded yet and the
        // fragment is visible. The non-short-circuit & gives the same result for booleans.
        if (!(listBean == null & isVisible)) {
            return;
        }
        requestData("1");
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called after onLayoutAfter, because the drawer listener calls filterHolder.hide().
     * Any change in drawer state closes the filter panel, and requestData closes the drawer in
     * turn.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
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
     * Returns the live request bean, not a copy, so changes made by callers take effect on the
     * next requestData.
     */
    public RequestShSaleTicketBackBean getRequestBean() {
        return requestBean;
    }
}
