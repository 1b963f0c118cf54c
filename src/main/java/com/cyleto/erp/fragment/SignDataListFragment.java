/*
 * Shows a paged list of sign records loaded from "/m/oa/myApplyProcess/listCon" through
 * BusinessDao, with a header filter bar and a right-hand drawer for more filters. Filter picks,
 * drawer state and page number all live in one shared requestBean; requestData sends it, and
 * onApiSuccess or onApiFailure read its page number back to choose between replacing, appending or
 * clearing rows. Dictionary data for the three dropdowns may arrive through bindData before the
 * view exists, so it is parked in initData and applied in onLayoutAfter. Visibility changes and
 * EventBus refresh events decide when page 1 is fetched again, and binView must supply the drawer
 * before the "筛选" title is tapped.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSignManagerBean;
import com.cyleto.erp.bean.ResultMySignListBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SignDataListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own ConditionFilterListener so header dropdown picks come back through onFilter.
 */
public class SignDataListFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {
    /**
     * Created in onLayoutBefore with this fragment registered as its API callback, so responses
     * arrive in onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Both hvp and drawer come only from binView; hvp is null-checked before use, and requestData
     * checks drawer too.
     */
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;


    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    //头部搜索内容
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Builds the header dropdowns in onLayoutAfter; putFilterData and onFilter need it, so neither
     * may run before layout.
     */
    private ConditionFilterHolder filterHolder;
    private ListNumHolder numHolder;
    /**
     * Last parsed response; null means nothing has loaded yet, which makes visibility and bindData
     * trigger the first page-1 load.
     */
    private BaseListBean listBean;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    /**
     * Optional outside listener that also hears every non-"筛选" pick before the list reloads.
     */
    private ConditionFilterHolder.ConditionFilterListener conditionFilterListener;
    /**
     * Set by refresh events and cleared by requestData, so a refresh that comes while hidden runs
     * when the fragment next becomes visible.
     */
    private boolean isRefresh;
    private boolean isVisible;
    /**
     * Holds dictionary data that came through bindData before rootView existed, until
     * onLayoutAfter can apply it.
     */
    private ArrayMap<String, DictTypeBean> initData;
    /**
     * Shared query sent on every request; it carries the page number as a string plus the
     * business, sign and deal type filters.
     */
    private RequestSignManagerBean requestBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life rather than the view life, so refresh events
        // still set isRefresh while the view is gone.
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
        // Registering before any request makes sure the first response reaches this fragment.
        dao.addApiCallBack(this);
        requestBean = RequestSignManagerBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_data_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);

        //顶部标题筛选控件
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each title is paired with the dictionary key whose labels putFilterData later loads into
        // it; the fourth title has an empty key and a custom style, so it works as a button that
        // onFilter sends to the drawer.
        filterHolder.addTitles("业务类型", "oa_my_process_business_type")
                .addTitles("签约状态", "contract_flag")
                .addTitles("交易类型", "om_shDealReport_type")
                .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean()
                        .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                        .setDrawable(R.drawable.house_select)
                        .setDrawableOrientation(2)
                        .setHeight(TDevice.dpToPixel(30))
                        .setWidth(TDevice.dpToPixel(65))
                        .setPaddingLeft(TDevice.dpToPixel(10))
                        .setPaddingRight(TDevice.dpToPixel(10))
                        .setMarginRight(TDevice.dpToPixel(15)))
                .createTitle();

        filterHolder.setFilterListener(this);

        // Passes the dropdown's visibility straight to
        // requestHeaderViewPagerDisallowInterceptTouchEvent, so the header pager's touch
        // interception follows whether a dropdown is shown.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        //签约列表
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, SignDataListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        //默认关闭加载更多
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current pageNo plus one, so after page "2" loads, scrolling
                // down asks for "3"; nothing is fetched before the first response or once hasMore
                // is false.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf((Func.toInt(requestBean.getPageNo())) + 1));
                }
            }
        });

        // Covers the case where bindData ran before the view was built.
        if (initData != null) {
            putFilterData(initData);
        }
    }

    /**
     * Every list fetch goes through here; the page string is stored on requestBean so the response
     * handlers know whether page "1" (replace) or a later page (append) was asked for.
     */
    public void requestData(String page) {
        // A fetch is now under way, so any pending refresh has been handled.
        isRefresh = false;
        if (drawer != null) {
            // Closing the drawer here lets a filter applied from the drawer both close it and
            // reload the list.
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        dao.myApplyProcessListCon(requestBean);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hides any open dropdown when the fragment leaves the screen so it is not still showing
        // on return.
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }

        // Loads page 1 on becoming visible only if nothing has loaded yet or a refresh event came
        // in while hidden.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }


    //数据筛选回调
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The "筛选" title has no dropdown of its own and opens the right drawer instead of
        // filtering.
        if ("筛选".equals(fistLevelTitle)) {
            //打开筛选页面
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            if (conditionFilterListener != null) {
                conditionFilterListener.onFilter(fistLevelTitle, dictType, lable);
            }

            //获取选中的标签
            if ("业务类型".equals(fistLevelTitle)) {
                // Each dropdown maps to one requestBean field; a null selection clears that field,
                // so that filter is dropped from the query.
                Label selectLabel = filterHolder.getSelectLabel("业务类型");
                if (selectLabel != null) {
                    requestBean.setBusinessType(selectLabel.value);
                } else {
                    requestBean.setBusinessType(null);
                }
            } else if ("签约状态".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("签约状态");
                if (selectLabel != null) {
                    requestBean.setSignFlag(selectLabel.value);
                } else {
                    requestBean.setSignFlag(null);
                }
            } else if ("交易类型".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("交易类型");
                if (selectLabel != null) {
                    requestBean.setDealType(selectLabel.value);
                } else {
                    requestBean.setDealType(null);
                }
            }

            //更新列表数据
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // rootView is null before layout; the data is then kept in initData and applied by
        // onLayoutAfter.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }

        // Starts the first load if the fragment is already visible when the dictionaries arrive.
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }


    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        // For each of the three dictionary keys, a "全部" label with an empty value is passed to
        // addAndGetAllLabel, and the label it returns becomes the dropdown's default selection.
        ArrayList<Label> labels = initData.get("oa_my_process_business_type").getData();
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("oa_my_process_business_type", labels);
        filterHolder.setDefaultSelectLabel("业务类型", allLabel);

        labels = initData.get("contract_flag").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("contract_flag", labels);
        filterHolder.setDefaultSelectLabel("签约状态", allLabel);

        labels = initData.get("om_shDealReport_type").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_shDealReport_type", labels);
        filterHolder.setDefaultSelectLabel("交易类型", allLabel);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called before the user taps "筛选", since onFilter opens the drawer without a null
     * check.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The dao may report other endpoints, so only this URL is handled; the recyclerView check
        // skips callbacks that arrive after the view is unbound.
        if (recyclerView != null && "/m/oa/myApplyProcess/listCon".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and count, while a failed later page keeps the
            // rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/myApplyProcess/listCon".equals(url)) {
            recyclerView.reset();

            ResultMySignListBean listBean = GsonUtil.toBean(data, ResultMySignListBean.class);
            // Updates the count before the null checks, so it runs even when parsing gave null.
            numHolder.setSize(listBean);

            this.listBean = listBean;
            if (listBean != null && listBean.getData() != null) {
                adapter.setOtherData(listBean.getData().getMyApplyProcess());
            }

            // A non-empty page turns load-more on or off by hasMore; page 1 replaces the rows and
            // scrolls to the top, later pages are appended.
            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            } else {
                // An empty or missing list on page 1 clears the rows and sets the count to 0; on
                // later pages the rows are kept and load-more is turned off.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Returns the live query object, so the caller's changes, such as drawer filters, are sent by
     * the next requestData.
     */
    public RequestSignManagerBean getRequestBean() {
        return requestBean;
    }

    public void setConditionFilterListener(ConditionFilterHolder.ConditionFilterListener conditionFilterListener) {
        this.conditionFilterListener = conditionFilterListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only refresh events tagged with SignManagerActivity.TAG affect this list.
        if (SignManagerActivity.TAG.equals(event.getTag())) {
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
