/*
 * Shows a paged list of the user's sign/apply processes inside a header-scrolling pager, with
 * dropdown filters and a drawer. Dictionary data for the dropdowns comes in through bindData,
 * possibly before the view exists. In that case it is held in initData and applied in
 * onLayoutAfter. All loads go through requestData, and their replies come back through
 * onApiSuccess and onApiFailure. EventBus refresh events and visibility changes share the
 * isVisible and isRefresh flags, so a list marked stale while hidden reloads when it next becomes
 * visible. The host supplies the pager and drawer through binView.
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
import com.cyleto.erp.wrapper.MySignListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySignListFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>>
        implements ConditionFilterHolder.ConditionFilterListener {
    /**
     * These fields are assigned by MySignListFragment_ViewBinding and set back to null by its
     * unbind.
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

    private BusinessDao dao;
    private ConditionFilterHolder filterHolder;
    private DrawerLayout drawer;
    /**
     * Optional outside listener. onFilter forwards every non-筛选 choice to it before changing the
     * request.
     */
    private ConditionFilterHolder.ConditionFilterListener conditionFilterListener;

    private BaseListBean listBean;
    private RequestSignManagerBean requestBean;

    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Dictionary data that arrived through bindData before the layout existed. It is applied once
     * onLayoutAfter has created filterHolder.
     */
    private ArrayMap<String, DictTypeBean> initData;

    /**
     * Set only through binView. While it is null, touch-interception requests are skipped.
     */
    private HeaderViewPager2 hvp;

    private ListNumHolder numHolder;

    /**
     * Last value passed to onFragmentVisibleChange. Loads triggered by data or events only run
     * while it is true.
     */
    private boolean isVisible;

    /**
     * Stale flag set by refresh events. The next visible change reloads page "1", and requestData
     * clears the flag.
     */
    private boolean isRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the @Subscribe handlers receiving
        // events for the fragment's whole lifetime.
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
        this.dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestSignManagerBean.create();
        // Starts with type "1" and completion status "0". putFilterData later selects the 完成状态
        // entry with value "0", so the title bar matches the first request.
        requestBean.setType("1");
        requestBean.setCompleteStatus("0");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_my_sign_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        filterHolder.addTitles("业务类型", "oa_my_process_business_type")
                .addTitles("完成状态", "完成状态")
                .addTitles("交易类型", "om_shDealReport_type")
                .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean()
                        .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                        .setDrawable(R.drawable.house_select)
                        .setDrawableOrientation(2)
                        .setHeight(TDevice.dpToPixel(30))
                        .setWidth(TDevice.dpToPixel(65))
                        .setPaddingLeft(TDevice.dpToPixel(10))
                        .setPaddingRight(TDevice.dpToPixel(10))
                        .setMarginRight(TDevice.dpToPixel(15))
                )
                .createTitle();

        filterHolder.setFilterListener(this);
        // While a dropdown is showing, the header pager is asked to stop intercepting touches, and
        // it is released again when the dropdown hides.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });


        // The adapter starts with no rows; rows are added only in onApiSuccess.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
                MySignListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // For example, current page "2" requests "3". Nothing happens before the first
                    // reply or once no more pages remain.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        if (initData != null) {
            putFilterData(initData);
        }


    }


    /**
     * Single entry point for list loads. It clears the stale flag, closes the drawer if binView
     * supplied one, stores the page and sends. The reply handlers read the stored page back to
     * decide between replacing and appending.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        dao.myApplyProcessListCon(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hides any open dropdown when the fragment leaves the screen.
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Loads the first page on first display, when no reply has been stored yet, or when the
        // list was marked stale while hidden.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("筛选".equals(fistLevelTitle)) {
            // drawer is used directly here, so binView must have run before the 筛选 title is
            // tapped.
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            if (conditionFilterListener != null) {
                conditionFilterListener.onFilter(fistLevelTitle, dictType, lable);
            }
            Label selectLabel;
            // Each branch copies the selected value into the request, or clears the field when
            // nothing is selected. A completion value of "1" also sets checkflag to "1", and any
            // other completion value clears checkflag.
            if ("业务类型".equals(fistLevelTitle)) {
                selectLabel = filterHolder.getSelectLabel("业务类型");
                if (selectLabel != null) {
                    requestBean.setBusinessType(selectLabel.value);
                } else {
                    requestBean.setBusinessType(null);
                }
            } else if ("完成状态".equals(fistLevelTitle)) {
                selectLabel = filterHolder.getSelectLabel("完成状态");
                if (selectLabel != null) {
                    requestBean.setCompleteStatus(selectLabel.value);
                    //已完成时，添加过滤复核成功条件
                    if ("1".equals(selectLabel.value)) {
                        requestBean.setCheckflag("1");
                    } else {
                        requestBean.setCheckflag(null);
                    }
                } else {
                    requestBean.setCompleteStatus(null);
                }
            } else if ("交易类型".equals(fistLevelTitle)) {
                selectLabel = filterHolder.getSelectLabel("交易类型");
                if (selectLabel != null) {
                    requestBean.setDealType(selectLabel.value);
                } else {
                    requestBean.setDealType(null);
                }
            }
            // Any non-筛选 choice restarts the list at page "1".
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {


    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // A null rootView means the layout and filterHolder do not exist yet, so the data is kept
        // until onLayoutAfter.
        if (rootView != null) {
            putFilterData(data);
        } else {
            this.initData = data;
        }
        // Loads the first page if nothing is loaded yet and the fragment is visible.
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    /**
     * All three dictionary keys must be present in the map, because each get result is used
     * directly. For each key, StrOperateUtils adds an entry with label 全部 and an empty value, then
     * returns it to serve as the default. Filter data is keyed by dictionary type and selections
     * by title; for 完成状态 the two strings are the same.
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        ArrayList<Label> labels;
        Label allLabel;
        labels = initData.get("oa_my_process_business_type").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("oa_my_process_business_type", labels);
        filterHolder.setDefaultSelectLabel("业务类型", allLabel);

        labels = initData.get("完成状态").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("完成状态", labels);
        filterHolder.setDefaultSelectLabel("完成状态", allLabel);
        // The default stays 全部, but the current selection is set to value "0" to match the
        // completion status set in onLayoutBefore.
        filterHolder.setSelectLabel("完成状态", new Label().setLabel("未完成").setValue("0"));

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
     * The host must call this to supply the pager for touch handling and the drawer that onFilter
     * and requestData use.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            if ("/m/oa/myApplyProcess/listCon".equals(url)) {
                // reset runs on both outcomes before the list is changed.
                recyclerView.reset();
                // A failed first page empties the list and shows 0. A failed later page keeps its
                // rows, and load-more is switched off.
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            if ("/m/oa/myApplyProcess/listCon".equals(url)) {
                recyclerView.reset();
                ResultMySignListBean listBean = GsonUtil.toBean(data, ResultMySignListBean.class);
                // The count is set from the whole reply first, and is overwritten with 0 below
                // when the first page comes back empty.
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean != null && listBean.getData() != null) {
                    // The myApplyProcess part of the reply goes to the adapter whenever a data
                    // section exists, even when the list is empty.
                    adapter.setOtherData(listBean.getData().getMyApplyProcess());
                }
                // For a non-empty list, load-more follows hasMore; page "1" replaces the rows and
                // scrolls to the top, and later pages append. For an empty list, rows are cleared
                // only on page "1" and load-more is switched off.
                if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }


    /**
     * Returns the same object the fragment sends, so a caller's changes apply to the next
     * requestData.
     */
    public RequestSignManagerBean getRequestBean() {
        return requestBean;
    }

    public void setConditionFilterListener(ConditionFilterHolder.ConditionFilterListener conditionFilterListener) {
        this.conditionFilterListener = conditionFilterListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reacts only to events tagged with SignManagerActivity.TAG, whereas the
        // RefreshBusinessEvent handler below reacts to every event.
        if (SignManagerActivity.TAG.equals(event.getTag())) {
            // Marks the list stale. It reloads now if visible; otherwise onFragmentVisibleChange
            // reloads it on the next show.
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
