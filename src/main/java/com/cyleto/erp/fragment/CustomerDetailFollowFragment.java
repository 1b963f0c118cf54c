/*
 * Shows a customer's follow-up records as a paged list on several customer detail screens. The
 * host activity type decides the request, the endpoint and the row wrapper: a recommend customer,
 * an internet customer or a sales customer. The first page loads the first time the fragment
 * becomes visible with nothing loaded, and load-more asks for the next page while the last reply
 * reports more. In onApiSuccess, page 1 replaces the rows, later pages append, and an empty or
 * unparsable page 1 clears the list. pageNo is set before each request and read when the reply
 * arrives, and EventBus events reload page 1.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.CustomerDetailActivity;
import com.cyleto.erp.activity.InternetCustomerDetailActivity;
import com.cyleto.erp.activity.RecommendCustomerDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.CustomerDetailFollowListBean;
import com.cyleto.erp.bean.FollowRecordListBean;
import com.cyleto.erp.bean.FollowRecordListRecommendBean;
import com.cyleto.erp.bean.RequestFollowRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshDetailEvent;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerDetailFollowRecommendWrapper;
import com.cyleto.erp.wrapper.CustomerDetailFollowWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailFollowFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private String itemId;
    private String type;
    /**
     * The last parsed reply, of whichever endpoint; null until a reply parses, which makes the
     * next visibility change load page 1 again.
     */
    private BaseListBean listBean;
    private RequestFollowRecordListBean requestBean;
    /**
     * Set by requestData before each request so the reply handlers can tell a first page from a
     * later one.
     */
    private String pageNo = "1";
    /**
     * Sent only with the internet-customer request; the other requests carry paging in
     * requestBean.
     */
    private String pageSize = "10";
    /**
     * Copied into requestBean only when that bean is first created, so it must be set before the
     * first request.
     */
    private String recommendCustomerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy keep the event subscription tied to
        // the fragment's lifetime.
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
        itemId = _activity.getIntent().getStringExtra("itemId");
        type = _activity.getIntent().getStringExtra("type");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_detail_follow;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        // The row wrapper depends on the host: recommend customers get their own wrapper, and all
        // other hosts share the default one.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity, null, _activity instanceof RecommendCustomerDetailActivity ?
                CustomerDetailFollowRecommendWrapper.class : CustomerDetailFollowWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity)_activity));
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a reply reports more pages; pull-to-refresh is disabled and
        // its callback does nothing.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // No reply parsed yet, so there is no hasMore flag to act on.
                if (listBean == null) {
                    return;
                }
                if (listBean.hasMore()) {
                    // Requests the page after the stored pageNo.
                    requestData(String.valueOf(Func.toInt(pageNo) + 1));
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // recyclerView is null until the view is bound; the load runs only when nothing has been
        // loaded, so showing the tab again does not reload it.
        if (isVisible && recyclerView != null) {
            if (listBean == null) {
                requestData("1");
            }
        }
    }

    public void setRecommendCustomerId(String recommendCustomerId) {
        this.recommendCustomerId = recommendCustomerId;
    }

    private void requestData(String page) {
        // Stored first, because the reply handlers and onApiFailure compare it with "1".
        pageNo = page;
        if (_activity instanceof RecommendCustomerDetailActivity) {
            // The bean is reused across pages, and only its page number changes on each call.
            if (requestBean == null) {
                requestBean = RequestFollowRecordListBean.create();
                requestBean.setRecommendCustomerId(recommendCustomerId);
            }
            requestBean.setPageNo(pageNo);
            dao.recCustomerAjaxList(requestBean);
        }else if (_activity instanceof InternetCustomerDetailActivity) {
            // A host of any other type sends no request.
            dao.csFollowHistoryAjaxList(itemId, pageNo, pageSize);
        } else if (_activity instanceof CustomerDetailActivity) {
            if (requestBean == null) {
                requestBean = RequestFollowRecordListBean.create();
            }
            requestBean.setPageNo(pageNo);
            // Type "2" sends flag "2" with the id on the nested customer; any other type sends
            // flag "1" with the id as saleCustomerId.
            if ("2".equals(type)) {
                requestBean.setFlag("2");
                requestBean.getCustomer().setFlag("2");
                requestBean.getCustomer().setId(itemId);
            } else {
                requestBean.setFlag("1");
                requestBean.setSaleCustomerId(itemId);
            }
            dao.demandFollowAjaxList(requestBean);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // For any of the three list URLs, the loading indicators stop and load-more is turned off;
        // only a failed first page clears the rows, so a failed later page keeps what is shown.
        if ("/m/oa/csFollowHistory/ajaxList".equals(url) || "/m/oa/recCustomer/ajaxList".equals(url) || "/m/om/demandFollow/ajaxList".equals(url)) {
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            if ("1".equals(pageNo)) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/csFollowHistory/ajaxList".equals(url)) {
            //互联网-查看当前用户的跟进记录列表
            if (recyclerView != null) {
                recyclerView.reset();
            }
            CustomerDetailFollowListBean listBean = GsonUtil.toBean(data, CustomerDetailFollowListBean.class);
            // An unparsable reply leaves the previous listBean in place here, unlike the other two
            // branches, which store null.
            if (listBean != null) {
                this.listBean = listBean;
                if (recyclerView != null) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                }
                // A non-empty page 1 replaces the rows and scrolls to the top, later pages append,
                // and the method returns early.
                if (listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                    if ("1".equals(pageNo)) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setDataAndRefresh(listBean.getData().getList());
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                    return;
                }
            }
            // Reached when the reply is unparsable or has no rows: page 1 is cleared, and
            // load-more is turned off for any page.
            if ("1".equals(pageNo)) {
                adapter.clearDataAndRefresh();
            }
            if (recyclerView != null) {
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/oa/recCustomer/ajaxList".equals(url)) {
            recyclerView.reset();
            FollowRecordListRecommendBean listBean = GsonUtil.toBean(data, FollowRecordListRecommendBean.class);
            this.listBean = listBean;
            // An empty or unparsable reply clears only a first page; a later page keeps its rows,
            // and load-more is turned off.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                //处理最后一页无数据的情况
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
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
        } else if ("/m/om/demandFollow/ajaxList".equals(url)) {
            recyclerView.reset();
            FollowRecordListBean listBean = GsonUtil.toBean(data, FollowRecordListBean.class);
            this.listBean = listBean;
            // Same handling as the recommend branch, using the sales follow-up bean.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                //处理最后一页无数据的情况
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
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
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Page 1 reloads when the tag is this fragment's simple class name, the follow submit
        // screen's TAG or the internet customer activity's simple name.
        if (getClass().getSimpleName().equals(event.getTag()) || SubmitFollowActivity.TAG.equals(event.getTag()) || InternetCustomerDetailActivity.class.getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDetailEvent event) {
        // Only the follow submit screen's tag triggers a reload here.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            requestData("1");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
