/*
 * Shows a paged list of project entries loaded from the "/m/om/saleUnit/companyList" request, with
 * a count header, a filter bar (region and creation time) and pull-to-refresh. onLayoutBefore
 * builds the request bean and the BusinessDao and registers the fragment for its replies.
 * onLayoutAfter wires the views. Each load goes through requestData, which stores the page number
 * in the shared request bean before calling the DAO. onApiSuccess and onApiFailure read that same
 * page number back: page "1" replaces or clears the list, and later pages append or leave it as it
 * is.
 */
package com.cyleto.erp.fragment;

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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhProjectDynamicListBean;
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhProjectDynamicListWrapper;

/**
 * 项目动态列表
 */
public class OhProjectDynamicListFragment extends HeaderScrollFragment implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

    /**
     * Set through binView. requestData closes its right-hand panel before each request, and the
     * null check lets the fragment work without a drawer.
     */
    private DrawerLayout drawer;
    /**
     * Header pager whose touch interception is switched off while the filter panel is showing. It
     * is null-checked before use.
     */
    private HeaderViewPager2 hvp;
    private boolean isVisible;
    private boolean isRefresh;    //是否需要刷新
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private ConditionFilterHolder filterHolder;
    private BusinessDao dao;
    /**
     * Request parameters reused for every call. Its page number is both what gets sent and what
     * the reply handlers compare with "1" to choose between replacing and appending rows.
     */
    private RequestOhProjectDynamicListBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed reply. It stays null until the first successful reply, which makes
     * onFragmentVisibleChange trigger the first load. Its hasMore gates load-more.
     */
    private BaseListBean listBean;
    private ListNumHolder numHolder;
    private TimeConditionFilter conditionFilter;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The fixed query values are set once here. Every later request reuses this bean, so they
        // persist unless changed through getRequestBean.
        requestBean = RequestOhProjectDynamicListBean.create();
        requestBean.setInitiateStatus("1");
        requestBean.setSaleUnitInfoType("1");
        dao = new BusinessDao(_activity);
        // Registering routes DAO replies to onApiSuccess and onApiFailure, which filter them by
        // URL.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_project_dynamic_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The %s in the tip is filled with the count given to setSize, for example 共 12 个项目 for
        // twelve rows.
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 个项目");

        conditionFilter = new TimeConditionFilter(_activity, "创建时间", null);

        //===========筛选头初始化数据===========//
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The creation-time entry uses the time filter built above as its panel, so
        // conditionFilter must exist before this call.
        filterHolder.addTitles("归属区域", "").addSpecialTitles("创建时间", conditionFilter).createTitle();

        filterHolder.setFilterListener(this);
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        conditionFilter.setListener(this);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhProjectDynamicListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off. Only onApiSuccess turns it on, and only when the reply reports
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
                    // The next page is the current page plus one: after page "2" has loaded, this
                    // sends "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
    }

    public void requestData(String page) {
        // Clears the pending-refresh flag so that a later visibility change does not reload for
        // the same request.
        isRefresh = false;
        if (null != drawer) drawer.closeDrawer(Gravity.RIGHT);
        // The page must be set before the call, because the reply handlers read it back to decide
        // between replace and append.
        requestBean.setPageNo(page);
        dao.saleUnitCompanyList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Closes an open filter panel when the fragment leaves the screen, so it is not left open
        // behind it.
        if (!isVisible && null != filterHolder && filterHolder.isShow()) {
            filterHolder.hide();
        }

        // Loads page 1 on the first showing (no reply yet) or when a refresh is pending. Later
        // showings keep the current rows.
        if (isVisible && (null == listBean || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {

    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {

    }

    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (null == recyclerView) return;
        if ("/m/om/saleUnit/companyList".equals(url)) {
            // Resets the list view on failure, just as on success.
            recyclerView.reset();
            // A failed first page empties both the list and the count. A failed later page keeps
            // the rows already shown.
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
        if (null == recyclerView) return;
        if ("/m/om/saleUnit/companyList".equals(url)) {
            recyclerView.reset();
            ResultOhProjectDynamicListBean listBean = GsonUtil.toBean(data, ResultOhProjectDynamicListBean.class);
            this.listBean = listBean;
            numHolder.setSize(listBean);
            // A null at any level or an empty list counts as no data. On page 1 this clears the
            // rows; on later pages the rows stay. In both cases load-more is turned off.
            if (null == listBean || null == listBean.getData() || null == listBean.getData().getList() || listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            // Load-more follows the reply's hasMore, so scrolling to the end only fetches when
            // more pages exist.
            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            // Page 1 replaces the rows and scrolls back to the top. Any other page appends below
            // the existing rows.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Exposes the shared bean so callers can change query fields before calling requestData.
     */
    public RequestOhProjectDynamicListBean getRequestBean() {
        return requestBean;
    }

    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }
}
