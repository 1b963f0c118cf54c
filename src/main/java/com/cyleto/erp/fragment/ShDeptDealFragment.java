/*
 * Shows a paged list of deal records for one office, filtered by deal type and by a signing-date
 * range. Both filter holders write their choices into the shared `requestBean`, and each filter
 * change restarts at page "1" through `requestData`, which sends the request through
 * `BusinessDao`. `onApiSuccess` and `onApiFailure` then either replace or append adapter rows,
 * depending on the page stored in `requestBean`. Dictionary data for the type filter comes through
 * `bindData`, possibly before the view exists, in which case it is kept until `onLayoutAfter`. No
 * request is sent until `setOfficeId` has given the bean an office.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.ShDealReportListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.ShDeptDealWrapper;

import java.util.ArrayList;

/**
 * The type argument is the dictionary map handed to `bindData`, and the fragment listens to both
 * the condition filter and the time filter.
 */
public class ShDeptDealFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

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
    /**
     * Holds dictionary data that arrived before the layout was built, so `onLayoutAfter` can apply
     * it.
     */
    private ArrayMap<String, DictTypeBean> initData;
    private BusinessDao dao;
    private ConditionFilterHolder filterHolder;
    private TimeConditionFilter conditionFilter;
    private ArrayList<Label> changeLabel;
    private DrawerLayout drawer;
    /**
     * The last parsed response. Null means no page has loaded yet, which makes becoming visible or
     * `bindData` request page one.
     */
    private BaseListBean listBean;
    private boolean isRefresh;
    private boolean isVisible;
    private HeaderViewPager2 hvp;
    private ListNumHolder numHolder;
    private XViewPager viewPager;

    /**
     * The single request state shared by the filters, the paging and the response handlers. Its
     * page number tells each response whether to replace or append rows.
     */
    private RequestDealBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this fragment so the list responses arrive in `onApiSuccess` and
        // `onApiFailure`.
        dao.addApiCallBack(this);
        requestBean = RequestDealBean.createShBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_dept_deal;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        conditionFilter = new TimeConditionFilter(_activity, "签署时间", null);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The dictionary key "om_shDealReport_type" must match the key used in `putFilterData` and
        // the key expected in the `bindData` map.
        filterHolder.addTitles("交易类型", "om_shDealReport_type")
                .addSpecialTitles("签署时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);

        // While the filter panel is shown, the header pager is told not to intercept touches, and
        // it is released again when the panel hides.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });
        conditionFilter.setListener(this);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, ShDeptDealWrapper.class);
        adapter.setOtherData(true);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off; `onApiSuccess` turns it on only when a response reports more
        // pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page comes from the last requested one, so a stored page "2"
                    // requests "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        if (initData != null) {
            putFilterData(initData);
        }
    }

    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        // The map must contain "om_shDealReport_type", otherwise `get` returns null and this line
        // throws.
        ArrayList<Label> labels = initData.get("om_shDealReport_type").getData();
        // An extra "全部" label with an empty value is added and selected by default, so the
        // unfiltered choice sends an empty deal type.
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_shDealReport_type", labels);
        filterHolder.setDefaultSelectLabel("交易类型", allLabel);
    }

    public void requestData(String page) {
        // Without an office nothing is sent, and the flags and page number stay untouched.
        if (TextUtils.isEmpty(requestBean.getOffice()))
            return;
        isRefresh = false;
        if (drawer !=null)drawer.closeDrawer(Gravity.RIGHT);
        // The page is stored before sending because the response handlers read it back to choose
        // between replacing and appending.
        requestBean.setPageNo(page);
        // Until page one returns, load-more has no list state to continue from.
        if ("1".equals(page)) listBean = null;
        dao.shDealList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Reloads page one on becoming visible if nothing has loaded yet or a refresh is pending,
        // but only once an office is set.
        if (isVisible && !TextUtils.isEmpty(requestBean.getOffice()) && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // Reads the current selection of the type title whichever title fired, so a null selection
        // clears the type.
        Label label = filterHolder.getSelectLabel("交易类型");
        if (label != null) {
            //这里的dealType是value
            requestBean.setDealType(label.value);
        } else {
            requestBean.setDealType("");
        }
        requestData("1");
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // The date range is read again from the time filter on every selection.
        requestBean.getReport().setBeginDate(StrOperateUtils.handleEmptyData(conditionFilter.getStartTime(), null));
        requestBean.getReport().setEndDate(StrOperateUtils.handleEmptyData(conditionFilter.getEndTime(), null));
        filterHolder.hide();
        requestData("1");
    }

    /**
     * Dictionary data comes through `bindData` instead, so nothing is fetched here.
     */
    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView == null) return;
        // Resetting before the URL check stops the refresh or load indicator on any failed call.
        recyclerView.reset();
        if ("/m/om/shDeal/list".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and the count, while a failed later page keeps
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
        if (recyclerView == null) return;
        if ("/m/om/shDeal/list".equals(url)) {
            recyclerView.reset();
            // The local variable shadows the field; the field is overwritten even with null, so a
            // failed parse makes the next visible switch reload page one.
            ShDealReportListBean listBean = GsonUtil.toBean(data, ShDealReportListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;
            // Treats a null, unparseable or empty list as the end of the data.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            // Page one replaces the rows and scrolls to the top; any other page appends to the
            // rows already loaded.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // A null `rootView` means the layout is not built yet, so the data is stored for
        // `onLayoutAfter`.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        // Starts the first load if visible and nothing has loaded yet; `requestData` still waits
        // for an office.
        if (listBean == null & isVisible) requestData("1");
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Any drawer state change hides the filter panel, so `filterHolder` must already exist, which
     * means `onLayoutAfter` has run before the drawer moves.
     */
    public void binView(HeaderViewPager2 headerViewPager2, DrawerLayout drawerLayout) {
        hvp = headerViewPager2;
        drawer = drawerLayout;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    /**
     * Only stores the office; the list reloads on the next filter change, refresh or visible
     * switch.
     */
    public void setOfficeId(String officeId) {
        requestBean.setOffice(officeId);
    }

    public RequestDealBean getRequestBean(){
        return requestBean;
    }

    public String getOffice() {
        return requestBean.getOffice();
    }

}
