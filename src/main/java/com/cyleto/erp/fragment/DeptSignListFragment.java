/*
 * Shows a paged list of sign records for the offices passed in the arguments. A shared
 * RequestSignManagerBean holds the office ids and the current filter values, and
 * BusinessDao.myApplyProcessListCon sends it to the server. Dictionary data from bindData fills
 * the filter holder, and each filter choice in onFilter updates the request and reloads page 1.
 * onApiSuccess and onApiFailure replace or append adapter rows, update the count holder and turn
 * load-more on or off. The host must call binView to supply the pager and drawer, and EventBus
 * events mark the list stale and reload it while the fragment is visible.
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
import com.cyleto.erp.base.BaseRecyclerAdapter;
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
import com.cyleto.erp.wrapper.DeptSignListWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeptSignListFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {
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
    private DrawerLayout drawer;
    private String officeIds;
    private BusinessDao dao;
    /**
     * Last parsed response. Null means no page has loaded yet, which makes visibility or bindData
     * start a first load; its hasMore() also gates onLoadMore.
     */
    private BaseListBean listBean;
    /**
     * Live request state shared by every load. Its page number must match the request in flight,
     * because both API callbacks compare it to "1" to choose between replacing and appending.
     */
    private RequestSignManagerBean requestBean;

    private ConditionFilterHolder filterHolder;
    private ConditionFilterHolder.ConditionFilterListener conditionFilterListener;
    private ListNumHolder numHolder;

    /**
     * Dictionary data that arrived before the view existed, applied in onLayoutAfter.
     */
    private ArrayMap<String, DictTypeBean> initData;
    private HeaderViewPager2 hvp;
    private boolean isVisible;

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
        // Requires arguments to be set; the office ids come from the "strExtra" string.
        officeIds = getArguments().getString("strExtra");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestSignManagerBean.create();
        requestBean.setOfficeIds(officeIds);
        // Initial complete status "0" matches the selection putFilterData makes on the second
        // filter title.
        requestBean.setType("2");
        requestBean.setCompleteStatus("0");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_dept_sign_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each of the first three titles is paired with a dictionary key used by putFilterData.
        // The fourth has an empty key and a button style, and onFilter treats it as the trigger
        // for the right drawer.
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
                ).createTitle();
        filterHolder.setFilterListener(this);
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                // Passes the filter popup's visibility as the pager's disallow-intercept flag, so
                // the pager does not take touches while the popup is shown.
                if (hvp != null) hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
            }
        });

        // Starts with no rows; each row is rendered by DeptSignListWrapper.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, DeptSignListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a non-empty response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Next page is the current page plus one, e.g. "3" becomes "4". It is only
                // requested when the last response has more.
                if (listBean != null && listBean.hasMore())
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });

        // Applies dictionary data that bindData received before the view was laid out.
        if (initData != null) putFilterData(initData);
    }

    /**
     * Set by refresh events while the data may be out of date. requestData clears it, and
     * onFragmentVisibleChange reloads the list while it is set.
     */
    private boolean isRefresh;

    /**
     * Closes the drawer, records the page in the shared request and fires the call. The result
     * comes back through onApiSuccess or onApiFailure.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null) drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(page);
        dao.myApplyProcessListCon(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible && filterHolder != null) filterHolder.hide();
        // Loads page 1 when the fragment is first shown or after a refresh event arrived while it
        // was hidden.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("筛选".equals(fistLevelTitle)) {
            // drawer is null until binView is called.
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            // The external listener sees the change before the request is updated and reloaded.
            if (conditionFilterListener != null) conditionFilterListener.onFilter(fistLevelTitle, dictType, lable);
            if ("业务类型".equals(fistLevelTitle)) {
                // Each branch copies the selected label's value into its request field; no
                // selection clears the field.
                Label selectLabel = filterHolder.getSelectLabel("业务类型");
                if (selectLabel != null)
                    requestBean.setBusinessType(selectLabel.value);
                else requestBean.setBusinessType(null);
            } else if ("完成状态".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("完成状态");
                if (selectLabel != null) {
                    requestBean.setCompleteStatus(selectLabel.value);
                    // Value "1" also sets checkflag to "1" and any other value clears it. When
                    // nothing is selected, checkflag keeps its previous value.
                    if ("1".equals(selectLabel.value))
                        requestBean.setCheckflag("1");
                    else
                        requestBean.setCheckflag(null);
                } else requestBean.setCompleteStatus(null);
            } else if ("交易类型".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("交易类型");
                if (selectLabel != null)
                    requestBean.setDealType(selectLabel.value);
                else requestBean.setDealType(null);
            }
            // Every filter change reloads from page 1.
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // A null rootView means the view is not built yet, so the data is kept for onLayoutAfter.
        if (rootView != null)
            putFilterData(data);
        else
            initData = data;
        // Starts the first load when nothing has loaded yet and the fragment is visible.
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        // Expects all three dictionary keys to be present. Each list gets an "all" label with an
        // empty value, which becomes that title's default selection.
        ArrayList<Label> labels = initData.get("oa_my_process_business_type").getData();
        Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("oa_my_process_business_type", labels);
        filterHolder.setDefaultSelectLabel("业务类型", allLabel);

        labels = initData.get("完成状态").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("完成状态", labels);
        filterHolder.setDefaultSelectLabel("完成状态", allLabel);
        // Preselects value "0", matching the complete status set in onLayoutBefore.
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

    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Reacts only to this endpoint, and only while the list view is bound.
        if (recyclerView != null && "/m/oa/myApplyProcess/listCon".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and count; a failed later page keeps the rows
            // already shown.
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
            numHolder.setSize(listBean);
            this.listBean = listBean;
            if (listBean != null && listBean.getData() != null) {
                // Extra adapter data is taken from the response even when the list in it is empty.
                adapter.setOtherData(listBean.getData().getMyApplyProcess());
            }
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
                // An empty first page clears the list and count. An empty later page leaves the
                // rows and only stops load-more.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Returns the live request object, so callers' changes go into the next load.
     */
    public RequestSignManagerBean getRequestBean() {
        return requestBean;
    }

    public void setConditionFilterListener(ConditionFilterHolder.ConditionFilterListener conditionFilterListener) {
        this.conditionFilterListener = conditionFilterListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with SignManagerActivity.TAG count. A hidden fragment reloads when it
        // next becomes visible.
        if (SignManagerActivity.TAG.equals(event.getTag())) {
            isRefresh = true;
            if (isVisible)
                requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // Any business refresh marks the list stale and reloads it now if visible.
        isRefresh = true;
        if (isVisible)
            requestData("1");
    }

    public List<ResultMySignListBean.ListBean> getListData() {
        return adapter.getData();
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }
}
