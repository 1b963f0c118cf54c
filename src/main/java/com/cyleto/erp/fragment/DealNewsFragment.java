/*
 * Shows a paged list of company news of type "4" through DealNewsAdapter. The request bean is
 * created after layout, and its page number also records the page in flight: requestData sets it
 * before calling BusinessDao, and the result handlers compare it with "1" to decide between
 * replacing and appending. The first page loads the first time the fragment becomes visible,
 * refresh reloads page 1, and load-more asks for the next page while the last response reports
 * more.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DealNewsAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.CompanyNewsListBean;
import com.cyleto.erp.bean.RequestCompanyNewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

public class DealNewsFragment extends HeaderScrollFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessDao dao;
    private DealNewsAdapter adapter;
    private RequestCompanyNewBean requestBean;
    private BaseListBean listBean;
    private boolean isVisible;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_deal_news;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);


    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        adapter = new DealNewsAdapter((SubBaseActivity) _activity);
        // Both gestures start off; a successful page re-enables load-more according to hasMore().
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which replaces the list on success.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Example: after page "2" loaded with more to come, Func.toInt gives 2 and
                    // page "3" is requested.
                    int pager = Func.toInt(requestBean.getPageNo()) + 1;
                    requestData(String.valueOf(pager));
                }
            }
        });

        // requestData reads this bean, so requests depend on onLayoutAfter having run first.
        requestBean = RequestCompanyNewBean.create();
        requestBean.setType("4");

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            // Loads only while no response is held, so reappearing does not refetch.
            if (listBean == null) {
                requestData("1");
            }
        }
    }

    private void requestData(String page) {
        requestBean.setPageNo(page);
        dao.fileManagercompanyDynamicsType(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/fileManager/companyDynamicsType".equals(url) && recyclerView != null) {
            recyclerView.reset();
            recyclerView.setLoadingMoreEnable(false);
            if ("1".equals(requestBean.getPageNo())) {
                // Clearing listBean on a failed first page makes the next visibility change
                // request page 1 again.
                this.listBean = null;
                adapter.clearDataAndRefresh();
            }

            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if (recyclerView != null && "/m/oa/fileManager/companyDynamicsType".equals(url)) {
            recyclerView.reset();
            CompanyNewsListBean listBean = GsonUtil.toBean(data, CompanyNewsListBean.class);
            // Kept even when empty, so an empty successful answer is not fetched again on the next
            // show.
            this.listBean = listBean;
            if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }

                recyclerView.setLoadingMoreEnable(false);
            } else {

                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData());
                    // A fresh first page is scrolled to the top, while later pages are appended
                    // below the current position.
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData());
                }

            }
        }
    }

	@Override
	public View getScrollableView() {
		// Null until the views are bound.
		return recyclerView;
	}
}
