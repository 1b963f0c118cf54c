/*
 * Shows a searchable, pull-to-refresh list of projects from the sales-rankings unit-list endpoint,
 * with a count header above it. onLayoutBefore builds the request bean, the DAO and a row flagged
 * as the unselect entry before the views are bound; onLayoutAfter wires the title, the search box
 * and the list, then loads page 1. Every request goes through requestData, which writes the
 * current search text, page number and child-org flag into the shared requestBean. onApiSuccess
 * and onApiFailure read that page number back to decide whether to replace the rows or append to
 * them. Each row is drawn by the wrapper class handed to the adapter.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestSelectForSaleDataStatisticsBean;
import com.cyleto.erp.bean.ResultSelectProjectForSaleDataStatisticsListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectProjectForSaleDataStatisticsWrapper;

/**
 * 销售数据统计-选择项目
 */
public class SelectProjectForSaleDataStatisticsActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch2)
    EditText etSearch2;
    @BindView(R.id.ivClear2)
    ImageView ivClear2;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Shared by requestData and the API callbacks; its page number tells the callbacks whether the
     * reply belongs to the first page.
     */
    private RequestSelectForSaleDataStatisticsBean requestBean;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder numHolder;
    /**
     * Last parsed response, consulted by onLoadMore for hasMore; it is null before the first
     * success and is overwritten even when parsing yields null.
     */
    private BaseListBean listBean;
    /**
     * One instance, flagged as the unselect entry, is put ahead of the results on each non-empty
     * first page.
     */
    private ResultSelectProjectForSaleDataStatisticsListBean.ListBean unSelectBean;

    /**
     * The back key hides the keyboard and then falls through to the base class, so normal back
     * handling still happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TDevice.hideSoftKeyboard(etSearch2);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Hides the keyboard on every exit path, including ones that do not go through the back
        // key.
        TDevice.hideSoftKeyboard(etSearch2);
        super.finish();
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout because requestData, called at the end of onLayoutAfter, writes
        // into it.
        requestBean = RequestSelectForSaleDataStatisticsBean.create();
        dao = new BusinessDao(_activity);
        // Registers this activity so that the DAO's results arrive in onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
        unSelectBean = new ResultSelectProjectForSaleDataStatisticsListBean.ListBean();
        unSelectBean.setUnSelectBean(true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_project_for_sale_data_statistics;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The activity hides the keyboard itself instead, in requestData, finish, onKeyDown and
        // the back icon.
        setHasAutoHideSoftInput(false);
        titleView.setTitle("选择项目", true, false)
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TDevice.hideSoftKeyboard(etSearch2);
                        finish();
                    }
                });

        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action restarts from page 1 with the current text; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData("1");
                    return true;
                }
                return false;
            }
        });

        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only when the trimmed text is non-empty, so text that is
                // all whitespace counts as empty.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                }
            }
        });



        //列表
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s个项目");
        // Starts with no data; rows come only from the API callbacks.
        adapter = new SimpleBaseRecyclerAdapter<ResultSelectProjectForSaleDataStatisticsListBean.ListBean>(_activity, null, SelectProjectForSaleDataStatisticsWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until onApiSuccess enables it from hasMore on a non-empty page.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // listBean is null before the first success or after a reply that failed to parse,
                // so no next page is requested then.
                if (listBean != null) {
                    if (listBean.hasMore()) {
                        // The next page is derived from the last requested page: pageNo "2" gives
                        // Func.toInt 2, so "3" is requested.
                        requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                    }
                }
            }
        });
        requestData("1");
    }

    /**
     * All loads pass through here; pageNo "1" makes the callbacks replace the list, and any other
     * value makes them append.
     */
    private void requestData(String pageNo) {
        TDevice.hideSoftKeyboard(etSearch2);
        String keyName = etSearch2.getText().toString().trim();
        // Empty search text is passed through handleEmptyData with a null fallback rather than
        // sent as is.
        requestBean.setKeyName(StrOperateUtils.handleEmptyData(keyName, null));
        requestBean.setPageNo(pageNo);
        // The flag is only ever set to "true"; since the bean is reused, once set it stays set for
        // later requests.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            //有下级机构查询权限
            requestBean.setIsContainsChildOrg("true");
        }
        dao.salesRankingsQueryUnitList(requestBean);
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String failureMessage, Exception e) {
        super.onApiFailure(requestUrl, errorCode, failureMessage, e);
        // Reacts only to the unit-list endpoint; the null check skips callbacks that arrive after
        // the views were unbound.
        if (recyclerView != null && "/m/ds/salesRankings/queryUnitList".equals(requestUrl)) {
            recyclerView.reset();
            // A failed first page empties both the list and the count, while a failed later page
            // keeps the rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String result) {
        super.onApiSuccess(requestUrl, result);
        if (recyclerView != null && "/m/ds/salesRankings/queryUnitList".equals(requestUrl)) {
            recyclerView.reset();
            ResultSelectProjectForSaleDataStatisticsListBean responseBean = GsonUtil.toBean(result, ResultSelectProjectForSaleDataStatisticsListBean.class);
            // The count comes from the whole response before its list is checked, and the empty
            // branch below overwrites it with 0 on page 1.
            numHolder.setSize(responseBean);
            listBean = responseBean;
            if (responseBean != null && responseBean.getData() != null && responseBean.getData().getList() != null && responseBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(responseBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    // The unselect row is inserted into the response's own list at index 0, so
                    // page 1 holds one row more than the server sent.
                    responseBean.getData().getList().add(0, unSelectBean);
                    adapter.setDataAndRefresh(responseBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);//滚动到上面
                } else {
                    // Later pages are appended without the unselect row, so that row appears only
                    // once, at the top.
                    adapter.addData(responseBean.getData().getList());
                }
            } else {
                // An empty or unparsable first page clears the rows and zeroes the count; on later
                // pages the rows stay and only load-more is switched off.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Clearing the text fires the text watcher, which hides the icon; no new request is made until
     * the user searches or refreshes.
     */
    @OnClick({R.id.ivClear2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear2:
                etSearch2.setText("");
                UIUtils.requestEtFocus(etSearch2, true);
                TDevice.showSoftKeyboard(etSearch2);
                break;
        }
    }
}
