/*
 * Shows the approved borrow records for write-off, fetched once and then filtered on the device by
 * the text in the search box. requestData is the single entry point. While lists is null it asks
 * BusinessDao for the data. Once onApiSuccess has filled lists and called it again, it shows
 * either the whole cache or the rows whose sn matches. Pull-to-refresh drops the cache to force a
 * new fetch, and emptying the search box reshows the full cached list.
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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultGetPassBorrowListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectLoanWriteOffListWrapper;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择核销借款
 */
public class SelectLoanWriteOffListActivity extends SubBaseActivity {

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

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Cache of the last successful response. Null means nothing has been loaded, so requestData
     * fetches instead of filtering.
     */
    private List<ResultGetPassBorrowListBean.ResultPassBorrowItemBean> lists;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao must exist before onLayoutAfter calls requestData, and registering this activity
        // routes results to onApiSuccess and onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_loan_write_off_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("借款核销", true, false);

        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action applies the filter. Returning false for other
                // actions leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch2);
                    requestData();
                    return true;
                }
                return false;
            }
        });
        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }
                // Emptying the box reshows the full list without pressing search, while typed text
                // waits for the search action. If lists is still null, this issues another fetch.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    requestData();
                }
            }
        });


        // The adapter starts with no data, and its rows are drawn by the wrapper class.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectLoanWriteOffListWrapper.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off because the endpoint returns the whole list in one response.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cache makes requestData call the server instead of reusing old
                // rows.
                lists = null;
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        requestData();

    }


    private void requestData() {
        if (lists == null) {
            dao.oaReimburseGetPassBorrowList();
        } else {
            String search = etSearch2.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                adapter.setDataAndRefresh(lists);
            } else {
                ArrayList<ResultGetPassBorrowListBean.ResultPassBorrowItemBean> beans = new ArrayList<>();
                for (ResultGetPassBorrowListBean.ResultPassBorrowItemBean bean : lists) {
                    // Items with an empty sn pass every filter, including the blank item placed at
                    // index 0, and matching is a case-sensitive substring test. Example: searching
                    // "12" over sn "A123", "B45" and the blank item keeps the blank item and
                    // "A123".
                    if (TextUtils.isEmpty(bean.getSn()) || bean.getSn().contains(search)) {
                        beans.add(bean);
                    }
                }
                adapter.setDataAndRefresh(beans);
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // recyclerView is null once the binding has been unbound, so a late callback does nothing.
        if (recyclerView != null) {
            recyclerView.reset();
            // On failure only the displayed rows are cleared. After a refresh lists stays null, so
            // the next search triggers a fetch.
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            recyclerView.reset();

            if ("/m/oa/oaReimburse/getPassBorrowList".equals(url)) {
                ResultGetPassBorrowListBean resultGetPassBorrowListBean = GsonUtil.toBean(data, ResultGetPassBorrowListBean.class);
                // A missing bean, data or list is treated as an empty list, so lists is never null
                // after a success. Later calls to requestData then filter instead of refetching.
                if (resultGetPassBorrowListBean == null || resultGetPassBorrowListBean.getData() == null || resultGetPassBorrowListBean.getData().getPassBorrowList() == null) {
                    lists = new ArrayList<>();
                } else {
                    lists = resultGetPassBorrowListBean.getData().getPassBorrowList();
                }

                // A blank item is inserted at the top only when there is at least one record, so
                // an empty result shows nothing. It is added directly into the list taken from the
                // parsed bean.
                if (lists.size() > 0) {
                    lists.add(0, new ResultGetPassBorrowListBean.ResultPassBorrowItemBean());
                }
                // Because lists is now non-null, this call renders the cache, applying any search
                // text already typed.
                requestData();
            }
        }
    }


    @OnClick({R.id.ivClear2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear2:
                // Setting empty text fires the text watcher, which hides this icon and reshows the
                // full list.
                etSearch2.setText("");
                break;
        }
    }
}
