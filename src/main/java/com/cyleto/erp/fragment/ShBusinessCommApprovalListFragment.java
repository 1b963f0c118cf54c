/*
 * Shows one paged list of approval items whose kind is read from the hosting activity's intent,
 * with pull-to-refresh and load-more. The kind picks both the row wrapper class given to the
 * adapter and the BusinessDao request that is sent. Results come back through onApiSuccess or
 * onApiFailure, matched by request path. requestBean is shared state: requestData writes the page
 * number into it, and the response handlers read it back to decide whether to replace the list
 * (page "1") or append to it. The first load happens when the fragment becomes visible; refresh
 * events either reload at once or, while the fragment is hidden, set isRefresh so the next
 * visibility change reloads.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyleto.erp.bean.ResultHouseAuthApprovalListBean;
import com.cyleto.erp.bean.ResultHouseFocusApprovalListBean;
import com.cyleto.erp.bean.ResultHouseKeyOwnerApprovalListBean;
import com.cyleto.erp.bean.ResultHouseSaleDelegateApprovalListBean;
import com.cyleto.erp.bean.ResultHouseStatusChangeApprovalListBean;
import com.cyleto.erp.bean.ResultHouseValidApprovalListBean;
import com.cyleto.erp.bean.ResultShChangeHouseApprovalListBean;
import com.cyleto.erp.bean.TodoTaskListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomizeEmptyWrapper;
import com.cyleto.erp.wrapper.ShChangeHouseApprovalListWrapper;
import com.cyleto.erp.wrapper.ShChangeHouseStatusApprovalListWrapper;
import com.cyleto.erp.wrapper.ShHouseAuthApprovalListWrapper;
import com.cyleto.erp.wrapper.ShHouseFocusApprovalListWrapper;
import com.cyleto.erp.wrapper.ShHouseKeyOwnerApprovalListWrapper;
import com.cyleto.erp.wrapper.ShHouseSaleDelegateApprovalListWrapper;
import com.cyleto.erp.wrapper.ShHouseValidApprovalListWrapper;
import com.cyleto.erp.wrapper.ShProcessApprovalListWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShBusinessCommApprovalListFragment extends BaseFragment {
    /**
     * Container handed to ListNumHolder, which shows the result count for the list.
     */
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Sends every list request; addApiCallBack registers this fragment, so results arrive in
     * onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Reused for every request, so its page number is always the last page asked for, and the
     * response handlers read it back. getRequestBean returns this same instance.
     */
    private RequestApprovalListBean requestBean;
    /**
     * Last parsed response of whichever list kind is shown, or null before the first success.
     * onLoadMore reads its hasMore, and a null value makes the next visibility change load page 1.
     */
    private BaseListBean listBean;
    /* 控制审批列表类型 */
    private int type;
    /**
     * Optional drawer set through binView and closed at the start of each request.
     */
    private DrawerLayout drawer;
    private ListNumHolder numHolder;

    /**
     * isVisible mirrors the last visibility callback. isRefresh records a refresh event that has
     * not been served yet, and the next requestData clears it.
     */
    private boolean isVisible, isRefresh;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_business_comm_approval_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so refresh events also arrive
        // while the fragment is hidden.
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
        // Must exist before requestData first runs; the DAO reports its results back to this
        // fragment through the callback added on the next line.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestApprovalListBean.create();

        // A missing intent extra falls back to shChangeHouse. getWrapper and requestData both
        // switch on this value.
        type = _activity.getIntent().getIntExtra("intExtra", ShBusinessApprovalType.shChangeHouse);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        numHolder = new ListNumHolder(_activity, flNum);

        // Starts with no data. The wrapper class chosen from type builds each row, and
        // setOtherData also hands type to the adapter.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper(type));
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(type);

        // Empty-state view shown when the adapter has no rows: two opaque ARGB backgrounds, with
        // 10 dp of horizontal padding converted to pixels.
        CustomizeEmptyWrapper emptyWrapper = new CustomizeEmptyWrapper((SubBaseActivity) _activity);
        emptyWrapper.setFirstBg(0xFFF2F2F2);
        emptyWrapper.setSecondBg(0xFFFFFFFF);
        emptyWrapper.setRootPadding(TDevice.dpToPixel(10), 0, TDevice.dpToPixel(10), 0);
        adapter.setEmptyWrapper(emptyWrapper);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off. Each success turns it on only when the response's hasMore is true,
        // and any failure or empty page turns it off again.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page "1", which makes the success handler replace
                // the rows instead of appending.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Skips the request when nothing has loaded yet or the last page said there is no
                // more. The next page is the stored page plus one, so "2" becomes "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
    }

    @NonNull
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class<? extends BaseRecyclerViewWrapper> wrapper;
        switch (type) {
            case ShBusinessApprovalType.shChangeHouse:
                wrapper = ShChangeHouseApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.houseFocus:
                wrapper = ShHouseFocusApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.houseStatusChange:
                wrapper = ShChangeHouseStatusApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.houseAuth:
                wrapper = ShHouseAuthApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.keyOwner:
                wrapper = ShHouseKeyOwnerApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.houseValid:
                wrapper = ShHouseValidApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.saleDelegate:
                wrapper = ShHouseSaleDelegateApprovalListWrapper.class;
                break;
            case ShBusinessApprovalType.shProcess:
                wrapper = ShProcessApprovalListWrapper.class;
                break;
            default:
                wrapper = ShChangeHouseApprovalListWrapper.class;
                break;
        }
        return wrapper;
    }

    /**
     * Loads one page for the current kind. It clears isRefresh and closes the drawer first. It
     * then stores page in requestBean before the DAO call, because the response handlers compare
     * that stored page with "1" to choose between replacing and appending.
     */
    public void requestData(String page) {
        isRefresh = false;
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        switch (type) {
            case ShBusinessApprovalType.houseFocus:
                dao.shHouseFocusApplyApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.houseStatusChange:
                dao.shHouseChangeStatusApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.houseAuth:
                dao.shHouseVerifyApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.keyOwner:
                dao.shHouseKeyuserChangeApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.houseValid:
                dao.shHouseApplyApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.saleDelegate:
                dao.houseEntrustApprovalList(requestBean);
                break;
            case ShBusinessApprovalType.shProcess:
                // Only this kind sets the process definition key. Because requestBean is reused,
                // the key stays on the bean for every later request.
                requestBean.setProcDefKey("sh_deal_process");
                dao.taskTodoTask(requestBean);
                break;
            default:
                // Unknown kinds take this branch, the same as shChangeHouse.
                dao.changeHouseEntryApprovalList(requestBean);
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    /**
     * Stores the drawer that requestData closes. Passing null stops that.
     */
    public void binView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // recyclerView becomes null once the view binding is cleared, so callbacks that arrive
        // after that are ignored.
        if (recyclerView != null) {
            if ("/m/oa/changeHouseEntry/approval/list".equals(url)
                    || "/m/oa/shHouseFocusApply/approval/list".equals(url)
                    || "/m/oa/shHouseChangeStatus/approval/list".equals(url)
                    || "/m/om/shHouseVerify/approval/list".equals(url)
                    || "/m/oa/shHouseKeyuserChange/approval/list".equals(url)
                    || "/m/act/task/todoTask".equals(url)
                    || "/m/om/shHouseApply/approval/list".equals(url)
                    || "/m/om/HouseEntrust/approval/list".equals(url)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            if ("/m/oa/changeHouseEntry/approval/list".equals(url)) {
                recyclerView.reset();
                ResultShChangeHouseApprovalListBean listBean = GsonUtil.toBean(data, ResultShChangeHouseApprovalListBean.class);
                // The count is set from the bean first, then forced to 0 below when page 1 comes
                // back empty.
                numHolder.setSize(listBean);
                // Stored even when parsing gave null. In that case onLoadMore does nothing, and
                // the next visibility change reloads page 1.
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    // An empty later page leaves the rows loaded earlier in place.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        // Returns to the top only after a full replace, not after an append.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/shHouseFocusApply/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseFocusApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseFocusApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/shHouseChangeStatus/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseStatusChangeApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseStatusChangeApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/shHouseVerify/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseAuthApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseAuthApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/oa/shHouseKeyuserChange/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseKeyOwnerApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseKeyOwnerApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/shHouseApply/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseValidApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseValidApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/om/HouseEntrust/approval/list".equals(url)) {
                recyclerView.reset();
                ResultHouseSaleDelegateApprovalListBean listBean = GsonUtil.toBean(data, ResultHouseSaleDelegateApprovalListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            } else if ("/m/act/task/todoTask".equals(url)) {
                recyclerView.reset();
                TodoTaskListBean listBean = GsonUtil.toBean(data, TodoTaskListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData());
                    }
                }
            }
        }
    }

    /**
     * Returns the live shared request bean, so changes made to it apply to the next requestData
     * call.
     */
    public RequestApprovalListBean getRequestBean() {
        return requestBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (_activity.getClass().getSimpleName().equals(event.getTag())) {
            isRefresh = true;
            if (isVisible)
                requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        isRefresh = true;
        if (isVisible)
            requestData("1");
    }
}
