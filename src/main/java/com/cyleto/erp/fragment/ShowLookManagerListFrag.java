/*
 * Shows a paged list of customer-look records, fetched through BusinessDao from one of three
 * endpoints chosen by listType. Pull-to-refresh reloads page 1. So does becoming visible with no
 * data loaded, as does a RefreshAdapterEvent with the activity's tag, while load-more asks for the
 * page after requestBean's current one. Only one list request is in flight at a time: a newer one
 * is parked in pendingPage and sent when the current reply or failure arrives, and that outdated
 * reply is then dropped. A page-1 reply replaces the rows and scrolls to the top; later pages are
 * appended.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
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
import com.cyleto.erp.activity.ShowLookManagerActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestShowLookListBean;
import com.cyleto.erp.bean.ResultShowLookListBean;
import com.cyleto.erp.bean.ViewShowLookManagerListOtherData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShowLookManagerListWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowLookManagerListFrag extends HeaderScrollFragment {

    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    private SimpleBaseRecyclerAdapter adapter;
    private String listType;
    private BusinessDao dao;
    private RequestShowLookListBean requestBean;
    /**
     * Last parsed list reply, possibly null; load-more does nothing while it is null or reports no
     * more pages.
     */
    private BaseListBean listBean;
    private ListNumHolder numHolder;
    /**
     * Last visibility reported by onFragmentVisibleChange; a refresh event reloads at once only
     * while visible.
     */
    private boolean isVisible;
    /**
     * Set by a refresh event so the next time the fragment becomes visible it reloads page 1;
     * every requestData call clears it.
     */
    private boolean isRefresh;
    private DrawerLayout drawer;
    private ViewShowLookManagerListOtherData otherData;
    /**
     * True from the moment a list request is sent until sendPendingRequest sees its reply or
     * failure.
     */
    private boolean isLoading;
    /**
     * Page of the latest request made while another was in flight; a newer one overwrites it, so
     * only the last waiting page is sent.
     */
    private String pendingPage;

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
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // Keeps a request bean already created by getRequestBean, so criteria set before the
        // layout is built survive.
        if (requestBean == null){
            requestBean = RequestShowLookListBean.create();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_show_look_manager_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity,flNum);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, ShowLookManagerListWrapper.class);
        otherData = new ViewShowLookManagerListOtherData();
        // Copied once here, so setListType must be called before this step for the wrapper data to
        // carry the type.
        otherData.setListType(listType);
        adapter.setOtherData(otherData);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a successful reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean == null || !listBean.hasMore()){
                    return;
                }
                // For example, with page "3" loaded this requests "4".
                requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });
    }

    public String getListType() {
        return StrOperateUtils.handleEmptyData(listType ,"");
    }

    public void setListType(String listType){
        this.listType = listType;
    }

    public void requestData(String page){
        isRefresh = false;
        if (drawer != null){
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // Only one list request is in flight; a newer one waits for the current reply.
        if (isLoading){
            pendingPage = page;
            return;
        }
        isLoading = true;
        // The page number is written only when the request is actually sent, so requestBean's page
        // matches the reply that comes back.
        requestBean.setPageNo(page);
        // Type "1" uses the om endpoint and copies the child-organisation flag into the wrapper
        // data; "2" uses the office endpoint; any other value, including null, uses the plain list
        // endpoint.
        if ("1".equals(listType)){
            otherData.setIsContainsChildOrg(requestBean.getIsContainsChildOrg());
            dao.saleCustomerLookOmList(requestBean);
        }else if ("2".equals(listType)){
            dao.saleCustomerLookOfficeList(requestBean);
        }else{
            dao.saleCustomerLookList(requestBean);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible){
            // Becoming visible loads page 1 only when nothing has loaded yet or a refresh event
            // arrived while hidden.
            if (listBean == null || isRefresh){
                requestData("1");
            }
        }
    }

    private static boolean isListApi(String api){
        return "/m/oa/saleCustomerLook/omList".equals(api) || "/m/oa/saleCustomerLook/list".equals(api)
                || "/m/oa/saleCustomerLook/officeList".equals(api);
    }

    /**
     * For list endpoints, clears the in-flight flag; if a request was parked, sends it and returns
     * true so the caller ignores the now outdated reply.
     */
    private boolean sendPendingRequest(String api){
        if (!isListApi(api)){
            return false;
        }
        isLoading = false;
        if (pendingPage == null){
            return false;
        }
        String page = pendingPage;
        pendingPage = null;
        requestData(page);
        return true;
    }

    public void binView(DrawerLayout drawer){
        this.drawer = drawer;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onApiFailure(String api, String errorCode, String msg, Exception e) {
        super.onApiFailure(api, errorCode, msg, e);
        if (sendPendingRequest(api)){
            return;
        }
        // The view field is null once the bindings are cleared, and a reply can still arrive after
        // that.
        if (recyclerView == null){
            return;
        }
        if (isListApi(api)){
            recyclerView.reset();
            // A failed first page empties the list and the count; a failed later page keeps the
            // rows already shown.
            if ("1".equals(requestBean.getPageNo())){
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String api, String json) {
        super.onApiSuccess(api, json);
        if (sendPendingRequest(api)){
            return;
        }
        if (recyclerView == null){
            return;
        }
        if (isListApi(api)){
            recyclerView.reset();
            ResultShowLookListBean bean = GsonUtil.toBean(json, ResultShowLookListBean.class);
            // The count is taken from the reply first and set to 0 below if page 1 comes back
            // empty.
            numHolder.setSize(bean);
            listBean = bean;
            if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0){
                // An empty later page leaves the existing rows and only disables load-more.
                if ("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }else{
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(requestBean.getPageNo())){
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                }else{
                    adapter.addData(bean.getData().getList());
                }
            }
        }
    }

    public RequestShowLookListBean getRequestBean() {
        // Creates the bean on demand so callers can set filter criteria before the layout step,
        // which then reuses it.
        if (requestBean == null){
            requestBean = RequestShowLookListBean.create();
        }
        return requestBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event){
        // Only events tagged for ShowLookManagerActivity trigger a reload.
        if (ShowLookManagerActivity.TAG.equals(event.getTag())){
            isRefresh = true;
            if (isVisible){
                requestData("1");
            }
        }
    }
}
