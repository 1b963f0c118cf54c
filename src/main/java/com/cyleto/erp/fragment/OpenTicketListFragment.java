/*
 * Shows a pull-to-refresh list of ticket applications waiting to be handled, with filters for
 * ticket status and ticket type and a totals dialog. Dictionary data arrives through bindData and
 * fills the two filter menus. Filter changes, visibility changes and bus events all lead to
 * requestData, which sends the request through BusinessDao. Results come back to onApiSuccess or
 * onApiFailure, which check the request URL, then replace or append rows depending on whether the
 * page number is "1", and keep the page-1 statistics for the totals dialog. requestBean holds the
 * page and filter values and persists across requests.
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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.OpenTicketListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOpenTicketListBean;
import com.cyleto.erp.bean.ResultOpenTicketListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OpenTicketListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenTicketListFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {

    /**
     * Created in onLayoutBefore with this fragment as its callback, so the responses of every call
     * it makes reach onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;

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
    private SimpleBaseRecyclerAdapter adapter;
    private BaseListBean listBean;
    private ConditionFilterHolder filterHolder;
    private RequestOpenTicketListBean requestBean;

    /**
     * Dictionary data that arrived before the view existed; onLayoutAfter applies it once
     * filterHolder has been built.
     */
    private ArrayMap<String, DictTypeBean> initData;
    private ArrayMap<String, DictTypeBean> initDatas;
    /**
     * Mirrors the last visibility change, so bus events and bindData load data only while the
     * fragment is shown.
     */
    private boolean isVisible;
    /**
     * Set by refresh events and cleared by requestData; a pending refresh is carried out the next
     * time the fragment becomes visible.
     */
    private boolean isRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the two subscriber methods only receive
        // events during the fragment's lifetime.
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

        // Built before the layout, so requestData, called from listeners and
        // onFragmentVisibleChange, always has a request to fill.
        requestBean = RequestOpenTicketListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_open_ticket_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // 整理总数
        numHolder = new ListNumHolder(_activity, flNum);

        // 条件筛选
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);

        // The first two titles map to dictionary types whose labels are loaded in putFilterData.
        // The third has no dictionary and acts as a button that opens the totals dialog in
        // onFilter.
        filterHolder
                .addTitles("开票状态", "om_saleTicketApply_status")
                .addTitles("发票类型", "oa_saleTicket_type")
                .addTitles("总计", "", new ViewConditionFilterTitleStyleBean().setTxtColor(0xff253747))
                .createTitle();
        filterHolder.setFilterListener(this);

        // 整理列表
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OpenTicketListWrapper.class);
        adapter.setShowNoMoreData(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only by onApiSuccess when the returned page
        // reports more data.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page number plus one, so after page "2" this
                    // asks for "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // bindData may have run before the view was ready and left its map here.
        if (initData != null)
            putFilterData(initData);
    }

    public void requestData(String page) {
        // Any request satisfies a pending refresh, so the flag is cleared.
        isRefresh = false;
        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(page);
        // A first-page request drops the old totals; onApiSuccess stores new ones only from a
        // page-1 response.
        if ("1".equals(page))
            statistics = null;
        // Cleared until the response arrives, so a request in flight reads as "no list" in
        // onFilter and onFragmentVisibleChange.
        listBean = null;
        dao.saleTicketApplyWaitDeal(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (!isVisible && filterHolder != null)
            filterHolder.hide();
        // Loads page 1 on becoming visible if nothing has loaded yet or if a refresh event came
        // while the fragment was hidden.
        if (isVisible && (listBean == null || isRefresh))
            requestData("1");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("总计".equals(fistLevelTitle)) {
            // Both are null when there has been no page-1 response with totals and no list, for
            // example while a request is running or after a failure.
            if (statistics == null && listBean == null)
                ToastUtil.showToast("获取总计相关数据失败，请稍后重试");
            else {
                // A list without totals still opens the dialog, using an empty statistics object.
                if (statistics == null)
                    statistics = new ResultOpenTicketListBean.StatisticsBean();
                MsgDialog.getInstance(_activity)
                        .setSpecialStyle(new SameViewsStyleBean.Builder()
                                .setItemNameColor(0xff253747).setItemNameSize(14).setItemNameIsBOLD(true).setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(60))
                                .setItemValueColor(0xff253747).setItemValueSize(14).setItemValueIsBOLD(true).setPaddingTop(TDevice.dpToPixel(12)).setPaddingBottom(TDevice.dpToPixel(12)).setItemValueGravity(Gravity.RIGHT).create(), 0)
                        .putTitles("申请开票总额", "已开票", "未开票", "开票已回", "开票未回")
                        .setMagDialogTitle("开票总计")
                        .putValue(StrOperateUtils.handleMoney(statistics.getAllMoney()), StrOperateUtils.handleMoney(statistics.getOpenMoney()), StrOperateUtils.handleMoney(Func.calculationSubtract(StrOperateUtils.handleEmptyData(statistics.getAllMoney(), "0"), StrOperateUtils.handleEmptyData(statistics.getOpenMoney(), "0")).toPlainString()), StrOperateUtils.handleMoney(statistics.getBackMoney()), StrOperateUtils.handleMoney(Func.calculationSubtract(StrOperateUtils.handleEmptyData(statistics.getOpenMoney(), "0"), StrOperateUtils.handleEmptyData(statistics.getBackMoney(), "0")).toPlainString()))
                        .show();
            }
        } else {
            // Choosing a status or type copies the selected label's value into the request, or
            // null when nothing is selected, and then reloads from page 1.
            if ("开票状态".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("开票状态");
                if (selectLabel != null) {
                    requestBean.setStatus(selectLabel.value);
                } else {
                    requestBean.setStatus(null);
                }
            }
            if ("发票类型".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("发票类型");
                if (selectLabel != null) {
                    requestBean.setSaleTicketType(selectLabel.value);
                } else {
                    requestBean.setSaleTicketType(null);
                }
            }
            // Any other title also ends up here and reloads page 1 with the filters unchanged.
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // rootView is null before the layout exists, and so is filterHolder, so the data is kept
        // for onLayoutAfter.
        if (rootView != null)
            putFilterData(data);
        else
            initData = data;
        if (listBean == null & isVisible)
            requestData("1");
    }

    /**
     * Both dictionary keys must be present in the map. Each list gets an added "全部" label, which
     * becomes the default selection of its menu.
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        ArrayList<Label> labels;
        Label allLabel;

        labels = initData.get("om_saleTicketApply_status").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_saleTicketApply_status", labels);
        filterHolder.setDefaultSelectLabel("开票状态", allLabel);

        labels = initData.get("oa_saleTicket_type").getData();
        allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("oa_saleTicket_type", labels);
        filterHolder.setDefaultSelectLabel("发票类型", allLabel);
    }

    private DrawerLayout drawer;

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * requestData closes the drawer before each request, and opening the drawer hides the filter
     * menu; filterHolder must exist by then.
     */
    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
        if (drawer != null) {
            drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    filterHolder.hide();
                }
            });
        }
    }

    /**
     * Totals from the last page-1 response that carried them; set to null when a page-1 request
     * starts.
     */
    private ResultOpenTicketListBean.StatisticsBean statistics;

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only responses for the list URL are handled here; other calls made through dao reach
        // only the superclass.
        if (recyclerView != null && "/m/oa/saleTicketApply/waitDeal".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and the count; a failed later page keeps the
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
        if (recyclerView != null && "/m/oa/saleTicketApply/waitDeal".equals(url)) {
            recyclerView.reset();
            ResultOpenTicketListBean listBean = GsonUtil.toBean(data, ResultOpenTicketListBean.class);
            // The count is set from the whole response, then reset to zero below if page 1 comes
            // back empty.
            numHolder.setSize(listBean);
            this.listBean = listBean;
            if ("1".equals(requestBean.getPageNo())) {
                if (listBean != null && listBean.getData() != null) {
                    ResultOpenTicketListBean.StatisticsBean statistics = listBean.getData().getStatistics();
                    if (statistics != null)
                        this.statistics = statistics;
                }
            }
            // A null response, null data, a null list and an empty list are all handled the same
            // way.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top; later pages are appended.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else
                    adapter.addData(listBean.getData().getList());
            }
        }
    }

    /**
     * Returns the live request object, so changes made by the caller affect the next request.
     */
    public RequestOpenTicketListBean getRequestBean() {
        return requestBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged for OpenTicketListActivity refresh this list.
        if (OpenTicketListActivity.tag.equals(event.getTag())) {
            isRefresh = true;
            if (isVisible)
                requestData("1");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        // Any business refresh event marks the list stale, whatever its contents.
        isRefresh = true;
        if (isVisible)
            requestData("1");
    }

    public void setInitData(ArrayMap<String, DictTypeBean> initDatas) {
        this.initDatas = initDatas;
    }

}
