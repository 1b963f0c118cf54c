/*
 * Shows a paged list of houses for the house-look record whose id arrives in the intent extra
 * "id". onLayoutBefore builds one request bean with fixed filters, and requestData stamps a page
 * number on it and calls shIntentionHouseLookList. The result comes back through onApiSuccess or
 * onApiFailure, matched by the endpoint path. Page "1" replaces the rows and scrolls to the top,
 * while later pages are appended. The current page lives in requestBean, and hasMore on the last
 * response decides whether load-more continues.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestSelectLookHouseListBean;
import com.cyleto.erp.bean.ResultShIntentionHouseLookListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectLookHouseListWrapper;

/**
 * 选择房源
 */
public class SelectLookHouseListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Reused for every request. Its page number is that of the latest request, and the callbacks
     * read it to choose between replacing and appending rows.
     */
    private RequestSelectLookHouseListBean requestBean;

    private String lookId;
    private ListNumHolder numHolder;
    /**
     * The last parsed response, which onLoadMore checks for hasMore. It is null before the first
     * success or when a response fails to parse.
     */
    private BaseListBean listBean;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        lookId = getIntentStr("id");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // These filters are set once and sent unchanged with every page.
        requestBean = RequestSelectLookHouseListBean.create();
        requestBean.setHouseLookId(lookId);
        requestBean.setIsHouseLock("isHouseLock");
        requestBean.setHouseStatus("1");
        requestBean.setHouseName("");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_look_house_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择房源", true, false);


        numHolder = new ListNumHolder(_activity, flNum);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectLookHouseListWrapper.class);

        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page comes from the last requested one, so page "2" requests "3".
                    // Nothing is sent when listBean is null or reports no more pages.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String page) {
        // The page number is written before the call, so the callbacks know which page the
        // response belongs to.
        requestBean.setPageNo(page);
        dao.shIntentionHouseLookList(requestBean);
    }

    @Override
    public void onApiFailure(String tag, String errorCode, String errorData, Exception e) {
        super.onApiFailure(tag, errorCode, errorData, e);
        if (recyclerView == null) {
            return;
        }
        if ("/m/oa/shIntention/houseLookList".equals(tag)) {
            recyclerView.reset();

            // A failure on the first page clears the rows and the count. A failure on a later page
            // keeps the shown rows and only stops further load-more.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shIntention/houseLookList".equals(url) && recyclerView != null) {
            recyclerView.reset();
            ResultShIntentionHouseLookListBean resData = GsonUtil.toBean(data, ResultShIntentionHouseLookListBean.class);
            // The count header is set from the raw response first and then overwritten with 0 when
            // the first page comes back empty.
            numHolder.setSize(resData);
            listBean = resData;
            if (resData == null || resData.getData() == null || resData.getData().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                // Load-more is enabled only while the response reports more pages.
                recyclerView.setLoadingMoreEnable(resData.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resData.getData());
                    // After a refresh the list returns to its first row.
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(resData.getData());
                }
            }
        }
    }


}
