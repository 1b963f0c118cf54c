/*
 * Lists loan types from a paged server query filtered by name. One request object, requestBean,
 * carries the page number, a page size of 10 and the name. requestData overwrites the page and
 * name from the search box on each call, and the reply handlers read its page number back to
 * decide between replacing and appending. The search key, emptying the box, pull-to-refresh and
 * the first display ask for page 1. Load-more asks for the stored page plus one while the last
 * response reported more. listBeans collects the rows the adapter has received.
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestBorrowMoneyFindBoTypeListBean;
import com.cyleto.erp.bean.ResultBorrowMoneyFindBoTypeListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectLoanTypeWrapper;

import java.util.ArrayList;

public class SelectLoanTypeActivity extends SubBaseActivity {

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
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private BaseListBean listBean;
    /**
     * Created once in onLayoutBefore with page "1" and size "10". It is the only record of the
     * last requested page, and its page number changes when a request goes out, not when the reply
     * returns.
     */
    private RequestBorrowMoneyFindBoTypeListBean requestBean;
    /**
     * Cleared on every non-empty first page and extended by each non-empty page, so it holds all
     * rows loaded since the last non-empty first page. An empty first page clears the adapter but
     * not this list.
     */
    private ArrayList<ResultBorrowMoneyFindBoTypeListBean.ListBean> listBeans;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        listBeans = new ArrayList<>();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestBorrowMoneyFindBoTypeListBean.create();
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_loan_type;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择类型", true, false);
        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isConsume = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch2);
                    requestData("1");
                    isConsume = true;
                }
                return isConsume;
            }
        });

        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only for non-empty trimmed text. Emptying the box also
                // reloads page 1 with an empty name, while non-empty text waits for the search
                // key.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    requestData("1");
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectLoanTypeWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // After page "2" has loaded, this sends pageNo "3". The name is re-read from
                    // the box at that moment, so text edited without pressing search changes the
                    // filter of later pages.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        requestData("1");
    }

    private void requestData(String page) {
        // The page is stored before the call, because the reply handlers read it back from
        // requestBean.
        requestBean.setPageNo(page);
        requestBean.setName(etSearch2.getText().toString().trim());
        dao.borrowMoneyFindBoTypeList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception throwable) {
        super.onApiFailure(url, errorCode, tip, throwable);
        if (recyclerView != null) {
            recyclerView.reset();
            // A failed first page clears every row. A failed later page keeps the rows.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        if (recyclerView != null) {
            recyclerView.reset();
            //贷款类型列表
            if ("/m/oa/borrowMoney/findBoTypeList".equals(url)) {
                recyclerView.reset();
                ResultBorrowMoneyFindBoTypeListBean bean = GsonUtil.toBean(json, ResultBorrowMoneyFindBoTypeListBean.class);
                listBean = bean;
                // Example: page "1" with 10 rows clears listBeans, replaces the adapter data and
                // scrolls to the top, leaving listBeans with 10. Page "2" with 4 more rows is
                // appended to both, giving 14. Load-more then follows bean.hasMore.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        listBeans.clear();
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                    listBeans.addAll(bean.getData().getList());
                } else {
                    // An empty or unparsable reply clears the rows only for page 1, and always
                    // stops load-more.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    @OnClick({R.id.ivClear2})
    @Override
    public void onClick(View view) {
        // Emptying the text makes the watcher hide the icon and reload page 1 with no name filter.
        switch (view.getId()) {

            case R.id.ivClear2:
                etSearch2.setText("");
                break;
        }
    }
}
