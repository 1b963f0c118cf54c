/*
 * Shows a searchable, pull-to-refresh list of customers loaded from the server. onLayoutBefore
 * reads the bundle from the intent and creates the BusinessDao, registering this activity as its
 * callback. onLayoutAfter wires the search box and the list, turns the bundle into requestBean and
 * sends the first request. Every load goes through requestData, which writes the trimmed query
 * into the shared requestBean and sends it. Results return in onApiSuccess, which fills the
 * adapter only for the customer table-select URL.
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
import com.cyleto.erp.bean.OhCustomerListBean;
import com.cyleto.erp.bean.RequestSaleCustomerCTableSelectBean;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhSelectCustomerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户选择
 */
public class SelectOhCustomerActivity extends SubBaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    //region var
    private SelectOhCustomerBundleData bundleData;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private List<OhCustomerListBean.DataBean> beanList = new ArrayList<>();
    private RequestSaleCustomerCTableSelectBean requestBean;
    //endregion

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // If the intent carries no extra under "serializableExtra", an empty bundle is used
        // instead, so later calls on bundleData do not hit null.
        bundleData = (SelectOhCustomerBundleData) getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
            bundleData = new SelectOhCustomerBundleData();
        }
        dao = new BusinessDao(_activity);
        // With this registration the dao's results reach onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_oh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择客户", true, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query and returns true to consume the
                // event. Other actions return false, so default handling continues.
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
                // When the text becomes empty (or only whitespace), the clear icon hides and the
                // unfiltered list reloads at once. Non-empty text only shows the icon and waits
                // for the search key.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    requestData(etSearch.getText().toString().trim());
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });


        // The adapter starts with null data and shows nothing until the first response arrives.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhSelectCustomerWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns the current query. Paging is off, so onLoadMore does nothing.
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

        if (bundleData != null) {
            // requestData writes into requestBean, so requestBean must be built here before the
            // first load.
            requestBean = bundleData.convertToRequestBean();
            requestData(etSearch.getText().toString().trim());
        }
    }

    private void requestData(String name) {
        // This changes the shared requestBean in place, so every other field built from the bundle
        // is sent unchanged with each new name.
        requestBean.setName(name);
        dao.saleCustomerCTableSelect(requestBean);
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
        if (recyclerView != null) {
            // reset stops the refresh indicator, but the list keeps the rows it showed before the
            // failure.
            recyclerView.reset();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Responses for other URLs are ignored. A null bean or a null data list empties the list
        // instead of leaving stale rows.
        if (recyclerView != null && "/m/oa/saleCustomer/cTableSelect".equals(url)) {
            recyclerView.reset();
            OhCustomerListBean bean = GsonUtil.toBean(data, OhCustomerListBean.class);
            if (bean != null && bean.getData() != null) {
                List<OhCustomerListBean.DataBean> beanList = bean.getData();
                adapter.setDataAndRefresh(beanList);
            } else {
                adapter.clearDataAndRefresh();
            }
        }
    }
}
