/*
 * Shows a pull-to-refresh list of distributor source companies loaded through BusinessDao, with a
 * slide-in search panel that reloads the list for a keyword. onLayoutBefore creates the dao and
 * registers this activity as its callback, and onLayoutAfter wires the title icon, search box and
 * list and then sends the first request. Every response returns through onApiSuccess or
 * onApiFailure, which stop the refresh indicator and replace or clear the adapter's rows. The
 * searchKey field is shared state: a search sets it and pull-to-refresh reuses it, so a refresh
 * repeats the last search.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SelectDistributorSourceCompanyBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectDistributorSourceCompanyWrapper;

public class SelectDistributorSourceCompanyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;

    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    private BusinessDao dao;
    private String searchKey;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is open, Back only hides the panel and its dim overlay, and super
        // is skipped, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent,dim);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao is built before layout so that it exists when onLayoutAfter sends the first
        // request; registering this activity routes its responses to onApiSuccess and
        // onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_distributor_source_company;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);
        // The title's right search icon opens the panel, focuses the box and raises the keyboard.
        titleView.setTitle("选择分销来源公司",true,false).setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setVisibility(View.VISIBLE,llSearchContent,dim);
                UIUtils.requestEtFocus(etSearch,true);
                TDevice.showSoftKeyboard(etSearch);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击搜索按钮
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                    // The trimmed text is kept in searchKey so that a later pull-to-refresh sends
                    // the same query; an empty box gives an empty string.
                    searchKey = etSearch.getText().toString().trim();
                    dao.distributorTreeData(searchKey);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only when the trimmed text is non-empty, so input of only
                // spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length()>0 ? View.VISIBLE : View.GONE,ivClear);
            }
        });

        // The adapter starts with no data, and each row is rendered by
        // SelectDistributorSourceCompanyWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity,null, SelectDistributorSourceCompanyWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled, so onLoadMore is left empty.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dao.distributorTreeData(searchKey);
            }

            @Override
            public void onLoadMore() {}
        });

        // The first load runs before any search, so searchKey is still null.
        dao.distributorTreeData(searchKey);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The null check covers a response that arrives when the bound list view is null.
        if(recyclerView != null) {
            // reset ends the refresh animation whatever the response, so the indicator never stays
            // spinning.
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if(recyclerView != null) {
            recyclerView.reset();
            // Only the tree-data URL changes the rows; responses for other URLs just end the
            // refresh.
            if("/m/oa/distributor/treeData".equals(url)) {
                SelectDistributorSourceCompanyBean resultBean = GsonUtil.toBean(data,SelectDistributorSourceCompanyBean.class);
                if(resultBean != null && resultBean.getData() != null) {
                    adapter.setDataAndRefresh(resultBean.getData());
                    return;
                }
                // A body that fails to parse, or has no data list, clears the rows so earlier
                // results are not left on screen.
                adapter.clearDataAndRefresh();
            }
        }
    }


    @Override
    @OnClick({R.id.dim,R.id.ivClear,R.id.tvCancel,R.id.flNum})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the dim overlay or Cancel closes the panel and hides the keyboard without
            // running a search; clearing the text lets the text watcher hide the clear icon, and
            // flNum has no case, so its click does nothing.
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

}
