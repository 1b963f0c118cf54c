/*
 * Lists records from /m/oa/myApplyProcess/findPerson page by page, with pull-to-refresh and
 * load-more. onLayoutBefore creates the dao and registers for responses, and onLayoutAfter builds
 * the list and requests the first batch with checkflag "1". The scroll listener changes pageNo on
 * the shared requestBean before re-sending it. OnMessageResponse keeps the latest reply in
 * scheduleBean, which load-more reads to pick the next page, and it replaces or appends rows
 * according to the page number the server returned.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.adapter.BusinessScheduleAdapter;
import com.cyleto.erp.bean.BusinessScheduleBean;
import com.cyleto.erp.bean.RequestMyProcessBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务进度页面
 */
@Deprecated
public class BusinessScheduleActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessScheduleAdapter adapter;
    private BusinessDao dao;
    private RequestMyProcessBean requestBean;
    private BusinessScheduleBean scheduleBean;
    /**
     * Taken from the first response that has rows and kept afterwards; null until then.
     */
    private List<String> dict;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Set up before the layout so the first request in onLayoutAfter has a dao to go through.
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_business_schedule;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("最新进度",-1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setBgRes(R.mipmap.tab_lan);
        initRecyclerView();
        requestBean = RequestMyProcessBean.createRequestBean();
        requestBean.setCheckflag("1");
        dao.myApplyProcessFindPerson(requestBean);
    }

    private void initRecyclerView(){
        adapter = new BusinessScheduleAdapter(_activity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off, and the first response switches it on when more pages exist.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses requestBean with only the page reset, so checkflag stays "1".
                requestBean.setPageNo("1");
                dao.myApplyProcessFindPerson(requestBean);
            }

            @Override
            public void onLoadMore() {
                if(scheduleBean != null){
                    if (scheduleBean.hasMore()) {
                        // The next page comes from the last response, not from requestBean: a
                        // response for page 2 sends pageNo "3". Nothing is sent before the first
                        // response or when hasMore is false.
                        requestBean.setPageNo(String.valueOf(scheduleBean.getPaginated().getPageNumber()+1));
                        dao.myApplyProcessFindPerson(requestBean);
                    }
                }
            }
        });
    }

    /**
     * Returns the dictionary from the first response with rows, or null before one has arrived.
     */
    public List<String> getDict() {
        return dict;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if("/m/oa/myApplyProcess/findPerson".equals(url)){
            BusinessScheduleBean businessScheduleBean = GsonUtil.toBean(jo.toString(), BusinessScheduleBean.class);
            if (recyclerView != null) {
                // Ends any refresh or load-more in progress before the rows change.
                recyclerView.reset();
                if (businessScheduleBean != null) {
                    recyclerView.setLoadingMoreEnable(businessScheduleBean.hasMore());
                    scheduleBean = businessScheduleBean;
                    if (businessScheduleBean.getData() != null && businessScheduleBean.getData().getList().size() > 0) {
                        if (dict == null) {
                            dict = businessScheduleBean.getData().getDict();
                        }
                        // The page number returned with the response decides whether to replace the
                        // list and scroll to the top or to append.
                        if (businessScheduleBean.getPaginated().getPageNumber() == 1) {
                            adapter.setDataAndRefresh(businessScheduleBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(businessScheduleBean.getData().getList());
                        }
                    } else {
                        // An empty reply clears the list only for a first-page request with no
                        // more pages, so an empty later page leaves the loaded rows in place;
                        // load-more is turned off either way.
                        if(!businessScheduleBean.hasMore() && "1".equals(requestBean.getPageNo()) &&
                                (businessScheduleBean.getData() == null || businessScheduleBean.getData().getList().size() == 0)){
                            adapter.clearDataAndRefresh();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                }
            }
        }
    }
}
