/*
 * Shows a searchable, pull-to-refresh list of units returned by the getUnit endpoint.
 * onLayoutBefore creates the dao with this activity as its callback. onLayoutAfter wires the
 * search box and the list, then sends one request with the current text, which is empty at that
 * point. requestData passes only the trimmed text to saleTicketBackGetUnit. Success and failure
 * are both handled only for the getUnit URL, and both a failure and an empty response clear the
 * list.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestSelectOhRebateRecordProjectBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectOhRebateRecordProjectWrapper;

import java.util.List;

/**
 * 选择项目
 */
public class SelectOhRebateRecordProjectActivity extends SubBaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    //region var
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    //endregion

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // With this registration the dao's results reach onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_oh_rebate_record_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择项目", true, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query and consumes the event by
                // returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    TDevice.hideSoftKeyboard(etSearch);
                    requestData(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Emptying the box hides the clear icon and immediately reloads with an empty
                // name. Typing text only shows the icon and waits for the search key.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    requestData(etSearch.getText().toString().trim());
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });


        // The list starts with null data, and SelectOhRebateRecordProjectWrapper is the class
        // handed to the adapter for rows.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectOhRebateRecordProjectWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh repeats the current query. Load-more is disabled, so onLoadMore is left
        // empty.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData(etSearch.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The initial load uses the box's current text, which is normally empty, so the full unit
        // list is requested.
        requestData(etSearch.getText().toString().trim());
    }

    private void requestData(String unitName) {
        dao.saleTicketBackGetUnit(unitName);
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Unlike the customer screen, a failed getUnit call also clears the list rather than
        // keeping old rows.
        if (recyclerView != null && "/m/oa/SaleTicketBack/getUnit".equals(url)) {
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/SaleTicketBack/getUnit".equals(url)) {
            recyclerView.reset();
            RequestSelectOhRebateRecordProjectBean bean = GsonUtil.toBean(data, RequestSelectOhRebateRecordProjectBean.class);
            // A response that does not parse, or that has null data, empties the list.
            if (bean != null && bean.getData() != null) {
                List<RequestSelectOhRebateRecordProjectBean.DataBean> beanList = bean.getData();
                adapter.setDataAndRefresh(beanList);
            } else {
                adapter.clearDataAndRefresh();
            }
        }
    }


}
