/*
 * Shows a paged, filterable list of project records inside OhProjectListActivity2 and also answers
 * that activity's batch-share requests. Requests go through BusinessDao to the companyList
 * endpoint, and the answers come back in onApiSuccess and onApiFailure, which update the count
 * header and the adapter. The shared requestBean holds the filters and the current page, and
 * listBean holds the last page result. The ivBatchShare flag sends the next companyList response
 * to the activity instead of the list. onLayoutBefore must run before onLayoutAfter, and the first
 * load happens when the fragment first becomes visible.
 */
package com.cyleto.erp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.OhProjectDataListActivity;
import com.cyleto.erp.activity.OhProjectListActivity2;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhProjectDynamicListBean;
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhProjectDataListWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhProjectDataListFragment extends HeaderScrollFragment
        implements ConditionFilterHolder.ConditionFilterListener,BaseSelectContentHolder.OnSelectListener{
    @BindView(R.id.flNum) FrameLayout flNum;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    private OhProjectListActivity2 activity2;
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private BaseListBean listBean;
    private boolean isVisible,isRefresh,ivBatchShare;
    private DrawerLayout drawer;
    private RequestOhProjectDynamicListBean requestBean;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be an OhProjectListActivity2, or this cast throws
        // ClassCastException; the batch-share result is handed to it.
        activity2 = (OhProjectListActivity2) activity;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the RefreshAdapterEvent
        // subscriber only receives events during that span.
        EventBusUtil.register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override public void onLayoutBefore() {
        super.onLayoutBefore();
        // The request bean and dao are built before the views are laid out, because the loading
        // listener and every callback read them.
        requestBean = RequestOhProjectDynamicListBean.create();
        dao = new BusinessDao(_activity);
        // Registers this fragment as the dao's callback target, so results arrive in onApiSuccess
        // and onApiFailure.
        dao.addApiCallBack(this);
    }

    @Override protected int onLayoutId() {
        return R.layout.frag_oh_project_data_list;
    }

    /**
     * Returns the live bean rather than a copy, so filters set on it by a caller are sent with the
     * next requestData call.
     */
    public RequestOhProjectDynamicListBean getRequestBean(){
        return requestBean;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        //num holder
        numHolder = new ListNumHolder(_activity,flNum);
        // The %s in the tip is filled with the item count that setSize supplies.
        numHolder.setNumTip("共 %s 个项目");

        //recycler view
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,null,OhProjectDataListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response reports further pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                requestData("1");
            }

            @Override public void onLoadMore() {
                // Without a stored result that reports more pages, scrolling to the end does
                // nothing.
                if(listBean==null || !listBean.hasMore()){
                    return;
                }
                // The next page comes from the page last sent; for example, after page "2" this
                // requests "3".
                int pageNo = Func.toInt(requestBean.getPageNo());
                requestData(String.valueOf(pageNo+1));
            }
        });
    }

    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        //如果没有请求过，或者数据已经被重置（需要重新请求），则进行请求接口
        if(isVisible && (listBean==null || isRefresh)){
            requestData("1");
        }
    }
    /**
     * Builds a separate request that copies the current filters and asks for page 1 with size
     * pageNo × pageSize, so one response covers every row loaded so far; for example, page 3 at
     * size 20 asks for 60 rows. The flag sends the answer to the activity's fenpei instead of the
     * list.
     */
    public void getivBatchShareData(){
        RequestOhProjectDynamicListBean requestbean = new RequestOhProjectDynamicListBean();
        requestbean.setPageNo("1");
        // fetch everything loaded so far in a single page
        int size = Integer.valueOf(requestBean.getPageNo()).intValue()
                * Integer.valueOf(requestBean.getPageSize()).intValue();
        requestbean.setPageSize(String.valueOf(size));
        requestbean.setName(requestBean.getName());
        requestbean.setAscriptionAreaId(requestBean.getAscriptionAreaId());
        requestbean.setAscriptionArea(requestBean.getAscriptionArea());
        requestbean.setDeveloper(requestBean.getDeveloper());
        requestbean.setInitiateStatus(requestBean.getInitiateStatus());
        requestbean.setIsContainsChildOrg("false");
        // The flag must be set before the call, because the shared success and failure handlers
        // check it to route the response.
        ivBatchShare = true;
        dao.saleUnitCompanyList(requestbean);
    }
    public void requestData(String pageNo){
        // Clearing isRefresh here means a pending refresh is considered handled once any request
        // is sent.
        isRefresh = false;
        if(drawer!=null){
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // Once the filter is "false" it stays that way. Otherwise it becomes "true" only when the
        // user holds the child-org query permission; if not, it is left as it is.
        if("false".equals(requestBean.getIsContainsChildOrg())){
            //什么也不用做
        }else{
            if(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")){
                requestBean.setIsContainsChildOrg("true");
            }
        }
        // The page is stored before sending, because the callbacks compare it with "1" to decide
        // between replacing and appending.
        requestBean.setPageNo(pageNo);
        dao.saleUnitCompanyList(requestBean);
    }
    /**
     * The drawer is optional; when it has been given, each request closes its right-hand panel.
     */
    public void bindView(DrawerLayout drawer){
        this.drawer = drawer;
    }
    @Override public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // The view has already been torn down, so the response is dropped.
        if(recyclerView==null) return;

        if("/m/om/saleUnit/companyList".equals(url)){
            // A failed batch share only clears the flag and leaves the list untouched.
            if(ivBatchShare){
                ivBatchShare = false;
                return;
            }
            recyclerView.reset();
            // A failure on page 1 empties the count and the list; a failure on a later page keeps
            // the rows already loaded.
            if("1".equals(requestBean.getPageNo())){
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override public void onApiSuccess(String url, String content) {
        super.onApiSuccess(url, content);
        if(recyclerView==null){
            return;
        }
        if("/m/om/saleUnit/companyList".equals(url)){
            if(ivBatchShare){
                // The batch-share branch parses the response and hands it to the activity without
                // touching the list or listBean.
                ResultOhProjectDynamicListBean listBean = GsonUtil.toBean(content, ResultOhProjectDynamicListBean.class);
                //批量共享
                activity2.fenpei(listBean);
                ivBatchShare = false;
                return;
            }
            ResultOhProjectDynamicListBean listBean = GsonUtil.toBean(content, ResultOhProjectDynamicListBean.class);
            // Kept for onLoadMore's hasMore check and the first-show check in
            // onFragmentVisibleChange.
            this.listBean = listBean;
            //list size
            numHolder.setSize(listBean);

            // An empty or missing page clears everything on page 1 only, and in every case it
            // turns off load-more.
            if(listBean==null || null==listBean.getData() || null==listBean.getData().getList() || listBean.getData().getList().size()==0){
                if("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }

            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            // Page 1 replaces the rows and scrolls to the top; any other page is appended to the
            // end.
            if("1".equals(requestBean.getPageNo())){
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            }else{
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with OhProjectDataListActivity.tag cause a reload from page 1.
        if(OhProjectDataListActivity.tag.equals(event.getTag())){
            isRefresh = true;
            requestData("1");
        }
    }

    /**
     * The selection and filter callbacks have no effect on this fragment.
     */
    @Override public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {

    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override public void onFilter(String fistLevelTitle, String dictType, Label lable) {

    }

    /**
     * The recycler view is the view that HeaderScrollFragment treats as scrollable.
     */
    @Override public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Returns the adapter's row list, meaning the rows currently shown.
     */
    public List<Object> getData(){
        return adapter.getData();
    }

}
