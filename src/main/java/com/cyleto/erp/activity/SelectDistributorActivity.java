/*
 * Shows distributors to choose from, loaded from one of two sources picked by the intent. One
 * source is a paged table query driven by a SelectDistributorBundleData. The other is a group
 * distribution rule tree, loaded when one particular title is passed. The bundle holds the filter,
 * the searched name and the page number, and is changed in place before each DAO call.
 * onApiSuccess then reads the bundle's page number to choose between replacing and appending rows.
 * Responses from the three accepted API paths are all parsed into DistributorBean.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.adapter.SelectDistributorAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class SelectDistributorActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Parameters for the distributor query. This is never null after onLayoutBefore. A page number
     * of "1" makes the response replace the rows.
     */
    private SelectDistributorBundleData bundleData;

    private BusinessDao dao;
    private SelectDistributorAdapter adapter;
    /**
     * The last response that held data. Empty responses do not overwrite it. Its paginated page
     * number sets the next page to load.
     */
    private DistributorBean distributorBean;

    private String title;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // The bundle is read from the intent extra under the key "serializableExtra".
        bundleData = (SelectDistributorBundleData) getIntent().getSerializableExtra("serializableExtra");

        title = getIntent().getStringExtra("title");

        if (bundleData == null) {
            // When the intent has no bundle, a default one is used.
            bundleData = new SelectDistributorBundleData();
        }

        // The "scope" flag needs a scopeType. Without one, this throws before the DAO is created.
        if ("scope".equals(bundleData.getFlag()) && TextUtils.isEmpty(bundleData.getScopeType())) {
            throw new RuntimeException("please select scopeType when flag equals SelectDistributorFlag.scope");
        }

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_distributor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.white);

        // When no title or an empty title is passed, a default caption is shown. The left icon
        // closes the activity.
        titleView.setTitle(TextUtils.isEmpty(title) ? "选择分销商" : title).setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isFinish = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);

                    // A new search restarts at page "1", so its response replaces the list.
                    bundleData.setPageNo("1");
                    bundleData.setDistributorName(etSearch.getText().toString().trim());
                    dao.distributorTableSelect(bundleData);

                    isFinish = true;
                }
                return isFinish;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Once the field becomes blank, page "1" reloads with no name filter. Text that is
                // not blank waits for the IME search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    bundleData.setPageNo("1");
                    bundleData.setDistributorName("");
                    dao.distributorTableSelect(bundleData);
                }
            }
        });

        adapter = new SelectDistributorAdapter(_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bundleData.setPageNo("1");
                dao.distributorTableSelect(bundleData);
            }

            @Override
            public void onLoadMore() {
                if (distributorBean != null && distributorBean.hasMore()) {
                    // The next page comes from the page number the server reported, not from the
                    // bundle. For example, a reported 2 becomes "3".
                    bundleData.setPageNo(String.valueOf(distributorBean.getPaginated().getPageNumber() + 1));
                    dao.distributorTableSelect(bundleData);
                }
            }
        });

        // A null title runs the table query. The one specific title hides the search bar and loads
        // the rule tree. Any other title sends no request.
        if (title == null) {
            dao.distributorTableSelect(bundleData);
        } else if (title.equals("分销来源公司")) {
            llSearch.setVisibility(View.GONE);
            dao.groupDistributionRule();
        }
    }


    /**
     * Returns the same bundle object that this activity changes before each request.
     */
    public SelectDistributorBundleData getBundleData() {
        return bundleData;
    }

    @Override
    public void onApiFailure(String api, String code, String des, Exception e) {
        super.onApiFailure(api, code, des, e);

        // The indicator is reset after a failure from any API, not only the list APIs.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);

        // The indicator is reset before the API path is checked, so it also stops for responses
        // this screen does not handle.
        recyclerView.reset();

        if ("/m/oa/distributor/tableSelect".equals(api) || "/m/oa/distributorFollow/tableSelect".equals(api)
                || "/m/sys/groupDistributionRule/treeData".equals(api)) {

            DistributorBean resultBean = GsonUtil.toBean(result, DistributorBean.class);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() != 0) {
                this.distributorBean = resultBean;

                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                if ("1".equals(bundleData.getPageNo())) {
                    // When the bundle asks for it, a placeholder row with only distributorName2
                    // set is put at index 0 of the first page, so it is listed first.
                    if (bundleData.getHasShowNoSelect()) {
                        DistributorBean.DataBean item = new DistributorBean.DataBean();
                        item.setDistributorName2("暂不选择");
                        resultBean.getData().add(0, item);
                    }
                    adapter.setDataAndRefresh(resultBean.getData());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(resultBean.getData());
                }
            } else {
                // An empty first page clears the rows. An empty later page keeps them and only
                // turns off load-more.
                if ("1".equals(bundleData.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
}
