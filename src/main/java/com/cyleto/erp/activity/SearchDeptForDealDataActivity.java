/*
 * Lists departments from one of two office-tree endpoints and lets the user narrow the list by
 * name. isSh, taken from the bundle bean, picks the endpoint, and the response fills both beanList
 * and the adapter. Pressing the search key filters the adapter's rows by substring; emptying the
 * text field restores beanList. Pull-to-refresh stays available only while no data has loaded.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestOfficeDataScopeTreeDataBean;
import com.cyleto.erp.bean.RequestOfficeTreeDataBean;
import com.cyleto.erp.bean.ResultSearchDeptForDealDataBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SearchDeptForDealDataWrapper;

import java.util.List;

public class SearchDeptForDealDataActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ViewSearchDeptForDealDataBundleBean bundleBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private List<ResultSearchDeptForDealDataBean.DataBean> beanList;
    private boolean isSh;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Without the bundle the activity finishes, and dao is never created, so onLayoutAfter
        // skips all setup on the bundleBean null check.
        bundleBean = (ViewSearchDeptForDealDataBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            finish();
        } else {
            isSh = bundleBean.isSh();
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_dept_for_deal_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (bundleBean != null) {
            titleView.setTitle("选择部门", true, false);
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returns true only for the search action, so the key press is consumed there;
                    // any other action is left to default handling.
                    boolean flag = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        TDevice.hideSoftKeyboard(et);
                        String val = et.getText().toString().trim();
                        if (!TextUtils.isEmpty(val)) {
                            // Filtering works only once a response has set beanList. It rebuilds
                            // the adapter's rows in place with a case-sensitive substring match,
                            // so the query "Sales" matches "East Sales" but not "sales".
                            if (beanList != null) {
                                adapter.getData().clear();
                                for (ResultSearchDeptForDealDataBean.DataBean bean : beanList) {
                                    // A null name is replaced with the empty string, which matches
                                    // no non-empty query.
                                    String name = StrOperateUtils.handleEmptyData(bean.getName(), "");
                                    if (name.contains(val)) {
                                        adapter.getData().add(bean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty query leaves the list as it is and shows a prompt instead.
                            ToastUtil.showToast("请输入部门");
                        }
                        flag = true;
                    }
                    return flag;
                }
            });
            et.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Runs on every edit. Empty text hides the clear icon and puts the loaded
                    // beanList back into the adapter.
                    if (TextUtils.isEmpty(et.getText().toString().trim())) {
                        UIUtils.setVisibility(View.GONE, ivClear);
                        if (beanList != null) {
                            adapter.setDataAndRefresh(beanList);
                        }
                    } else {
                        UIUtils.setVisibility(View.VISIBLE, ivClear);
                    }
                }
            });
            // Starts with no data; SearchDeptForDealDataWrapper renders each row.
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, SearchDeptForDealDataWrapper.class);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            recyclerView.setPullRefreshEnabled(true);
            // Load-more is turned off because a single response carries the whole department list.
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
        }
    }

    /**
     * Both request beans are built from the same bundleBean; only the endpoint differs.
     */
    private void requestData() {
        if (isSh) {
            dao.officeTreeData(RequestOfficeTreeDataBean.create(bundleBean));
        } else {
            dao.officeDataScopeTreeData(RequestOfficeDataScopeTreeDataBean.create(bundleBean));
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The refresh state is reset before the URL check, so any successful response stops the
        // refresh indicator.
        recyclerView.reset();
        if ("/m/om/office/treeData".equals(url)
                || "/m/om/office/dataScopeTreeData".equals(url)) {
            ResultSearchDeptForDealDataBean bean = GsonUtil.toBean(data, ResultSearchDeptForDealDataBean.class);
            if (bean != null
                    && bean.getData() != null
                    && bean.getData().size() > 0) {
                // A non-empty result turns pull-to-refresh off. An empty or unparsable one turns
                // it on and clears the list, so the user can pull to try again.
                recyclerView.setPullRefreshEnabled(false);
                beanList = bean.getData();
                adapter.setDataAndRefresh(bean.getData());
            } else {
                recyclerView.setPullRefreshEnabled(true);
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Setting empty text fires the text watcher above, which hides this icon and
                // restores the full list.
                et.setText("");
                break;
        }
    }

}
