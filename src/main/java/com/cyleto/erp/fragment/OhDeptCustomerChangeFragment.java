/*
 * Shows a paged list of department customer transfers with a filter bar and pull-to-refresh.
 * Filter values and the current page live in requestBean. requestData sends it through
 * BusinessDao, and results come back through onApiSuccess or onApiFailure, matched by request URL.
 * Page "1" replaces the list and later pages append. Dictionary data for the filters can arrive
 * through bindData before the view exists. In that case it is parked in initData and applied in
 * onLayoutAfter. The first page loads only once the fragment is visible and nothing has been
 * loaded yet.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.ResultOhDeptCustomerChangeBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhDeptChangeCustomerWrapper;
import com.cyleto.erp.wrapper.SpecialEmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The type argument is the dictionary map, keyed by dict key, that bindData delivers. Filter
 * selections come back through the ConditionFilterListener callbacks.
 */
public class OhDeptCustomerChangeFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.space)
    Space space;

    @BindView(R.id.flNum)
    FrameLayout flNum;

    @BindView(R.id.llListContent)
    LinearLayout llListContent;

    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    /**
     * Set only by binView and null until the host calls it.
     */
    private DrawerLayout drawer;

    private ListNumHolder numHolder;

    private HeaderViewPager2 hvp;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Tracks the latest visibility so that bindData starts the first load only while the fragment
     * is shown.
     */
    private boolean isVisible;

    /**
     * Last parsed list response. Null means nothing has loaded yet, which triggers a page-1 load,
     * and its hasMore gates onLoadMore.
     */
    private BaseListBean listBean;

    private BusinessDao dao;

    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Holds the filter values and the page number. The page set in requestData is read back in the
     * API callbacks to choose between replacing and appending.
     */
    private RequestCustomerChangeBean requestBean;

    /**
     * Dictionary data received by bindData before the view was laid out.
     */
    private ArrayMap<String, DictTypeBean> initData;

    private ConditionFilterHolder filterHolder;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this fragment so the DAO's results reach onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
        // An existing requestBean is kept, so filter values survive a repeated layout pass.
        if (this.requestBean == null) {
            this.requestBean = RequestCustomerChangeBean.create();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_dept_change_customer;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The first two titles are keyed by the dict keys that putFilterData fills. The third has
        // an empty key and its own style, and onFilter treats it as the button that opens the
        // drawer.
        filterHolder.addTitles("未维护天数", "customer_last_follow_days").addTitles("转介状态", "oa_customer_transfer_status").addTitles("筛选", "", new ViewConditionFilterTitleStyleBean().setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                .setDrawable(R.drawable.house_select).setDrawableOrientation(2)
                .setHeight(TDevice.dpToPixel(30)).setWidth(TDevice.dpToPixel(65))
                .setPaddingLeft(TDevice.dpToPixel(10)).setPaddingRight(TDevice.dpToPixel(10))
                .setMarginRight(TDevice.dpToPixel(15))).createTitle();
        filterHolder.setFilterListener(this);
        // While the filter dropdown is shown, the header pager is told not to intercept touches,
        // so the dropdown keeps its gestures.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean visible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(visible);
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhDeptChangeCustomerWrapper.class);
        adapter.setShowNoMoreData(true);
        SpecialEmptyWrapper wrapper = new SpecialEmptyWrapper((SubBaseActivity) _activity);
        // The empty-view margin depends on the count header's height, which is known only after
        // layout. The listener waits for a height above 0 and then removes itself, so it runs
        // once. For example, with a 40px header and 98dp equal to 294px, height is 334 and the
        // bottom margin is 167.
        numHolder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (numHolder.getRoot().getHeight() > 0) {
                    int height = TDevice.dpToPixel(98) + numHolder.getRoot().getHeight();
                    wrapper.setEmptyDataMargins(0, 0, 0, (height / 2));
                    int paddingLeft = TDevice.dpToPixel(10), paddingRight = paddingLeft, paddingBottom = paddingLeft
                            , paddingTop = TDevice.dpToPixel(5);
                    wrapper.setRootContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    numHolder.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        adapter.setEmptyWrapper(wrapper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more stays off until a successful response reports hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one, so after page "3" it requests
                    // "4".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies dictionary data that bindData parked before the view existed.
        if (initData != null) {
            putFilterData(initData);
        }
    }


    /**
     * Closes the drawer, records the page and fires the request asynchronously. A newer call
     * overwrites pageNo before an older response arrives.
     */
    public void requestData(String page) {
        if (drawer != null) {
            drawer.closeDrawer(5);
        }
        requestBean.setPageNo(page);
        dao.customerTransferTransferDeptList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Loads lazily on the first time the fragment becomes visible with nothing loaded.
        if (listBean == null && isVisible) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String firstLevelTitle, String requestDictKey, Label label) {
        // The filter button only opens the drawer. Every other selection updates requestBean and
        // restarts at page 1.
        if ("筛选".equals(firstLevelTitle)) {
            drawer.openDrawer(5);
        } else {
            if ("未维护天数".equals(firstLevelTitle)) {
                Label currLabel = filterHolder.getSelectLabel("未维护天数");
                // With no selection the filter is set to "", which matches the empty value of the
                // catch-all label that putFilterData adds.
                if (currLabel != null) {
                    requestBean.getCustomer().setFollowDays(currLabel.value);
                } else {
                    requestBean.getCustomer().setFollowDays("");
                }
            } else if ("转介状态".equals(firstLevelTitle)) {
                Label currLabel = filterHolder.getSelectLabel("转介状态");
                if (currLabel != null) {
                    requestBean.setStatus(currLabel.value);
                } else {
                    requestBean.setStatus("");
                }
            }
            requestData("1");
        }

    }

    @Override
    public void onRequestData(String requestDictKey) {
    }


    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // Before layout, rootView is null and filterHolder does not exist yet, so the data waits
        // in initData.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    private void putFilterData(ArrayMap<String, DictTypeBean> dataBean) {
        //转介状态
        ArrayList<Label> data = new ArrayList<>(dataBean.get("oa_customer_transfer_status").getData());
        Iterator<Label> iterator = data.iterator();
        while (iterator.hasNext()) {
            Label item = iterator.next();
            if ("已失效".equals(item.label) || "4".equals(item.value)) {
                iterator.remove();
            }
        }
        // The catch-all label with value "" becomes the default selection.
        Label label = StrOperateUtils.addAndGetAllLabel(data, new Label().setLabel("不限").setValue(""));
        filterHolder.putFilterData("oa_customer_transfer_status", data);
        filterHolder.setDefaultSelectLabel("转介状态", label);

        //未维护天数
        data = new ArrayList<>(dataBean.get("customer_last_follow_days").getData());
        label = StrOperateUtils.addAndGetAllLabel(data, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("customer_last_follow_days", data);
        filterHolder.setDefaultSelectLabel("未维护天数", label);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Called by the host to supply the header pager and the drawer that this fragment controls.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String errorMsg, Exception exception) {
        super.onApiFailure(requestUrl, errorCode, errorMsg, exception);
        // Only the transfer-list URL is handled here. A failure on page 1 clears the rows and
        // zeroes both counts, while a failure on a later page keeps the rows already shown.
        if (recyclerView != null && "/m/oa/customerTransfer/transferDeptList".equals(requestUrl)) {
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0).setSecondSize("(待接收：%s)", "0");
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String data) {
        super.onApiSuccess(requestUrl, data);
        if (recyclerView != null && "/m/oa/customerTransfer/transferDeptList".equals(requestUrl)) {
            recyclerView.reset();
            ResultOhDeptCustomerChangeBean bean = GsonUtil.toBean(data, ResultOhDeptCustomerChangeBean.class);
            // Copies the response-level personal and department values onto each row, so every row
            // carries them.
            if (null != bean && null != bean.getData() && null != bean.getData().getList()) {
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    bean.getData().getList().get(i).setPersonal(bean.getData().getPersonal());
                    bean.getData().getList().get(i).setDepartment(bean.getData().getDepartment());
                }
            }
            numHolder.setSize(bean);
            // Stored even when parsing gave null, so listBean stays null and the next visibility
            // change reloads page 1.
            this.listBean = bean;
            // The pending count falls back to "0" when the bean or its data is missing.
            numHolder.setSecondSize("(待接收：%s)", null != bean && null != bean.getData() ? StrOperateUtils.handleEmptyData(bean.getData().getOfficeWaitAcceptNum(), "0") : "0");
            // An empty result clears the list only on page 1. A later page just stops further
            // loading.
            if (null == bean || null == bean.getData() || null == bean.getData().getList() || 0 == bean.getData().getList().size()) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                // Page 1 replaces the rows and scrolls to the top, and later pages append.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            }
        }
    }

    /**
     * Exposes the live request object, including its filter values, to callers.
     */
    public RequestCustomerChangeBean getRequestBean() {
        return requestBean;
    }
}
