/*
 * Shows a paged sales ranking list under a summary header, with a row of tab views whose tags set
 * the query type. onLayoutBefore builds the request bean and registers the fragment for API
 * callbacks. onLayoutAfter wires the header holder, adapter and pull-to-refresh. Tab clicks and
 * visibility changes call requestData, which chooses one of two endpoints from isOh. onApiSuccess
 * and onApiFailure react only to those two paths and either replace the rows and header (page "1")
 * or append rows. The single request bean is shared with the row adapter and exposed by
 * getRequestBean, so filters set elsewhere apply to the next request.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.ResultSaleDataStatisticsListBean;
import com.cyleto.erp.bean.SaleDataStatisticsListOtherData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.SaleDataStatisticsListHeaderHolder;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;
import com.cyleto.erp.wrapper.SaleDataStatisticsListWrapper;

/**
 * 销售数据统计 列表
 */
public class SaleDataStatisticsListFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> {

    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvMon)
    TextView tvMon;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;

    /**
     * isRefresh, when true, makes the next visible change reload page 1 even though data is
     * loaded, and requestData clears it. isOh picks the endpoint and is copied into the header and
     * row data in onLayoutAfter, so setOh must run before that for them to see it.
     */
    private boolean isRefresh, isOh;

    private BusinessDao dao;
    private RequestSaleDataStatisticsListBean requestBean;
    /**
     * Last parsed result. Null means nothing is loaded, which makes the next visible change
     * request page 1. Tab changes reset it to null.
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;
    private SaleDataStatisticsListHeaderHolder headerHolder;

    private SaleDataStatisticsListFragment.OnFragChangeListener listener;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        requestBean = RequestSaleDataStatisticsListBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // Default query type before any tab is clicked; request() replaces it with the clicked
        // tab's tag.
        requestBean.setType("0");
        // 有下级组织查询权限时，请求包含下级组织的数据
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            requestBean.setIsContainsChildOrg("true");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sale_data_statistics_list;
    }

    public void setListener(OnFragChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, SaleDataStatisticsListWrapper.class);
        wrapper = new HeaderAndFooterWrapper<>(adapter);

        headerHolder = new SaleDataStatisticsListHeaderHolder(_activity);
        // Gives every row the same request bean instance and the isOh value as it is at this
        // moment.
        SaleDataStatisticsListOtherData otherData = new SaleDataStatisticsListOtherData();
        otherData.setIsOh(isOh);
        otherData.setRequestBean(requestBean);
        adapter.setOtherData(otherData);

        // The empty-state height depends on the header height, which is known only after layout.
        // The listener waits for a nonzero height, sizes the empty view to fill the screen below
        // the header, and then removes itself so it runs once.
        headerHolder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = headerHolder.getRoot().getHeight();
                if (height > 0) {
                    // Example: a 1920 px screen with a 600 px header, a 60 px status bar and 158
                    // dp = 474 px gives an empty view 786 px tall.
                    float v = TDevice.getScreenHeight() - height - TDevice.getStatusBarHeight() - TDevice.dpToPixel(158);
                    CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
                    emptyWrapper.setFirstBg(0xFFF2F2F2);
                    emptyWrapper.setRootWH(0, (int) v);
                    adapter.setEmptyWrapper(emptyWrapper);

                    headerHolder.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        headerHolder.bindFrag(this);
        headerHolder.setOh(isOh);

        wrapper.addHeaderView(headerHolder.getRoot());

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off; onApiSuccess turns it on only when the result reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page number plus one, so after page "1" this
                    // requests "2".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Marks the initial tab and reports its tag to the listener. This method sends no request
        // itself.
        tvToday.setSelected(true);
        if (listener != null) {
            listener.onFragChange((String) tvToday.getTag());
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible, page 1 loads only when nothing is loaded yet or a reload was
        // flagged; otherwise the current rows stay.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    public boolean isOh() {
        return isOh;
    }

    public void setOh(boolean oh) {
        isOh = oh;
    }

    /**
     * The drawer is closed at the start of every request.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    public void requestData(String pageNo) {
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // The page number is stored in the shared bean because the callbacks read it to tell a
        // first-page response from an appended one.
        requestBean.setPageNo(pageNo);
        if (isOh) {
            dao.salesRankingsSalesRankDatalist(requestBean);
        } else {
            dao.salesRankingsShSalesRankDataList(requestBean);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the two ranking endpoints are handled here; other calls through the same dao are
        // left to the superclass.
        if (recyclerView != null && ("/m/ds/salesRankings/salesRankDatalist".equals(url) || "/m/ds/salesRankings/shSalesRankDataList".equals(url))) {
            recyclerView.reset();
            // A failed first page clears the rows and binds a null header. A failed later page
            // keeps the rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
                headerHolder.bindData(null);

            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && ("/m/ds/salesRankings/salesRankDatalist".equals(url) || "/m/ds/salesRankings/shSalesRankDataList".equals(url))) {
            recyclerView.reset();
            ResultSaleDataStatisticsListBean listBean = GsonUtil.toBean(data, ResultSaleDataStatisticsListBean.class);
            // The field is overwritten even when parsing yields null, so the next visible change
            // reloads page 1.
            this.listBean = listBean;
            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // The first page replaces the rows, scrolls to the top and refreshes the header;
                // later pages only append.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);

                    // For the second endpoint only, the unit number is filled from the pagination
                    // total row count (a total of 37 becomes "37"). Without pagination it falls
                    // back to the village number.
                    if ("/m/ds/salesRankings/shSalesRankDataList".equals(url)) {
                        ResultSaleDataStatisticsListBean.StatisticsBean statistics = listBean.getData().getStatistics();
                        BaseListBean.PaginatedBean paginated = listBean.getPaginated();
                        if (statistics != null) {
                            if (paginated != null) {
                                statistics.setUnitNumber(String.valueOf(paginated.getTotalRow()));
                            } else {
                                statistics.setUnitNumber(statistics.getVillageNumber());
                            }
                        }
                    }

                    headerHolder.bindData(listBean.getData());
                } else {
                    adapter.addData(listBean.getData().getList());
                }

            } else {
                // An empty first page clears the rows, but it still binds the header when the
                // response carries data. An empty later page only stops load-more.
                if ("1".equals(requestBean.getPageNo())) {
                    if (listBean != null && listBean.getData() != null) {
                        headerHolder.bindData(listBean.getData());
                    }
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * All four tabs go through the same request path; they differ only by their tag.
     */
    @OnClick({R.id.tvAll, R.id.tvMon, R.id.tvToday, R.id.tvYear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
            case R.id.tvMon:
            case R.id.tvToday:
            case R.id.tvYear:
                request(view);
                break;
        }
    }

    /**
     * The listener hears every click, even on the already selected tab. A request is sent only
     * when the clicked tab was not selected.
     */
    private void request(View view) {
        if (listener != null) {
            listener.onFragChange((String) view.getTag());
        }

        if (!view.isSelected()) {
            view.setSelected(true);
            // Every other child of llContent is deselected, not only the tabs.
            for (int i = 0; i < llContent.getChildCount(); i++) {
                View v = llContent.getChildAt(i);
                if (!v.equals(view)) {
                    v.setSelected(false);
                }
            }
            requestBean.setType((String) view.getTag());
            listBean = null;

            // A tab with an empty tag sets type null when neither a start date nor an end date is
            // set, and "5" when either one is set.
            if (TextUtils.isEmpty((String) view.getTag())) {
                if (TextUtils.isEmpty(requestBean.getStartDate()) && TextUtils.isEmpty(requestBean.getEndDate())) {
                    requestBean.setType(null);
                } else {
                    requestBean.setType("5");
                }
            }

            requestData("1");
        }
    }

    /**
     * Returns the live bean rather than a copy of it, so a caller that changes it changes the next
     * request.
     */
    public RequestSaleDataStatisticsListBean getRequestBean() {
        return requestBean;
    }

    public interface OnFragChangeListener {
        /**
         * Receives the tag of the tab that was clicked or selected at startup.
         */
        void onFragChange(String type);
    }
}
