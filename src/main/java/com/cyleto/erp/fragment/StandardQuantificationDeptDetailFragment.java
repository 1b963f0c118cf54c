/*
 * Lists standard-quantification team and office details in a pull-to-refresh list. onLayoutBefore
 * turns the fragment arguments into one shared request bean and registers the fragment with
 * BusinessDao. onLayoutAfter sets up the date-range header and the adapter. Page 1 is requested
 * the first time the fragment turns visible and again on each refresh. Replies arrive in
 * onApiSuccess and onApiFailure, which match the two endpoint paths and read the request's page
 * number to decide between replacing and appending rows.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestOfficeBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.ResultShQuantificationDeptDetailsBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.StandardQuantificationDeptDetailWrapper;
import com.quick.core.util.common.DateUtil;

/**
 * 标准量化（部门信息--团队详情）Fragment
 */
public class StandardQuantificationDeptDetailFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvDateRange) TextView tvDateRange;
    private SimpleBaseRecyclerAdapter adapter;
    private String type;
    /**
     * Makes requestData call the sale endpoint instead of the sh endpoint.
     */
    private boolean isOh;
    private RequestShQuantificationTeamDetailsBean bundleBean;
    private BusinessDao dao;
    /**
     * Last parsed reply; it stays null until a reply parses, which drives the first load and the
     * hasMore check.
     */
    private BaseListBean listBean;
    private RequestShQuantificationTeamDetailsBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // getArguments() must be non-null here; type defaults to '1'.
        type=getArguments().getString("type","1");
        bundleBean=(RequestShQuantificationTeamDetailsBean)getArguments().getSerializable("serializableExtra");
        isOh=getArguments().getBoolean("booleanKey");
        requestBean= RequestShQuantificationTeamDetailsBean.create();
        requestBean.setType(type);
        requestBean.setOh(isOh);
        // Without a bundle, the query date is the current time. With one, its date and each of its
        // offices are copied into requestBean's own list.
        if(bundleBean==null){
            requestBean.setQfDate(DateUtil.convertDate(System.currentTimeMillis(),DateUtil.yyyyMMddHHmmss));
        }else{
            requestBean.setQfDate(bundleBean.getQfDate());
            if(bundleBean.getOfficeList()!=null){
                for(RequestOfficeBean bean:bundleBean.getOfficeList()){
                    requestBean.getOfficeList().add(bean);
                }
            }
        }
        dao=new BusinessDao(_activity);
        // Registers for dao callbacks, so the two API handlers below receive the replies.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_standard_quantification_dept_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        //注意这是部门信息
        UIUtils.setVisibility("1".equals(type)?View.GONE:View.VISIBLE,tvDateRange);
        long qfDate=DateUtil.convertTimeToLong(requestBean.getQfDate(),DateUtil.yyyyMMddHHmmss);
        if("2".equals(type)){
            tvDateRange.setText(handleData(DateUtil.getCurrentWeekFirstDay(qfDate)).concat("-").concat(handleData(DateUtil.getCurrentWeekLastDay(qfDate))));
        }else if("3".equals(type)){
            tvDateRange.setText(handleData(DateUtil.getCurrentMonthFirstDay(qfDate)).concat("-").concat(handleData(DateUtil.getCurrentMonthLastDay(qfDate))));
        }
        // The adapter is given the same requestBean through setOtherData.
        adapter=new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity,null, StandardQuantificationDeptDetailWrapper.class);
        adapter.setOtherData(requestBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more stays off until a reply reports further pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current page number plus one, requested only if the last
                // reply had more.
                if(listBean!=null&&listBean.hasMore()){
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo())+1));
                }
            }
        });
    }

    public String handleData(String value){
        // Dashes become slashes, so a range joined with '-' in onLayoutAfter keeps a single
        // separator.
        return StrOperateUtils.handleEmptyData(value,"").replace("-","/");
    }

    //注意区分是否是懒加载，是否与ViewPager组合使用
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // A null listBean means no reply has parsed yet, so this loads on first show and retries
        // on later shows until one does.
        if(isVisible&&listBean==null){
            requestData("1");
        }
    }

    public void requestData(String pageNo){
        // pageNo is stored in the shared request, and the reply handlers read it back to tell
        // which page they received.
        requestBean.setPageNo(pageNo);
        if(isOh){
            dao.saleQuantificationOfficeDetails(requestBean);
        }else{
            dao.shQuantificationOfficeDetails(requestBean);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String errorMsg, Exception e) {
        super.onApiFailure(url, errorCode, errorMsg, e);
        // Only the two detail endpoints are handled, and only while the views are bound. A failed
        // first page empties the list, while a failed later page keeps the rows already loaded.
        if(recyclerView!=null&&("/m/om/shQuantification/officeDetails".equals(url)||"/m/om/saleQuantification/officeDetails".equals(url))){
            recyclerView.reset();
            if("1".equals(requestBean.getPageNo())){
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String resultStr) {
        super.onApiSuccess(url, resultStr);
        if(recyclerView!=null&&("/m/om/shQuantification/officeDetails".equals(url)||"/m/om/saleQuantification/officeDetails".equals(url))){
            recyclerView.reset();
            ResultShQuantificationDeptDetailsBean bean= GsonUtil.toBean(resultStr, ResultShQuantificationDeptDetailsBean.class);
            listBean=bean;
            // An empty or unparsable reply turns loading-more off and clears the list only when
            // page 1 was requested.
            if(bean==null||bean.getData()==null||bean.getData().size()==0){
                recyclerView.setLoadingMoreEnable(false);
                if("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                }
            }else{
                // Page 1 replaces the rows and scrolls to the top; later pages are appended.
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if("1".equals(requestBean.getPageNo())){
                    adapter.setDataAndRefresh(bean.getData());
                    recyclerView.smoothScrollToPosition(0);
                }else{
                    adapter.addData(bean.getData());
                }
            }
        }
    }

    /**
     * Returns the same object held by the adapter, so changes through either reference show in
     * both.
     */
    public RequestShQuantificationTeamDetailsBean getRequestBean() {
        return requestBean;
    }
}
