/*
 * Shows a paged list of visit registrations for the item whose id the host activity passed as the
 * "itemId" extra. BusinessDao is created before layout and reports back through onApiSuccess and
 * onApiFailure, which act only on the visit-registration list URL. The first page is requested the
 * first time the fragment becomes visible with its views bound, and later pages come from the
 * recycler view's load-more callback. pageNo records the page of the request in flight, so the
 * result handlers know whether to replace the list (page "1") or append to it.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorBrandDataBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerDetailVisitRecordWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

public class CustomerDetailVisitRecordFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;


    private BusinessDao dao;
    private String itemId;
    /**
     * Page of the latest request as a string; requestData sets it before the call so the callbacks
     * can compare it with "1".
     */
    private String pageNo = "1";
    /**
     * Last parsed response; it stays null until a success arrives, and that null is what triggers
     * the first load on visibility.
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // Read once here; if the extra is absent, itemId stays null and is passed to the request
        // unchanged.
        itemId = _activity.getIntent().getStringExtra("itemId");

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_detail_visit_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);

        // Created with no data; rows render through CustomerDetailVisitRecordWrapper, and the
        // empty wrapper covers the zero-row case.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, CustomerDetailVisitRecordWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);

        // Both gestures start disabled; load-more is switched on only by a successful response
        // whose hasMore() is true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is derived from the last requested one: with pageNo "2",
                    // Func.toInt gives 2 and page "3" is requested.
                    int pager = Func.toInt(pageNo) + 1;
                    requestData(String.valueOf(pager));
                }
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible && recyclerView != null) {
            // Loads only while nothing has been parsed, so returning to the tab does not refetch;
            // a failed first load leaves listBean null and retries on the next show.
            if (listBean == null) {
                requestData("1");
            }
        }

    }

    private void requestData(String page) {
        pageNo = page;
        dao.visitRegistration(pageNo, itemId);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/visitRegistration/list".equals(url)) {
            if (recyclerView != null) {
                // reset ends the loading-footer state, and load-more is disabled so a failed page
                // is not requested again by scrolling.
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }

            // Only a failed first page empties the list; a failed later page keeps the rows
            // already shown.
            if ("1".equals(pageNo)) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if ("/m/oa/visitRegistration/list".equals(url)) {
            recyclerView.reset();
            VisitorBrandDataBean listBean = GsonUtil.toBean(data, VisitorBrandDataBean.class);
            // Stored even when empty, so a successful but empty answer still counts as loaded for
            // onFragmentVisibleChange.
            this.listBean = listBean;
            if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                if ("1".equals(pageNo)) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {

                // Example: page 1 returns rows with hasMore() true, so the list is replaced and
                // scrolled to the top, and load-more stays on until a page reports no more.
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(pageNo)) {
                    adapter.setDataAndRefresh(listBean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData());
                }

            }
        }
    }

	@Override
	public View getScrollableView() {
		// recyclerView is null until the views are bound, so callers can receive null here.
		return recyclerView;
	}
}
