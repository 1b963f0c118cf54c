/*
 * Shows a paged list of follow records for one recommended customer, filtered to customer status
 * 7, inside a HeaderScrollFragment. The first page loads the first time the fragment becomes
 * visible with its view bound, and later pages load through the load-more listener. requestData
 * records the page number and sends the request. onApiSuccess replaces the list for page 1 or
 * appends to it, and uses the response's hasMore to switch load-more on or off.
 * setRecommendCustomerId must be called before the first request, because the request bean
 * captures the id once.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.FollowRecordListRecommendBean;
import com.cyleto.erp.bean.RequestFollowRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;
import com.cyleto.erp.wrapper.RecommendCustomerDetailReturnWrapper;

public class RecommendCustomerDetailReturnFragment extends HeaderScrollFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessDao dao;
    private RequestFollowRecordListBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Set by requestData before each request and read by the failure handler to decide whether to
     * clear the list.
     */
    private String pageNo = "1";
    /**
     * Last parsed response, or null if none has been parsed; while it is null, each visibility
     * change requests page 1 again.
     */
    private BaseListBean listBean;
    private String itemId;
    private String recommendCustomerId;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        itemId = _activity.getIntent().getStringExtra("itemId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_recommend_customer_detail_return;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, RecommendCustomerDetailReturnWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // For example, after page 2 reports more rows, the next scroll requests page 3.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(pageNo) + 1));
                }
            }
        });
    }

    /**
     * The recyclerView check skips calls that arrive before the view is bound.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && recyclerView != null) {
            if (listBean == null) {
                requestData("1");
            }

        }
    }

    private void requestData(String no) {
        pageNo = no;
        if (requestBean == null) {
            // Created only once, so the customer id and status set here hold for every later page;
            // only the page number changes.
            requestBean = RequestFollowRecordListBean.create();
            requestBean.setRecommendCustomerId(recommendCustomerId);
            requestBean.setCustomerStatus("7");
        }
        requestBean.setPageNo(no);
        dao.recCustomerAjaxList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/recCustomer/ajaxList".equals(url)) {
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A failed first page clears the old rows, while a failed later page keeps the rows
            // already shown.
            if ("1".equals(pageNo)) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/recCustomer/ajaxList".equals(url)) {
            recyclerView.reset();
            FollowRecordListRecommendBean bean = GsonUtil.toBean(data, FollowRecordListRecommendBean.class);
            listBean = bean;
            // An empty or missing list counts as the end: page 1 is cleared and load-more is
            // turned off.
            if (bean != null && bean.getData()!=null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void setRecommendCustomerId(String recommendCustomerId) {
        this.recommendCustomerId=recommendCustomerId;
    }
}
