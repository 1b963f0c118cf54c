/*
 * Lets the user pick a customer, with the search done by the server rather than on the device. The
 * serialized extra becomes a request bean, and that single bean is reused for every call to the
 * customer select endpoint, with only its name field rewritten each time. Requests start from the
 * first load, from pressing Search on the keyboard, from pull-to-refresh, and from clearing the
 * search field. Each reply resets the list view and either replaces the adapter data or clears it.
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
import com.cyleto.erp.bean.RequestCustomerCTableSelectBean;
import com.cyleto.erp.bean.SelectCustomerBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectCustomerWrapper;

import java.util.List;

public class SelectCustomerActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    XRecyclerView   mRecyclerView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Built once from the bundle in onLayoutAfter. requestData requires it to be set, because
     * every request writes the current name into it before sending.
     */
    private RequestCustomerCTableSelectBean requestBean;
    private BusinessDao dao;
    private SelectCustomerBundleData bundleData;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // A missing extra is replaced with a default bundle, so convertToRequestBean always has an
        // object to work on.
        bundleData = (SelectCustomerBundleData)getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null){
            bundleData = new SelectCustomerBundleData();
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId(){
        return R.layout.activity_select_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        mTitleView.setTitle("选择客户",true,false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ret = true;
                        TDevice.hideSoftKeyboard(etSearch);
                        // The Search action sends a request with the trimmed text as the name
                        // filter.
                        requestData(etSearch.getText().toString().trim());
                        break;

                }
                return ret;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // When the trimmed text becomes empty, the list reloads with no name filter.
                // Non-empty text only shows the clear icon and waits for the Search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    UIUtils.setVisibility(View.GONE,ivClear);
                    requestData(etSearch.getText().toString().trim());
                } else {
                    UIUtils.setVisibility(View.VISIBLE,ivClear);
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity,null,SelectCustomerWrapper.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnable(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the request with whatever text is in the search field
                // right now.
                requestData(etSearch.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {
            }
        });

        if (bundleData!=null){
            requestBean = bundleData.convertToRequestBean();
            // The first load uses the current field text, which is normally empty, so the
            // unfiltered list comes back.
            requestData(etSearch.getText().toString().trim());
        }

    }

    /**
     * The name filter is written into the shared request bean before sending. The most recent call
     * decides which name the next reply was asked for.
     */
    private void requestData(String name) {
        requestBean.setName(name);
        dao.saleCustomerCTableSelect2(requestBean);
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClear:
                // Clearing the text fires the text watcher, and that reloads the unfiltered list.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Any failed call resets the list view, whatever the URL. The null check skips the reset
        // when the bound view is absent.
        if (mRecyclerView!=null){
            mRecyclerView.reset();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (mRecyclerView!=null){
            if ("/m/oa/saleCustomer/cTableSelect2".equals(url)){
                mRecyclerView.reset();
                OhCustomerListBean resultBean = GsonUtil.toBean(data,OhCustomerListBean.class);
                // A reply with no data empties the list rather than leaving the old rows in place.
                // A valid reply replaces them completely.
                if (resultBean!=null&&resultBean.getData()!=null) {
                    List<OhCustomerListBean.DataBean> beanList = resultBean.getData();
                    adapter.setDataAndRefresh(beanList);
                } else {
                    adapter.clearDataAndRefresh();
                }
            }
        }
    }
}
