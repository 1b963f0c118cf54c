/*
 * Shows a paged list of company news items of type "1" inside a header-scroll fragment. The data
 * access object is created before layout, and the adapter and request bean after it. The first
 * time the fragment becomes visible it asks for page 1. Each answer from the dynamics-type
 * endpoint either replaces the list (page 1) or appends to it (later pages), and load-more stays
 * on only while the last answer reports more pages. The page number in requestBean is shared state
 * that the response handlers read to choose between replacing and appending.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.InstitutionNewsAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.CompanyNewsListBean;
import com.cyleto.erp.bean.RequestCompanyNewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

public class InstitutionNewsFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private InstitutionNewsAdapter adapter;
    /**
     * Last parsed response; null means nothing usable is loaded, which makes the next visibility
     * change fetch page 1 again.
     */
    private BaseListBean listBean;
    private RequestCompanyNewBean requestBean;
    private boolean isVisible;
    private BusinessDao dao;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Registering this fragment as the callback is what routes onApiSuccess and onApiFailure
        // here.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_institution_news;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        adapter = new InstitutionNewsAdapter((SubBaseActivity) _activity);
        // Pull-refresh and load-more both start off; only a successful response with more pages
        // turns load-more on.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is one past the last requested page, so pageNo "2" leads to a
                // request for "3"; nothing is asked when no response is held or it has no more.
                if (listBean != null && listBean.hasMore())
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });

        requestBean = RequestCompanyNewBean.create();
        requestBean.setType("1");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Fetches only when nothing has loaded yet, so coming back to this fragment keeps the
        // current list.
        if (isVisible && listBean == null)
            requestData("1");
    }

    private void requestData(String page) {
        requestBean.setPageNo(page);
        dao.fileManagercompanyDynamicsType(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // recyclerView is null once the views are unbound, so an answer that arrives late is
        // ignored.
        if ("/m/oa/fileManager/companyDynamicsType".equals(url) && recyclerView != null) {
            recyclerView.reset();
            recyclerView.setLoadingMoreEnable(false);
            // Only a failed first page empties the list and forgets listBean; a failed later page
            // keeps what is already shown.
            if ("1".equals(requestBean.getPageNo())) {
                listBean = null;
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
            // Stored even when null, so an empty or unreadable answer lets the next visibility
            // change try again.
            this.listBean = listBean;
            if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                if ("1".equals(requestBean.getPageNo()))
                    adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
                return;
            }

            recyclerView.setLoadingMoreEnable(listBean.hasMore());

            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData());
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
