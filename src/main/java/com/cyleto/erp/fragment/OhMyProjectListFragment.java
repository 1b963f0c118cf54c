/*
 * Shows a paged list of sale units, loaded through BusinessDao from either the office list or the
 * personal list depending on isDept, under a condition filter header whose selections are copied
 * into the request bean. Filter dictionaries arrive through bindData; if the view is not built yet
 * they wait in initData and are applied in onLayoutAfter. Every fetch goes through requestData,
 * which stores the page number in requestBean, and the API callbacks read that page back to decide
 * whether to replace or append rows. Page 1 is fetched on first visibility, after a pending
 * refresh event, on any filter change and on pull-to-refresh. The fragment is registered on the
 * event bus from onCreate until onDestroy.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.cyleto.erp.activity.AddOhMyProjectActivity;
import com.cyleto.erp.activity.OhProjectListActivity2;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhMyProjectListBean;
import com.cyleto.erp.bean.ResultOhDeptProjectListBean;
import com.cyleto.erp.bean.ResultOhMyProjectListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhDeptProjectListWrapper;
import com.cyleto.erp.wrapper.OhMyProjectListWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhMyProjectListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener {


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
    /**
     * Last parsed result from either endpoint, possibly null if parsing yields null; while null,
     * becoming visible triggers a page-1 fetch, and its hasMore gates load-more.
     */
    private BaseListBean listBean;
    private RequestOhMyProjectListBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private HeaderViewPager2 hvp;
    private ConditionFilterHolder filterHolder;
    private DrawerLayout drawer;
    /**
     * Set by a refresh event and cleared by every requestData call, so a refresh that arrives
     * while hidden is carried out on the next visibility change.
     */
    private boolean isRefresh;
    private boolean isDept;
    /**
     * Filter dictionaries delivered by bindData before rootView existed, applied once
     * onLayoutAfter has built filterHolder.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    private boolean isVisible;
    /**
     * Starts as channel and is replaced by the "intExtra" argument; it is sent as the request
     * type, handed to the adapter, and the distribution type drops the third filter.
     */
    private int fragType = OhHouseBusinessType.channel;

    public OhMyProjectListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // isDept is read from the intent only when the host is not OhProjectListActivity2;
        // otherwise it stays false unless setIsDept is called.
        if (!(_activity instanceof OhProjectListActivity2)) isDept = _activity.getIntent().getBooleanExtra("booleanKey", false);
        requestBean = RequestOhMyProjectListBean.create();
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getInt returns 0 when the key is absent, so any arguments bundle replaces the
            // channel default.
            fragType = bundle.getInt("intExtra");
        }
        requestBean.setType(String.valueOf(fragType));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_my_project_list;
    }

    public int getFragType(){
        return fragType;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum)
                .bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each addTitles pairs a shown title with the dictionary key later used by putFilterData;
        // the second filter uses the same string for both.
        filterHolder.addTitles("项目状态", "om_saUnit_status")
                .addTitles("审批状态", "审批状态");
        // The distribution type gets only two filters; putFilterData skips the third dictionary
        // for it as well.
        if (fragType != OhHouseBusinessType.distribution) {
            filterHolder.addTitles("合作期限", "om_saleUnit_status");
        }
        filterHolder.createTitle();
        filterHolder.setFilterListener(this);
        // Passes the panel's visibility to the header pager so it stops intercepting touch events
        // while the filter panel is shown.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });
        // The row wrapper is fixed here from isDept, so isDept must be set before layout; a later
        // setIsDept changes the endpoint but not the row layout.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, isDept ? OhDeptProjectListWrapper.class : OhMyProjectListWrapper.class);
        adapter.setOtherData(fragType);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled and is switched on only by onApiSuccess when a result reports
        // more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one, e.g. pageNo "2" gives a request
                    // for "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        if (initData != null) {
            putFilterData(initData);
        }
    }

    /**
     * For each dictionary, a label with an empty value is added via addAndGetAllLabel and made the
     * default selection, so choosing it sends an empty field through onFilter. The first filter is
     * then preselected to value "1" and requestBean is set to match, so the first fetch already
     * uses that status.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> labels = initData.get("om_saUnit_status");
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_saUnit_status", labels);
        filterHolder.setDefaultSelectLabel("项目状态", allLabel);
        filterHolder.setSelectLabel("项目状态",new Label().setLabel("正常销售").setValue("1"));
        requestBean.setSaleUnitInitiateStatus("1");
        labels = initData.get("审批状态");
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("审批状态", labels);
        filterHolder.setDefaultSelectLabel("审批状态", allLabel);
        if (fragType != OhHouseBusinessType.distribution) {
            labels = initData.get("om_saleUnit_status");
            allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("om_saleUnit_status", labels);
            filterHolder.setDefaultSelectLabel("合作期限", allLabel);
        }
    }

    /**
     * The page must be stored in requestBean before the call, since both API callbacks compare it
     * with "1" to choose between replacing and appending. Clearing isRefresh here means any fetch
     * satisfies a pending refresh.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        if (isDept) {
            dao.saleUnitInfoOfficeList(requestBean);
        } else {
            dao.saleUnitInfoList(requestBean);
        }
    }

    /**
     * 在当前Fragment可见性发生改变时执行，注意需要super
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Leaving the page collapses an open filter panel so it does not stay over another page.
        if (!isVisible && filterHolder != null && filterHolder.isShow()) {
            filterHolder.hide();
        }
        // Fetches page 1 on the first visible moment (no result yet) or when a refresh event came
        // in while hidden.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dictType) {

    }

    /**
     * The arguments are ignored; all three request fields are rebuilt from the current selections,
     * with an empty string where a title has no selection, and the list always restarts at page 1.
     */
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        Label label = filterHolder.getSelectLabel("项目状态");
        if (label != null) {
            requestBean.setSaleUnitInitiateStatus(label.value);
        } else {
            requestBean.setSaleUnitInitiateStatus("");
        }
        label = filterHolder.getSelectLabel("审批状态");
        if (label != null) {
            requestBean.setProcessStatus(label.value);
        } else {
            requestBean.setProcessStatus("");
        }
        label = filterHolder.getSelectLabel("合作期限");
        if (label != null) {
            requestBean.setStatus(label.value);
        } else {
            requestBean.setStatus("");
        }
        requestData("1");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the two list endpoints are handled here; other dao responses go only to super.
        if (recyclerView != null && ("/m/om/saleUnitInfo/list".equals(url) || "/m/om/saleUnitInfo/officeList".equals(url))) {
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
        if (recyclerView != null) {
            if ("/m/om/saleUnitInfo/list".equals(url)) {
                recyclerView.reset();
                ResultOhMyProjectListBean listBean = GsonUtil.toBean(data, ResultOhMyProjectListBean.class);
                this.listBean = listBean;
                // The count is set from the result before the empty check; on page 1 the empty
                // branch then sets it to 0.
                numHolder.setSize(listBean);

                // A null or empty result clears the list only on page 1; a later page keeps its
                // rows, and load-more is switched off in both cases.
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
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
            } else if ("/m/om/saleUnitInfo/officeList".equals(url)) {
                recyclerView.reset();
                ResultOhDeptProjectListBean listBean = GsonUtil.toBean(data, ResultOhDeptProjectListBean.class);
                this.listBean = listBean;
                numHolder.setSize(listBean);

                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                    return;
                }
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            }
        }
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        // Requests the first page if the fragment is already visible, so the rows match the
        // preselected filter.
        if (isVisible) {
            requestData("1");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called for the drawer to close on fetches and for touch interception to be toggled;
     * drawer may not be null here because a listener is added to it unconditionally. Any drawer
     * state change hides an open filter panel.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                if (filterHolder != null && filterHolder.isShow()) {
                    filterHolder.hide();
                }
            }
        });
    }

    public RequestOhMyProjectListBean getRequestBean() {
        return requestBean;
    }

    public void setIsDept(boolean isDept) {
        this.isDept = isDept;
    }

    /**
     * Reads from the adapter, so it needs onLayoutAfter to have run first.
     */
    public List<Object> getData() {
        return adapter.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (AddOhMyProjectActivity.class.getSimpleName().equals(event.getTag())) {
            isRefresh = true;
            if (isVisible) {
                requestData("1");
            }
        }
    }
}
