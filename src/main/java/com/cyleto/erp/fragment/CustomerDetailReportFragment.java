/*
 * Shows one customer's list of records fetched from the reportAndHouseLookList endpoint in a
 * recycler view that does not page. The host sets the customer through setUserBean, and
 * onLayoutBefore creates the DAO and registers this fragment for its results. onLayoutAfter builds
 * the adapter, the first visible change sends the request, and onApiSuccess or onApiFailure then
 * fill or clear the adapter. Pull-to-refresh and load-more are both off, so the whole list comes
 * from a single request.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestPkbUserBean;
import com.cyleto.erp.bean.ResultShowLookListPkbBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerDetailReportWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

public class CustomerDetailReportFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView         recyclerView;
    private RequestPkbUserBean userBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private BaseListBean listBean;


    @Override
    public void onLayoutBefore()
    {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registering makes the DAO's results arrive in onApiSuccess and onApiFailure below, which
        // filter them by URL.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.frag_customer_detail_report;
    }

    @Override
    public void onLayoutAfter()
    {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The adapter starts with no data and renders each row with CustomerDetailReportWrapper;
        // an empty-state wrapper is attached for when no rows are present.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
                                                CustomerDetailReportWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        // Both listener bodies are empty because refresh and load-more are switched off just
        // above.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {

            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible)
    {
        super.onFragmentVisibleChange(isVisible);
        // recyclerView is null until the views are bound, so a visibility change that arrives
        // before layout sends nothing.
        if (isVisible && recyclerView != null && listBean == null)
        {
            requestData();
        }
    }

    private void requestData()
    {
        // Without a customer set through setUserBean no request is made and the list stays empty.
        // The show-look page calls the same endpoint with a different fixed third argument.
        if (userBean != null)
        {
            dao.saleCustomerReportAndHouseLookList(userBean.getMemberId(), userBean.getMobile(), "baobei");
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e)
    {
        super.onApiFailure(url, errorCode, tip, e);
        // Only this endpoint's failures are handled here. A failure resets the list's loading
        // state and drops any rows already shown.
        if ("/m/oa/saleCustomer/reportAndHouseLookList".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data)
    {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomer/reportAndHouseLookList".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A null parse result and a missing list both clear the adapter, so rows from an
            // earlier response never remain.
            ResultShowLookListPkbBean listPkbBean = GsonUtil.toBean(data, ResultShowLookListPkbBean.class);
            if (listPkbBean != null && listPkbBean.getReportAndHouseLookList() != null)
            {
                adapter.setDataAndRefresh(listPkbBean.getReportAndHouseLookList());
            }
            else
            {
                adapter.clearDataAndRefresh();
            }
        }
    }

    public void setUserBean(RequestPkbUserBean userBean)
    {
        this.userBean = userBean;
    }

    @Override
    public View getScrollableView()
    {
        return recyclerView;
    }
}
