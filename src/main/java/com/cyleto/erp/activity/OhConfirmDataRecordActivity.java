/*
 * Shows a paged list of sale confirmation records that BusinessDao fetches from
 * "/m/ds/saleConfirmRecord/list". requestBean holds the filters and page number. Pull-to-refresh
 * resets it to page "1", load-more asks for the page after the last response's page number, and a
 * SearchOhConfirmDataRecordEvent replaces it and reloads from page "1". onApiSuccess replaces the
 * adapter data for page "1" and appends it otherwise, updates the total-count label, and enables
 * load-more only while the response reports more pages. The activity registers with the event bus
 * in onCreate and unregisters in onDestroy.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.OhConfirmDataRecordBean;
import com.cyleto.erp.bean.RequestSaleConfirmRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SearchOhConfirmDataRecordEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhConfirmDataRecordWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认记录
 *
 * @Package com.cyleto.erp.activity
 * @Description: 确认记录
 */
@Deprecated
public class OhConfirmDataRecordActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvNum)
    TextView tvNum;

    private BusinessDao dao;

    /**
     * Current filters and page number; its page number at response time decides whether
     * onApiSuccess replaces or appends rows.
     */
    private RequestSaleConfirmRecordListBean requestBean;
    /**
     * Last parsed response, which onLoadMore uses to work out the next page; it is kept even when
     * its data list is empty.
     */
    private OhConfirmDataRecordBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onEventMainThread would never receive search events; the
        // matching unregister is in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // dao and requestBean are built here because onLayoutAfter and its listeners use both, and
        // this activity receives the dao's results through onApiSuccess and onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestSaleConfirmRecordListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_confirm_data_record;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("确认记录",Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search screen gets the current request bean; onEventMainThread later
                        // replaces that bean with the one carried by the event.
                        UIHelper.showSearchOhConfirmDataRecord(_activity,requestBean);
                    }
                })
                .setBgRes(R.mipmap.tab_lan);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhConfirmDataRecordWrapper.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only by a response that reports more pages, so it
        // cannot fire before any page has arrived.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page "1" makes onApiSuccess replace the list instead of appending to it.
                requestBean.setPageNo("1");
                dao.saleConfirmRecordList(requestBean);
            }

            @Override
            public void onLoadMore() {
                // Skipped until a response exists and reports more pages; for example, a last
                // pageNumber of 2 requests page "3".
                if (bean != null && bean.hasMore()) {
                    requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber()+1));
                    dao.saleConfirmRecordList(requestBean);
                }
            }
        });

        dao.saleConfirmRecordList(requestBean);
    }

    private SimpleBaseRecyclerAdapter adapter;

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        // Ends the refresh or loading indicator so the user can pull again; the rows already shown
        // stay.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);

        if ("/m/ds/saleConfirmRecord/list".equals(url)) {
            recyclerView.reset();

            OhConfirmDataRecordBean bean = GsonUtil.toBean(data, OhConfirmDataRecordBean.class);

            // Hidden by default and shown only for a non-zero total row count; a totalRow of 25 is
            // shown as "共有25条数据".
            tvNum.setVisibility(View.GONE);

            if (bean != null) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                this.bean = bean;
                if (bean.getPaginated() != null && bean.getPaginated().getTotalRow() != 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("共有".concat(String.valueOf(bean.getPaginated().getTotalRow())).concat("条数据"));
                }

                if (bean.getData() != null && bean.getData().size() > 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(bean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData());
                    }

                    // Returning here skips the empty-result handling below.
                    return;
                }
            }

            // Reached when parsing fails or the data list is null or empty: page "1" clears the
            // list, a later page keeps the rows already loaded, and load-more is turned off in
            // both cases.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOhConfirmDataRecordEvent event) {
        // Keeping the event's bean means later refreshes and load-more requests also use the new
        // filters.
        requestBean = event.getRequestBean();
        requestBean.setPageNo("1");
        dao.saleConfirmRecordList(requestBean);
    }

}
