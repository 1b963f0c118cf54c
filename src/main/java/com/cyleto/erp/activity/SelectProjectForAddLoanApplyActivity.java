/*
 * Shows a pull-to-refresh list of units fetched from the server and lets the user narrow it by
 * name on the device. onLayoutBefore creates the BusinessDao and registers this activity as its
 * callback. onLayoutAfter wires the search box, builds the adapter and fires the first request.
 * onApiSuccess keeps the full list in saleUnitList and shows it. A search action copies matching
 * beans from saleUnitList into the adapter's own list, and emptying the box puts the full list
 * back, so saleUnitList stays the unfiltered source.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultBorrowMoneyGetUnitListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectProjectForAddLoanApplyWrapper;

import java.util.List;

public class SelectProjectForAddLoanApplyActivity extends SubBaseActivity {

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
     * Created in onLayoutBefore so it exists when onLayoutAfter calls requestData. Results come
     * back through onApiSuccess and onApiFailure because this activity is added as its callback.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Unfiltered result of the last successful fetch, null until then. Searching copies from it
     * into the adapter, so while a query is active the adapter's list is only a subset of this
     * one.
     */
    private List<ResultBorrowMoneyGetUnitListBean.SaleUnitListBean> saleUnitList;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_project_for_add_loan_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择项目", true, false);

        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    result = true;
                    TDevice.hideSoftKeyboard(etSearch2);
                    // The adapter's backing list is cleared and refilled in place, then redrawn
                    // once. If saleUnitList is still null, the search leaves an empty list.
                    adapter.getData().clear();

                    String str = etSearch2.getText().toString().trim();
                    if (saleUnitList != null) {
                        for (ResultBorrowMoneyGetUnitListBean.SaleUnitListBean bean : saleUnitList) {
                            // The name goes through handleEmptyData with "" as the fallback, then
                            // a case-sensitive String.contains test. An empty query matches every
                            // bean, since any string contains "". The query "A" drops a bean named
                            // "abc".
                            if (StrOperateUtils.handleEmptyData(bean.getName(), "").contains(str)) {
                                adapter.getData().add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Only the search action is consumed. Other editor actions return false and get
                // the default handling.
                return result;
            }
        });

        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Trimming means whitespace-only input also hides the clear icon.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }

                // Emptying the box, by typing or through the clear icon, shows the full list again
                // without a new request. Non-empty text does not filter anything until the search
                // action fires.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    adapter.setDataAndRefresh(saleUnitList);
                }
            }
        });

        // Starts with no data. Rows arrive later through setDataAndRefresh when a fetch succeeds.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectProjectForAddLoanApplyWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectProjectForAddLoanApplyActivity.this));
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is active, so the empty onLoadMore below is not reached through
        // loading more.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh replaces saleUnitList on success and shows the full list. Any query
                // still in the box is not applied again.
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        requestData();
    }

    private void requestData() {
        dao.borrowMoneyGetUnitList();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The null check skips view work once the views are unbound. On failure the visible list
        // is emptied, but saleUnitList keeps the last good data, and a later change to empty text
        // shows it again.
        if (recyclerView != null) {
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            recyclerView.reset();

            // Only the unit-list URL is parsed. A response without data or without saleUnitList
            // empties the list and leaves saleUnitList unchanged.
            if ("/m/oa/borrowMoney/getUnitList".equals(url)) {
                ResultBorrowMoneyGetUnitListBean resultBean = GsonUtil.toBean(data,
                        ResultBorrowMoneyGetUnitListBean.class);
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getSaleUnitList() != null) {
                    saleUnitList = resultBean.getData().getSaleUnitList();
                    adapter.setDataAndRefresh(resultBean.getData().getSaleUnitList());
                } else {
                    adapter.clearDataAndRefresh();
                }
            }
        }
    }

    @OnClick({R.id.ivClear2})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivClear2:
                etSearch2.setText("");
                break;
        }
    }
}
