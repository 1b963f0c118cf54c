/*
 * Lets the user pick a property from a paged, searchable list returned by the sales rankings
 * estate query, with a "no selection" entry pinned at the top of the first page. requestData and
 * the API callbacks share one request bean. requestData writes the keyword, page and
 * child-organization flag into it, and the callbacks read its page number back to replace or
 * append rows. The soft keyboard is hidden on back, on finish, on the title's back icon and before
 * every request.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestSelectForSaleDataStatisticsBean;
import com.cyleto.erp.bean.ResultSelectCommunityForSaleDataStatisticsListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectCommunityForSaleDataStatisticsWrapper;

public class SelectCommunityForSaleDataStatisticsActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private RequestSelectForSaleDataStatisticsBean requestBean;
    /**
     * The latest parsed response, which load-more checks for hasMore. While it is null, load-more
     * does nothing.
     */
    private BaseListBean listBean;
    /**
     * A single marker entry, built once in onLayoutBefore and reinserted at index 0 of each new
     * first page. The same instance is reused across refreshes.
     */
    private ResultSelectCommunityForSaleDataStatisticsListBean.ListBean unSelectBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hides the keyboard and still falls through to the default handling.
            TDevice.hideSoftKeyboard(etSearch);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Hiding here also covers exits that pass through neither onKeyDown nor the title's back
        // icon.
        TDevice.hideSoftKeyboard(etSearch);
        super.finish();
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestSelectForSaleDataStatisticsBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        unSelectBean = new ResultSelectCommunityForSaleDataStatisticsListBean.ListBean();
        unSelectBean.setUnSelectBean(true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_community_for_sale_data_statistics;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);
        titleView.setTitle("选择楼盘", true, false)
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TDevice.hideSoftKeyboard(etSearch);
                        finish();
                    }
                });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action is the only way to search by keyword: editing or clearing
                    // the field sends no request.
                    requestData("1");
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                }
            }
        });
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectCommunityForSaleDataStatisticsWrapper.class);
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
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String pageNo) {
        TDevice.hideSoftKeyboard(etSearch);
        // The keyword is read fresh on every request, later pages included, so editing the field
        // between pages changes the filter for the next page.
        String name = etSearch.getText().toString().trim();
        requestBean.setKeyName(StrOperateUtils.handleEmptyData(name, null));
        requestBean.setPageNo(pageNo);
        // The flag is only ever set to "true" and never cleared, so once set it stays on this
        // request bean for every later request.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            requestBean.setIsContainsChildOrg("true");
        }
        dao.salesRankingsQueryEstateList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            if ("/m/ds/salesRankings/queryEstateList".equals(url)) {
                recyclerView.reset();
                // A failed page 1 clears the list. A failed later page keeps the rows already
                // shown.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            if ("/m/ds/salesRankings/queryEstateList".equals(url)) {
                recyclerView.reset();
                ResultSelectCommunityForSaleDataStatisticsListBean listBean = GsonUtil.toBean(data, ResultSelectCommunityForSaleDataStatisticsListBean.class);
                this.listBean = listBean;
                // The rows are nested under data, so a null data object, a null list and an empty
                // list all count as no results.
                if (listBean == null || listBean.getData() == null
                        || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    // Load-more follows the response's hasMore flag.
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        // First page starts with the "no selection" entry
                        listBean.getData().getList().add(0, unSelectBean);
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Clearing empties the field and reopens the keyboard for new input. The list
                // stays on the previous results until the user searches again.
                etSearch.setText("");
                UIUtils.requestEtFocus(etSearch, true);
                TDevice.showSoftKeyboard(etSearch);
                break;
        }
    }
}
