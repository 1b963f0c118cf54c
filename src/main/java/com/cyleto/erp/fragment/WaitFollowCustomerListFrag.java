/*
 * Shows customers awaiting follow-up, with header filters and paged loading. Dictionary labels
 * arrive through bindData, which applies them at once if the view exists or stores them for
 * onLayoutAfter. Filter choices are copied into requestBean and page 1 is requested. Replies for
 * the open-follow list either replace or append adapter rows, depending on the page requestBean
 * last sent. EventBus events and visibility changes also trigger a page 1 reload, and the "筛选"
 * title opens the drawer supplied through binView.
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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.WaitFollowCustomerListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitFollowCustomerListFrag extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>>
        implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    private RequestCustomerListBean requestBean;
    private BusinessDao dao;
    private ConditionFilterHolder filterHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private BaseListBean listBean;
    /**
     * Forces a reload on the next visible change when true; requestData resets it to false.
     */
    private boolean isRefresh;
    /**
     * Last visibility reported, so bindData can tell whether to load right away.
     */
    private boolean isVisible;
    private ListNumHolder numHolder;
    /**
     * Filter labels received before the view existed; onLayoutAfter applies them.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    private DrawerLayout drawer;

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
        // Created before the layout so that requestBean exists by the time bindData or a
        // visibility change calls requestData.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestCustomerListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_wait_follow_customer_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共计%s个客户");
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each title is paired with the dictionary key its options come from; "客户等级" draws on
        // "oa_customer_type". The styled "筛选" title has no dictionary and only opens the drawer in
        // onFilter.
        filterHolder.addTitles("客户类型", "客户类型")
                .addTitles("是否已维护", "是否已维护")
                .addTitles("客户等级", "oa_customer_type")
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

        // The adapter starts empty; rows are rendered by WaitFollowCustomerListWrapper once
        // onApiSuccess supplies data.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, WaitFollowCustomerListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
                // The next page is the number last sent plus one, and is requested only if the
                // latest reply said more exist. For example, pageNo "2" requests "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies labels that bindData received before the view was built.
        if (initData != null) {
            putFilterData(initData);
        }
    }

    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        ArrayList<Label> labels = initData.get("客户类型");
        // The label returned for an "全部" entry with empty value becomes the default selection for
        // customer type, and is then reused as the template for grade.
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("客户类型", labels);
        filterHolder.setDefaultSelectLabel("客户类型", allLabel);

        ArrayList<Label> labels1 = initData.get("oa_customer_type");
        allLabel = StrOperateUtils.addAndGetAllLabel(labels1, allLabel);
        filterHolder.putFilterData("oa_customer_type", labels1);
        filterHolder.setDefaultSelectLabel("客户等级", allLabel);

        ArrayList<Label> labels2 = initData.get("是否已维护");
        // The maintenance filter's "全部" uses value "3". The visible selection is then forced to
        // "未维护" (value "2"), and haveFollow is set to match, so the first load shows unmaintained
        // customers.
        allLabel = StrOperateUtils.addAndGetAllLabel(labels2, new Label().setLabel("全部").setValue("3"));
        filterHolder.putFilterData("是否已维护", labels2);
        filterHolder.setDefaultSelectLabel("是否已维护", allLabel);
        filterHolder.setSelectLabel("是否已维护", new Label().setValue("2").setLabel("未维护"));
        requestBean.setHaveFollow("2");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            // Reads all three current selections on every change, not only the one just picked. A
            // missing selection clears that request field to null. The list then restarts at page
            // 1.
            Label selectLabel = filterHolder.getSelectLabel("客户类型");
            requestBean.setType(selectLabel == null ? null : selectLabel.value);
            selectLabel = filterHolder.getSelectLabel("是否已维护");
            requestBean.setHaveFollow(selectLabel == null ? null : selectLabel.value);
            selectLabel = filterHolder.getSelectLabel("客户等级");
            requestBean.setGrade(selectLabel == null ? null : selectLabel.value);
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public RequestCustomerListBean getRequestBean() {
        return requestBean;
    }

    /**
     * Sets pageNo before sending, so the reply handlers compare against the page that was
     * requested.
     */
    public void requestData(String page) {
        isRefresh = false;
        // Any request closes the filter drawer if one was bound.
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        dao.customerManageOpenFollowList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hiding the fragment also collapses an open filter dropdown.
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Loads only if nothing has been received yet or a reload was flagged, so switching back
        // to the fragment keeps existing rows.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        // rootView is null before the layout exists, so the labels are kept in initData until
        // onLayoutAfter.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        // Loads page 1 if the fragment is already visible and no reply has arrived yet.
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    public void hideFilterContent() {
        filterHolder.hide();
    }

    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // recyclerView is null while the views are unbound, so replies arriving then are ignored.
        if (recyclerView != null && "/m/oa/customerManage/openFollowList".equals(url)) {
            recyclerView.reset();
            // A failed first page clears the rows and shows a count of 0; a failed later page
            // keeps the rows already loaded.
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
        if (recyclerView != null && "/m/oa/customerManage/openFollowList".equals(url)) {
            recyclerView.reset();
            // The parsed bean is stored so onLoadMore can check hasMore. The count is updated from
            // it before checking for rows.
            ResultCustomerListBean listBean = GsonUtil.toBean(data, ResultCustomerListBean.class);
            numHolder.setSize(listBean);
            this.listBean = listBean;
            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top; later pages append.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            } else {
                // An empty reply clears everything only on page 1; an empty later page just stops
                // further load-more.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reloads only when the event's tag is this class's simple name,
        // "WaitFollowCustomerListFrag".
        if (getClass().getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCustomerListEvent event) {
        // Reloads when SubmitFollowActivity posts a refresh tagged with its TAG.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            requestData("1");
        }
    }
}
