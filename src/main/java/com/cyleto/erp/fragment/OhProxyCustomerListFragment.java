/*
 * Customer list screen with a count header, a three-entry filter bar and pull-to-refresh. The last
 * filter entry, 筛选, opens a right-hand drawer. Filter data arrives through bindData. If the layout
 * is not built yet, it is kept in initData and applied at the end of onLayoutAfter. binView must
 * supply the header pager and drawer, and the list kind read from the arguments is passed to the
 * row adapter. Loads go through requestData, which resets the page number kept in the request
 * bean.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhProxyCustomerListBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhProxyCustomerListWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 客户列表
 */
public class OhProxyCustomerListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener {

    private DrawerLayout drawer;
    private HeaderViewPager2 hvp;
    private boolean isVisible;
    private boolean isRefresh;    //是否需要刷新
    /**
     * Filter data received through bindData before the layout existed. onLayoutAfter replays it
     * once the views are ready.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Read from the "intExtra" argument. It stays 0 when no arguments are given, and it is handed
     * to the adapter as extra data.
     */
    private int fragType;

    /**
     * Source-only annotation that groups the expected fragType values: 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragType {
        int my = 1;
        int project = 2;
    }

    private ConditionFilterHolder filterHolder;
    private BusinessDao dao;
    private RequestOhProxyCustomerListBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BaseListBean listBean;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    private ListNumHolder numHolder;
    private boolean isFirstRequest = true;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestOhProxyCustomerListBean.create();
        // The arguments may be null, for example when the fragment is created without them, so
        // fragType keeps its default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragType = bundle.getInt("intExtra");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_proxy_customer_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 个客户");

        //===========筛选头初始化数据===========//
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // onFilter compares the first-level title with the exact text "筛选", so renaming that entry
        // here changes which tap opens the drawer.
        filterHolder.addTitles("购房资格", "")
                .addTitles("客户分类", "")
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
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhProxyCustomerListWrapper.class);
        // Gives every row access to the list kind read from the arguments.
        adapter.setOtherData(fragType);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one: after page "2" this asks for
                    // "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Covers the case where bindData ran before the views existed.
        if (initData != null) {
            putFilterData(initData);
        }
    }

    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
    }

    public void requestData(String page) {
        isRefresh = false;
        if (null != drawer) drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(page);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hides the filter panel whenever the fragment becomes invisible, without first checking
        // whether it is open.
        if (!isVisible && null != filterHolder) {
            filterHolder.hide();
        }
        // Loads page 1 on the first showing or when a refresh is pending.
        if (isVisible && (null == listBean || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The 筛选 entry opens the right drawer, so binView must have set drawer first. Any other
        // entry reloads from page 1.
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (null == recyclerView) return;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (null == recyclerView) return;
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // rootView being non-null means the layout is inflated, so the filter data can be applied
        // at once.
        if (null != rootView) {
            putFilterData(data);
        } else {
            initData = data;
        }
        // Requests page 1 only if nothing has loaded yet and the fragment is visible. The
        // non-short-circuit & evaluates both booleans but gives the same result as &&.
        if (null == listBean & isVisible)
            requestData("1");
    }

    /**
     * Stores the header pager and the drawer. Any drawer state change then closes the filter
     * panel, so this must be called after onLayoutAfter has created filterHolder, and with a
     * non-null drawer.
     */
    public void binView(HeaderViewPager2 headerViewPager, DrawerLayout drawer) {
        this.hvp = headerViewPager;
        this.drawer = drawer;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Exposes the shared request bean so callers can set query fields before a load.
     */
    public RequestOhProxyCustomerListBean getRequestBean() {
        return requestBean;
    }
}
