/*
 * Lets the user pick one customer from a list loaded from a URL carried in the launching intent,
 * then reports the choice through SelectCustomerEvent under the caller's fromTag. onLayoutBefore
 * validates the bundle and finishes early when it is missing, so onLayoutAfter returns at once in
 * that case. Searching through the keyboard, emptying the box or pulling to refresh all reload
 * through searchData. On confirm, the checked row is either sent directly, or, when the bundle
 * asks for detail, fetched by id and sent from onApiSuccess. Only the tableSelect URL gets an
 * adapter and has its results parsed into rows.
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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestSelectShCustomerBean;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.ShChangeCustomerBean;
import com.cyleto.erp.bean.ShCustomerBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectShChangeCustomerWrapper;

/**
 * 选择客户
 */
public class SelectShCustomerActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private RequestSelectShCustomerBean requestBean;
    private SelectShCustomerBundleData bundleData;
    private BusinessDao businessDao;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleData = (SelectShCustomerBundleData) getIntent().getSerializableExtra("serializableExtra");
        // A missing bundle or empty URL ends the screen before businessDao and requestBean are
        // created, which is why onLayoutAfter checks isFinishing.
        if (bundleData == null || TextUtils.isEmpty(bundleData.getRequestUrl())) {
            //初始化数据没有，请求url
            ToastUtil.showToast("获取初始化数据失败");
            finish();
            return;
        }
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);
        // Built once from the bundle and reused by every search, with only the name changed.
        requestBean = bundleData.convertToRequestBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_sh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Closing for want of its data, the screen builds nothing.
        if (isFinishing()) {
            return;
        }
        titleView.setTitle("选择客户", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "确定")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming needs at least one checked row, otherwise a toast asks for a
                        // choice.
                        if (adapter.getCheckData() == null || adapter.getCheckData().size() == 0) {
                            ToastUtil.showToast("请选择客户");
                        } else {
                            // In multi-select mode only a toast is shown; nothing is sent and the
                            // screen stays open.
                            if (bundleData.isMultSelect()) {
                                //多选
                                ToastUtil.showToast("暂不支持多选");
                            } else {
                                //单选
                                ShChangeCustomerBean.DataBean obj = (ShChangeCustomerBean.DataBean) adapter.getCheckData().get(0);
                                if (bundleData.isRequestDetail()) {
                                    // The screen stays open until the getCustomer reply reaches
                                    // onApiSuccess, which sends the event and finishes.
                                    businessDao.shCustomerGetCustomer(obj.getId());
                                } else {
                                    // Without detail, the event is sent only for tableSelect, but
                                    // the screen finishes in either case.
                                    if ("/m/oa/shCustomer/tableSelect".equals(bundleData.getRequestUrl())) {
                                        SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(obj), bundleData.getFromTag());
                                    }
                                    finish();
                                }
                            }
                        }
                    }
                });

        // For this URL, rows are ShChangeCustomerBean.DataBean items drawn by
        // SelectShChangeCustomerWrapper.
        if ("/m/oa/shCustomer/tableSelect".equals(bundleData.getRequestUrl())) {
            adapter = new SimpleBaseRecyclerAdapter<ShChangeCustomerBean.DataBean>(_activity, null, SelectShChangeCustomerWrapper.class);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    searchData();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reloads on its own only when the box becomes empty, restoring the unfiltered
                // list; typed text waits for the IME search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    searchData();
                }
            }
        });

        // No paging: load-more is off and onLoadMore does nothing, so each request returns the
        // whole list.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                searchData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        searchData();
    }

    private void searchData() {

        // The trimmed name is set only for tableSelect and may be an empty string.
        if ("/m/oa/shCustomer/tableSelect".equals(bundleData.getRequestUrl())) {
            requestBean.setName(etSearch.getText().toString().trim());
        }
        // The bundle's URL is the endpoint, and onApiSuccess matches replies against that same
        // URL.
        businessDao.requestSelectShCustomer(bundleData.getRequestUrl(), requestBean);
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String failureMessage, Exception e) {
        super.onApiFailure(requestUrl, errorCode, failureMessage, e);
        // Resets the list's loading state on any failure, whatever the URL, and leaves the current
        // rows in place.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String requestUrl, String result) {
        super.onApiSuccess(requestUrl, result);
        if ("/m/oa/shCustomer/tableSelect".equals(requestUrl)) {
            recyclerView.reset();
            ShChangeCustomerBean responseBean = GsonUtil.toBean(result, ShChangeCustomerBean.class);
            // Old checks are cleared because the rows are about to be replaced, so confirm cannot
            // pick a row from the previous list.
            adapter.getCheckData().clear();
            if (responseBean == null || responseBean.getData() == null) {
                adapter.clearDataAndRefresh();
            } else {
                adapter.setDataAndRefresh(responseBean.getData());
            }
        } else if ("/m/oa/shCustomer/getCustomer".equals(requestUrl)) {
            //获取详情
            ShCustomerBean responseBean = GsonUtil.toBean(result, ShCustomerBean.class);
            // When the detail lookup fails, a toast is shown and the screen stays open, so the
            // user can confirm again.
            if (responseBean == null || responseBean.getData() == null) {
                ToastUtil.showToast("获取用户信息失败");
            } else {
                SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(responseBean.getData()), bundleData.getFromTag());
                finish();
            }
        }
    }
}
