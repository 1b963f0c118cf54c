/*
 * Lets the user pick a project from a list with two search boxes and two ways of getting data,
 * chosen by bundleData.isOhCommissionFollow(). In that mode the full tree data is fetched from the
 * server, copied into dataBeans on the first search, and later searches filter that copy locally
 * by substring of getRow1(). Otherwise every search calls saleUnitTableSelect on the server with
 * the bundle's filters. requestData reads etSearch while the llSearchContent panel is visible and
 * etSearch2 otherwise. A data observer keeps the item count in numHolder in step with the adapter.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cyleto.erp.adapter.SelectProjectAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;

public class SelectProjectActivity extends SubBaseActivity {

    //region view
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.etSearch2)
    EditText etSearch2;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.ivClear2)
    ImageView ivClear2;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    //endregion

    //region var
    private BusinessDao dao;
    private SelectProjectBundleData bundleData;
    private SelectProjectAdapter adapter;
    /**
     * Draws the item count into flNum. It is updated from the adapter observer registered in
     * onLayoutAfter.
     */
    private ListNumHolder numHolder;

    /**
     * A snapshot of the full list, used only in commission-follow mode. It stays null until the
     * first local search copies the adapter's rows. After that it is the source for every filter
     * and restore, so no refetch is needed.
     */
    private ArrayList<ProjectListBean.DataBean> dataBeans;

    //endregion


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // If the intent has no bundle, an empty one is used, so every later bundleData call below
        // has an object to work on.
        bundleData = (SelectProjectBundleData) getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
            bundleData = new SelectProjectBundleData();
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择项目", true, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    // Hides the search panel and the dim overlay before running the search,
                    // whichever branch runs.
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);

                    if (bundleData.isOhCommissionFollow()) {
                        //特殊处理：在本地数据中过滤
                        if (TextUtils.isEmpty(etSearch.getText().toString().trim()) && dataBeans == null) {
                            //初次搜索 全文本搜索 正常拉取全部数据
                            dao.saleTicketApplyTreeData();
                            // An empty query with no snapshot yet just fetches the full tree. The
                            // rows arrive in onApiSuccess, so nothing is filtered here.
                            return true;
                        }

                        // If the adapter is still empty at this point, no snapshot is taken and
                        // dataBeans stays null. The code below then leaves the list empty.
                        if (adapter.getData().size() > 0 && dataBeans == null) {
                            //第一次进行搜索，保存原始数据 用于后续搜索列表恢复
                            dataBeans = new ArrayList<>(adapter.getData());
                        }

                        // This clears the adapter's own list in place. The snapshot is a separate
                        // ArrayList copy, so it survives the clear.
                        adapter.getData().clear();
                        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            //搜索框内容清空后，需全文本搜索处理
                            adapter.setDataAndRefresh(dataBeans);
                        } else {
                            if (dataBeans != null) {
                                for (ProjectListBean.DataBean dataBean : dataBeans) {
                                    // Matching is a case-sensitive substring test on getRow1(),
                                    // and items with an empty row1 never match. Example: query
                                    // "A1" keeps row1 "PA12" but drops "pa12".
                                    if (!TextUtils.isEmpty(dataBean.getRow1()) &&
                                            dataBean.getRow1().contains(etSearch.getText().toString().trim())) {
                                        adapter.getData().add(dataBean);
                                    }
                                }
                            }
                            // notifyDataSetChanged also fires the observer's onChanged, which
                            // refreshes the count shown by numHolder.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // In server mode the typed text is sent together with the bundle's other,
                        // checkId, data-scope, child-org and company filters.
                        dao.saleUnitTableSelect(bundleData.getOther(), bundleData.getCheckId(),
                                etSearch.getText().toString().trim(),
                                bundleData.getHasUnitDataScope(), bundleData.getIsContainsChildOrg(), bundleData.getCompanyId());
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // This only toggles the clear icon. Unlike etSearch2, emptying this box does not
                // reload the list.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        etSearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch2);
                    // This is the same local filter as etSearch, but without the first-fetch
                    // shortcut. With no snapshot and an empty adapter, the list simply ends empty.
                    // An empty query keeps every item whose row1 is non-empty, because
                    // contains("") is true.
                    if (bundleData.isOhCommissionFollow()) {
                        //特殊处理：在本地数据中过滤
                        if (adapter.getData().size() > 0 && dataBeans == null) {
                            //第一次进行搜索，保存原始数据 用于后续搜索列表恢复
                            dataBeans = new ArrayList<>(adapter.getData());
                        }

                        adapter.getData().clear();
                        if (dataBeans != null) {
                            for (ProjectListBean.DataBean dataBean : dataBeans) {
                                if (!TextUtils.isEmpty(dataBean.getRow1()) &&
                                        dataBean.getRow1().contains(etSearch2.getText().toString().trim())) {
                                    adapter.getData().add(dataBean);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        dao.saleUnitTableSelect(bundleData.getOther(), bundleData.getCheckId(),
                                etSearch2.getText().toString().trim(),
                                bundleData.getHasUnitDataScope(), bundleData.getIsContainsChildOrg(), bundleData.getCompanyId());
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Emptying etSearch2 reloads through requestData. In commission-follow mode that
                // restores the snapshot if one exists, with no server call.
                if (TextUtils.isEmpty(etSearch2.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear2);
                    requestData();
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear2);
                }
            }
        });

        // The tip text holds a %s placeholder that is filled with the count.
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s个项目");
        adapter = new SelectProjectAdapter(_activity);
        // Passes the bundle's selected id to the adapter.
        adapter.setOtherData(bundleData.getSelectId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled. Load-more is off, so onLoadMore stays empty.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        requestData();

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Any full data change on the adapter resets the count to the current number of
                // rows. The count therefore follows local filtering as well as server responses.
                numHolder.setSize(adapter.getData().size());
            }
        });
    }

    private void requestData() {
        if (bundleData.isOhCommissionFollow()) {
            //特殊处理：有本地数据时直接使用
            if (dataBeans == null || dataBeans.size() == 0) {
                dao.saleTicketApplyTreeData();
            } else {
                adapter.setDataAndRefresh(dataBeans);
            }

        } else {
            String unitName;
            // The query is taken from whichever box is in use: etSearch while the search panel is
            // visible, otherwise etSearch2.
            if (llSearchContent.getVisibility() == View.VISIBLE) {
                unitName = etSearch.getText().toString().trim();
            } else {
                unitName = etSearch2.getText().toString().trim();
            }
            dao.saleUnitTableSelect(bundleData.getOther(), bundleData.getCheckId(),
                    unitName, bundleData.getHasUnitDataScope(), bundleData.getIsContainsChildOrg(), bundleData.getCompanyId());
        }
    }

    /**
     * Gives outside code read access to the bundle this screen was opened with.
     */
    public SelectProjectBundleData getBundleData() {
        return bundleData;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            recyclerView.reset();
            // Any failure, whatever its URL, stops the refresh indicator and empties the list.
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            recyclerView.reset();
            // reset runs for every response, but only these two endpoints fill the list. Both are
            // parsed as ProjectListBean.
            if ("/m/om/saleUnit/tableSelect".equals(url) || "/m/oa/saleTicketApply/treeData".equals(url)) {
                ProjectListBean bean = GsonUtil.toBean(data, ProjectListBean.class);
                if (bean != null && bean.getData() != null) {
                    adapter.setDataAndRefresh(bean.getData());
                } else {
                    adapter.clearDataAndRefresh();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tvCancel, R.id.ivClear, R.id.ivClear2, R.id.dim, 2131298228})
    public void onClick(View v) {
        // Tapping cancel or the dim overlay only closes the search panel and leaves the list as it
        // is.
        switch (v.getId()) {
            case R.id.tvCancel:
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.ivClear2:
                etSearch2.setText("");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the search panel is open, Back closes it and is consumed. A second Back goes on to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
