/*
 * Lists key storage places from a paged server search keyed by the search box text. requestData
 * stores the requested page in currentPage before calling the dao, and the reply handlers compare
 * that field to "1" to decide whether a response replaces the list or is appended to it.
 * Searching, emptying the box, pull-to-refresh and the first display ask for page 1. Load-more
 * asks for currentPage plus one while the last response reports more. currentPage changes when a
 * request is sent, not when a reply arrives, so it always describes the most recent request.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.ResultSelectKeyAddressBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectKeyAddressWrapper;

public class SelectKeyAddressActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    /**
     * Last parsed response, kept so onLoadMore can check hasMore. It is set even when parsing
     * yields null, which then blocks further paging until a fresh request succeeds.
     */
    private BaseListBean listBean;
    /**
     * Page number as a string, "1" for a fresh search. Func.toInt turns it into a number for the
     * next page, so "3" becomes "4".
     */
    private String currentPage;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_key_address;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择钥匙存放地", true, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isConsume = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    requestData(etSearch.getText().toString().trim(), "1");
                    isConsume = true;
                }
                return isConsume;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Emptying the box, or leaving only whitespace, hides the clear icon and reloads
                // page 1 with an empty key. Non-empty text only shows the icon and waits for the
                // search key.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    requestData(etSearch.getText().toString().trim(), "1");
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectKeyAddressWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData(etSearch.getText().toString().trim(), "1");
            }

            @Override
            public void onLoadMore() {
                // No request is sent while the last response is missing or reports no more pages.
                if (listBean != null && listBean.hasMore()) {
                    requestData(etSearch.getText().toString().trim(), String.valueOf(Func.toInt(currentPage) + 1));
                }
            }
        });
        requestData(etSearch.getText().toString().trim(), "1");
    }

    private void requestData(String key, String page) {
        // currentPage must be set before the call, because the reply handlers read it to choose
        // between replacing and appending.
        currentPage = page;
        dao.shHouseKeyManagerPlaceAjaxFindList(key, page, "0");
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception throwable) {
        // A failed first page clears the rows. A failed later page keeps them, but load-more is
        // switched off, so more pages need a refresh or a new search.
        super.onApiFailure(url, errorCode, tip, throwable);
        // 钥匙存放地列表
        if ("/m/om/shHouseKeyManagerPlace/ajaxFindList".equals(url)) {
            if ("1".equals(currentPage)) {
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.reset();
        }
    }

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        // 钥匙存放地列表
        if ("/m/om/shHouseKeyManagerPlace/ajaxFindList".equals(url)) {
            ResultSelectKeyAddressBean bean = GsonUtil.toBean(json, ResultSelectKeyAddressBean.class);
            listBean = bean;
            recyclerView.reset();
            // For a non-empty page, load-more follows hasMore. Page 1 replaces the rows and
            // scrolls to the top, and later pages append. An empty or unparsable reply clears the
            // rows only for page 1 and always turns load-more off.
            if (bean != null && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(currentPage)) {
                    adapter.setDataAndRefresh(bean.getData().getItems());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getItems());
                }
            } else {
                if ("1".equals(currentPage)) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
}
