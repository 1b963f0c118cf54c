/*
 * Lets the user pick a sale deal by project or room number through a search box. Each request
 * sends the trimmed search text to the deal table-select call, and each response replaces the
 * whole list. Rows are never appended, and load-more stays disabled. Blanking the field, by typing
 * or with the clear icon, reloads the list with no filter. The IME search action queries with
 * whatever text the field holds.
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
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.ResultSaleDealTableSelectBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectDealDataWithAddPayApplyWrapper;

public class SelectDealDataWithAddPayApplyActivity extends SubBaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private BusinessDao dao;
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_deal_data_with_add_pay_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择项目/房号", true, false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean isFinish = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The event is marked handled so the keyboard does not run its default action.
                    isFinish = true;
                    TDevice.hideSoftKeyboard(etSearch);
                    requestData(etSearch.getText().toString().trim());

                }
                return isFinish;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Once the field becomes blank, the clear icon hides and the unfiltered list loads
                // at once. Text that is not blank only shows the icon, and the search waits for
                // the IME action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    requestData(etSearch.getText().toString().trim());
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });

        // The adapter starts with no data, and SelectDealDataWithAddPayApplyWrapper renders each
        // row.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectDealDataWithAddPayApplyWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Nothing in this class turns load-more back on.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the query with the text currently in the field.
                requestData(etSearch.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    requestData(etSearch.getText().toString().trim());
                }
            }
        });

        // The first load uses the field's text, which is normally empty.
        requestData(etSearch.getText().toString().trim());
    }

    private void requestData(String str) {
        // The first argument is always empty, and str is the search text.
        dao.saleDealTableSelect("", str);
    }

    @OnClick({R.id.ivClear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Emptying the field fires the text watcher, which hides this icon and reloads the
                // list.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiFailure(String api, String code, String des, Exception e) {
        super.onApiFailure(api, code, des, e);
        if ("/m/om/saleDeal/tableSelect".equals(api)) {
            // A failure empties the list instead of leaving the previous results on screen.
            adapter.clearDataAndRefresh();
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.reset();
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);

        if ("/m/om/saleDeal/tableSelect".equals(api)) {
            ResultSaleDealTableSelectBean resultBean = GsonUtil.toBean(result, ResultSaleDealTableSelectBean.class);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() != 0) {
                // A response that fails to parse or holds no rows clears the list. Any other
                // response replaces it.
                adapter.setDataAndRefresh(resultBean.getData());
            } else {
                adapter.clearDataAndRefresh();
            }
            // Stops the refresh indicator once the response has been handled.
            recyclerView.reset();
        }
    }
}
