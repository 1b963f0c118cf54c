/*
 * Shows a paged history list for one of several approval kinds, chosen by the int extra "intExtra"
 * on the host activity's intent. That kind picks the row wrapper class given to the adapter and
 * the BusinessDao call that fetches the data. Results come back through onApiSuccess and
 * onApiFailure, matched by request path, and fill the adapter and the count holder. requestBean
 * holds filter and paging state shared with the host through getRequestBean; requestData writes
 * its page and dates, and the callbacks read its page number to choose between replacing and
 * appending rows. Loads start on becoming visible, on pull-to-refresh, on load-more and on two
 * EventBus events.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestApprovalListBean;
import com.cyleto.erp.bean.ResultHouseAuthApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultHouseFocusApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultHouseKeyOwnerApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultHouseSaleDelegateApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultHouseStatusChangeApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultHouseValidApprovalHistoryListBean;
import com.cyleto.erp.bean.ResultShChangeHouseApprovalHistoryListBean;
import com.cyleto.erp.bean.TodoTaskHistoryListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;
import com.cyleto.erp.wrapper.ShChangeHouseApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShChangeHouseStatusApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShHouseAuthApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShHouseFocusApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShHouseKeyOwnerApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShHouseSaleDelegateApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShHouseValidApprovalHistoryListWrapper;
import com.cyleto.erp.wrapper.ShProcessApprovalHistoryListWrapper;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商铺.公共
 * 审批历史列表
 */

public class ShBusinessCommApprovalHistoryListFragment extends BaseFragment {
    @BindView(R.id.flNum) FrameLayout flNum;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    /**
     * Shows the total count inside flNum; set from each parsed response, or to 0 when page 1 fails
     * or comes back empty.
     */
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    /**
     * Last parsed response. Null means nothing has loaded yet, so the next visibility change
     * requests page 1; its hasMore also gates onLoadMore.
     */
    private BaseListBean listBean;
    /**
     * Live request object: page number, date range and, for shProcess, the process key all stay in
     * it between calls.
     */
    private RequestApprovalListBean requestBean;
    /**
     * Approval kind read once in onLayoutBefore; getWrapper and requestData both switch on it, so
     * rows and endpoint stay in step.
     */
    private int type;
    /**
     * Filter drawer given through binView; stays null until then, and requestData closes it only
     * when set.
     */
    private DrawerLayout drawer;
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get events
        // only while the fragment exists.
        EventBusUtil.register(this);
    }
    @Override public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    @Override public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this fragment for the dao's API callbacks, so its onApiSuccess and
        // onApiFailure receive the list results.
        dao.addApiCallBack(this);
        requestBean = RequestApprovalListBean.create();
        // A missing extra falls back to shChangeHouse, which is also the default branch in
        // getWrapper and requestData.
        type = _activity.getIntent().getIntExtra("intExtra", ShBusinessApprovalType.shChangeHouse);
    }
    @Override protected int onLayoutId() {
        return R.layout.frag_sh_business_comm_approval_history_list;
    }
    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        // 数量支持
        numHolder = new ListNumHolder(_activity, flNum);
        // Starts with no data; the wrapper class from getWrapper renders each row, and
        // setOtherData also gives the adapter the approval kind.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper(type));
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(type);
        CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
        emptyWrapper.setFirstBg(0xFFF2F2F2);
        emptyWrapper.setSecondBg(Color.WHITE);
        // Empty-state view: two background colors and 10dp padding on the left and right only.
        emptyWrapper.setRootPadding(TDevice.dpToPixel(10), 0, TDevice.dpToPixel(10), 0);
        adapter.setEmptyWrapper(emptyWrapper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off; a successful non-empty response turns it on only when hasMore is
        // true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                requestData("1");
            }
            @Override public void onLoadMore() {
                // Asks for the next page after the current one, e.g. pageNo "2" becomes request
                // "3". It runs only when the last response reported more data.
                if(listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
    }
    /**
     * Maps the approval kind to its row wrapper. Any unknown value gets the change-house wrapper,
     * matching the default endpoint in requestData, so the rows shown fit the data fetched.
     */
    @SuppressWarnings("all")
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class cls;
        switch(type) {
            case ShBusinessApprovalType.shChangeHouse: cls = ShChangeHouseApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.houseFocus: cls = ShHouseFocusApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.houseStatusChange: cls = ShChangeHouseStatusApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.houseAuth: cls = ShHouseAuthApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.keyOwner: cls = ShHouseKeyOwnerApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.houseValid: cls = ShHouseValidApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.saleDelegate: cls = ShHouseSaleDelegateApprovalHistoryListWrapper.class; break;
            case ShBusinessApprovalType.shProcess: cls = ShProcessApprovalHistoryListWrapper.class; break;
            default: cls = ShChangeHouseApprovalHistoryListWrapper.class; break;
        }
        return cls;
    }
    /**
     * Clears isRefresh so a handled event does not reload again on the next visibility change,
     * closes the filter drawer, sets the page, normalizes the date range, then calls the endpoint
     * for the current kind.
     */
    public void requestData(String page) {
        isRefresh = false;
        if(drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        String beginDate = requestBean.getAct().getBeginDate();
        // With no begin date set, DateUtil.getOldDay180 supplies one. It is written back only when
        // it lacks "00:", and then with " 00:00:00" appended.
        if(TextUtils.isEmpty(beginDate)) {
            beginDate = DateUtil.getOldDay180();
        }
        String endDate = requestBean.getAct().getEndDate();
        // The "00:" check keeps a begin date already extended on an earlier call from being
        // extended again.
        if(!TextUtils.isEmpty(beginDate) && !beginDate.contains("00:")) {
            requestBean.getAct().setBeginDate(beginDate.concat(" 00:00:00"));
        }
        // An end date with no colon gets " 23:59:59" appended so its whole day is included; one
        // that already has a time is kept as is.
        if(!TextUtils.isEmpty(endDate) && !endDate.contains(":")) {
            requestBean.getAct().setEndDate(endDate.concat(" 23:59:59"));
        }
        // default comes first but the specific cases still match; it covers shChangeHouse and any
        // unknown kind.
        switch(type) {
            default: dao.changeHouseEntryApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.houseFocus: dao.shHouseFocusApplyApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.houseStatusChange: dao.shHouseChangeStatusApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.houseAuth: dao.shHouseVerifyApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.keyOwner: dao.shHouseKeyuserChangeApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.houseValid: dao.shHouseApplyApprovalHistoryList(requestBean); break;
            case ShBusinessApprovalType.saleDelegate: dao.houseEntrustApprovalHistoryList(requestBean); break;
            // The process key is set before the call and stays in requestBean for later pages.
            case ShBusinessApprovalType.shProcess: {requestBean.setProcDefKey("sh_deal_process");dao.taskGetHistory(requestBean); break;}
        }
    }
    /**
     * Last value from onFragmentVisibleChange; the event handlers request at once only when it is
     * true.
     */
    private boolean isVisible;
    private boolean isRefresh; // 判断是通过事件通知[true]还是普通onResume[false]方式请求数据
    /**
     * Requests page 1 on becoming visible when nothing has loaded yet or when an event set
     * isRefresh while the fragment was hidden.
     */
    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // 非当面的fragment不请求数据
        // 只要还没有请求过数据
        if(!isVisible) return;
        // 或者是通过事件通知的要刷新列表
        if(listBean == null || isRefresh) {
            requestData("1");
        }
    }
    /**
     * Without this call the drawer stays null, and requestData does not close any drawer.
     */
    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }
    @Override
    public void onApiFailure(String href, String code, String message, Exception e) {
        super.onApiFailure(href, code, message, e);
        if(recyclerView == null) return;
        // 页面销毁了
        if("/m/oa/changeHouseEntry/approval/historyList".equals(href) || "/m/oa/shHouseFocusApply/approval/historyList".equals(href) ||
        "/m/oa/shHouseChangeStatus/approval/historyList".equals(href) ||
        "/m/om/shHouseVerify/approval/historyList".equals(href) ||
        "/m/oa/shHouseKeyuserChange/approval/historyList".equals(href) ||
        "/m/om/shHouseApply/approval/historyList".equals(href) ||
        "/m/om/HouseEntrust/approval/historyList".equals(href) ||
        "/m/act/task/getHistory".equals(href)) {
            recyclerView.reset();
            if("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }
    @Override
    public void onApiSuccess(String href, String json) {
        super.onApiSuccess(href, json);
        if(recyclerView == null) return;
        // 页面销毁了
        if("/m/oa/changeHouseEntry/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultShChangeHouseApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultShChangeHouseApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            // A non-empty list turns load-more on or off by hasMore. Page 1 replaces the rows and
            // scrolls to the top; later pages append. An empty or missing list clears rows and
            // count only on page 1, and always turns load-more off.
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/oa/shHouseFocusApply/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseFocusApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseFocusApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/oa/shHouseChangeStatus/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseStatusChangeApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseStatusChangeApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/om/shHouseVerify/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseAuthApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseAuthApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/oa/shHouseKeyuserChange/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseKeyOwnerApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseKeyOwnerApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/om/shHouseApply/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseValidApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseValidApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/om/HouseEntrust/approval/historyList".equals(href)) {
            recyclerView.reset();
            ResultHouseSaleDelegateApprovalHistoryListBean bean = GsonUtil.toBean(json, ResultHouseSaleDelegateApprovalHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if("/m/act/task/getHistory".equals(href)) {
            recyclerView.reset();
            TodoTaskHistoryListBean bean = GsonUtil.toBean(json, TodoTaskHistoryListBean.class);
            numHolder.setSize(bean);
            listBean = bean;
            // Here data is the list itself, so the checks and adapter calls use bean.getData()
            // directly instead of getData().getList().
            if(bean != null && bean.getData() != null && bean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData());
                }
            } else {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh(); numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
    /**
     * Returns the same object requestData fills, so filters the host sets on it apply to the next
     * request.
     */
    public RequestApprovalListBean getRequestBean() {
        return requestBean;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent messageEvent) {
        // Acts only when the event's tag equals the host activity's simple class name. When
        // hidden, isRefresh makes the next visibility change reload page 1.
        if(_activity.getClass().getSimpleName().equals(messageEvent.getTag())) {
            isRefresh = true;
            if(isVisible) {requestData("1");}
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent messageEvent) {
        // Acts on every such event, with no tag check. As above, a hidden fragment reloads page 1
        // once it becomes visible.
        isRefresh = true;
        if(isVisible) {requestData("1");}
    }
}
