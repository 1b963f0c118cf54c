/*
 * Shows company news items from the companyDynamicsType endpoint in a list that pages by load-more
 * only, since pull-to-refresh is turned off. The request object is created in onLayoutAfter with
 * type "3", and requestData stores the page on it before calling the dao. Becoming visible with
 * nothing loaded fetches page 1; onApiSuccess and onApiFailure then use the stored page number to
 * replace, append or clear the rows. Load-more is enabled only after a successful response that
 * reports more pages.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.NoticeNewsAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.CompanyNewsListBean;
import com.cyleto.erp.bean.RequestCompanyNewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

public class NoticeNewsFragment extends HeaderScrollFragment {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private NoticeNewsAdapter adapter;
    private BaseListBean listBean;
    private BusinessDao dao;
    private boolean isVisible;
    private RequestCompanyNewBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_notice_news;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        adapter = new NoticeNewsAdapter((SubBaseActivity) _activity);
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
                // Next page is one past the page last requested; for example "1" gives "2".
                // Nothing happens before the first response or when hasMore is false.
                if (listBean != null)
                    if (listBean.hasMore())
                        requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });

        // The request is created here, after the dao, so requestData depends on onLayoutAfter
        // having run.
        requestBean = RequestCompanyNewBean.create();
        requestBean.setType("3");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // listBean stays null until a response arrives, so each show retries until one succeeds.
        if (isVisible && listBean == null)
            requestData("1");
    }




    private void requestData(String pageNo) {
        requestBean.setPageNo(pageNo);
        dao.fileManagercompanyDynamicsType(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String errorMsg, Exception cause) {
        super.onApiFailure(url, errorCode, errorMsg, cause);
        if ("/m/oa/fileManager/companyDynamicsType".equals(url)) {
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
                // A failed first page resets listBean to null so the next visibility change
                // fetches page 1 again; a failed later page keeps the rows already shown.
                if ("1".equals(requestBean.getPageNo())) {
                    listBean = null;
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/fileManager/companyDynamicsType".equals(url)) {
            recyclerView.reset();
            CompanyNewsListBean bean = GsonUtil.toBean(data, CompanyNewsListBean.class);
            // Stored even when parsing yields null, which makes the next visibility change reload.
            this.listBean = bean;
            if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData());
                }
            } else {
                // An empty first page clears old rows; an empty later page only turns load-more
                // off.
                if ("1".equals(requestBean.getPageNo()))
                    adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
