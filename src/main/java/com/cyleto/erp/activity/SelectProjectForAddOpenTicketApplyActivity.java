/*
 * Fetches a unit list and filters it by name on the device. The last response with non-null data
 * is kept whole in resultBean. The search action rebuilds the adapter's list from it by substring
 * match, and emptying the box shows all of its data again. Refresh and the first load both call
 * saleTicketApplyGetUnitList directly, and onApiSuccess is the only place resultBean changes.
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
import com.cyleto.erp.bean.ResultSaleTicketApplyGetUnitListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectProjectForAddOpenTicketApplyWrapper;

public class SelectProjectForAddOpenTicketApplyActivity extends SubBaseActivity {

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
     * Last response whose data was non-null. While it is null, both the search action and the
     * empty-box reset do nothing.
     */
    private ResultSaleTicketApplyGetUnitListBean resultBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_project_for_add_open_ticket_apply;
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

                    // Before any response has been stored, a search leaves the list as it is.
                    // Otherwise the adapter's list is cleared and refilled in place.
                    if (resultBean != null) {
                        adapter.getData().clear();
                        for (ResultSaleTicketApplyGetUnitListBean.DataBean bean : resultBean.getData()) {
                            // A case-sensitive contains test on the trimmed query, read again for
                            // each bean. With names "North" and "South", the query "th" keeps both
                            // and "Th" keeps neither. An empty query keeps every bean.
                            if (StrOperateUtils.handleEmptyData(bean.getName(), "").contains(etSearch2.getText().toString().trim())) {
                                adapter.getData().add(bean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return result;
            }
        });

        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The full list is restored in the same branch that hides the clear icon, so
                // whitespace-only text also restores it.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);

                    if (resultBean != null) {
                        adapter.setDataAndRefresh(resultBean.getData());
                    }
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectProjectForAddOpenTicketApplyWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectProjectForAddOpenTicketApplyActivity.this));
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The stored resultBean is replaced only if the new response has data.
                dao.saleTicketApplyGetUnitList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        dao.saleTicketApplyGetUnitList();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Failure only stops the refresh indicator. The rows on screen and resultBean stay as they
        // were.
        if (recyclerView != null) {
            recyclerView.reset();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the reset sits inside this null check. The URL test and the adapter update below
        // run either way.
        if (recyclerView != null) {
            recyclerView.reset();
        }

        if ("/m/oa/saleTicketApply/getUnitList".equals(url)) {
            ResultSaleTicketApplyGetUnitListBean resultBean = GsonUtil.toBean(data,
                    ResultSaleTicketApplyGetUnitListBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // The local resultBean hides the field, so this assignment is what keeps the new
                // response for later filtering.
                this.resultBean = resultBean;
                adapter.setDataAndRefresh(resultBean.getData());
            } else {
                // The list is emptied but the previous resultBean is kept, so emptying the search
                // box can bring the old rows back.
                adapter.clearDataAndRefresh();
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
