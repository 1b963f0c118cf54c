/*
 * Lets the user pick a bank from a paged, searchable list, filtered by the SelectBankBundleBean
 * passed in the "serializableExtra" extra. onLayoutBefore copies that bundle into a shared
 * RequestBankListBean. The title's search icon opens an overlay, and its search action writes the
 * typed name into that request and asks for page 1. requestData stamps the page number and the
 * child-organization flag into the same object, and both API callbacks read its page number back
 * to decide whether to replace or append rows. Without a bundle the activity finishes, and
 * onLayoutAfter skips all view setup.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestBankListBean;
import com.cyleto.erp.bean.ResultBankListBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectBankWrapper;

public class SelectBankActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Shows the total bank count inside flNum. It is built hidden.
     */
    private ListNumHolder numHolder;
    private SelectBankBundleBean bundleBean;
    private RequestBankListBean requestBean;
    /**
     * The latest parsed response, replaced on each success even when parsing gave null. Load-more
     * asks it whether more pages exist, and before any response it is null, so load-more does
     * nothing.
     */
    private BaseListBean listBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search overlay is visible, back only hides the overlay and the dim layer. The
        // key is not passed to super, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (SelectBankBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // With no bundle, dao and requestBean are never created. onLayoutAfter checks bundleBean
        // so that none of its listeners can reach them.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
            requestBean = RequestBankListBean.create();
            String realCompanyId = bundleBean.getRealCompanyId();
            // The company id and share flag are copied only when non-empty; otherwise the request
            // keeps the values set by create. The select type is always copied.
            if (!TextUtils.isEmpty(realCompanyId)) {
                requestBean.setRealCompanyId(realCompanyId);
            }
            if (!TextUtils.isEmpty(bundleBean.getIsShare())) {
                requestBean.setIsShare(bundleBean.getIsShare());
            }
            requestBean.setSelectType(bundleBean.getSelectType());
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (bundleBean != null) {
            setHasAutoHideSoftInput(false);
            titleView.setTitle("选择银行", true, false).setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                    // Focuses the field and opens the keyboard so the user can type as soon as the
                    // overlay appears.
                    UIUtils.requestEtFocus(etSearch, true);
                    TDevice.showSoftKeyboard(etSearch);
                }
            });
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        TDevice.hideSoftKeyboard(etSearch);
                        UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                        String value = etSearch.getText().toString().trim();
                        // The name stays in requestBean. Refresh and later pages keep searching
                        // with it until another search replaces it, and clearing the field alone
                        // does not reset it.
                        requestBean.setName(value);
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
                    // The watcher only toggles the clear icon and sends no request.
                    UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
                }
            });
            // The count text is filled with the total from each response, or with 0 when a first
            // page is empty or fails.
            numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s条银行数据");
            UIUtils.setVisibility(View.GONE, numHolder.getRoot());

            adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectBankWrapper.class);
            // The bundle is handed to the adapter as extra data for its row wrapper.
            adapter.setOtherData(bundleBean);
            recyclerView.setAdapter(adapter);
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    requestData("1");
                }

                @Override
                public void onLoadMore() {
                    // Load-more proceeds only when the last response reports more pages. The next
                    // page is one past the page stored in requestBean, so "2" becomes "3".
                    if (listBean != null && listBean.hasMore()) {
                        requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                    }
                }
            });
            requestData("1");
        }
    }

    private void requestData(String pageNo) {
        requestBean.setPageNo(pageNo);
        // The permission is checked on every request, so a change takes effect on the next refresh
        // or page. Without it, the flag is sent as null.
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            requestBean.setIsContainsChildOrg("true");
        } else {
            requestBean.setIsContainsChildOrg(null);
        }
        dao.beneficiaryBankTableSelect(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // When the list view is not bound, failure handling is skipped entirely.
        if (recyclerView != null) {
            if ("/m/sys/beneficiaryBank/tableSelect".equals(url)) {
                recyclerView.reset();
                // A failed page 1 clears the rows and zeroes the count. A failed later page keeps
                // the rows already shown and only stops load-more.
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/sys/beneficiaryBank/tableSelect".equals(url)) {
            if (recyclerView != null) {
                recyclerView.reset();
                ResultBankListBean listBean = GsonUtil.toBean(data, ResultBankListBean.class);
                // The count is set from the response before the empty check, and an empty first
                // page then forces it to 0.
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean == null || listBean.getData() == null || listBean.getData().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    // Load-more follows the response's own hasMore flag rather than comparing row
                    // counts.
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData());
                        // A new first page scrolls back to the top, so results from a new search
                        // start at their first row.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData());
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tvCancel, R.id.dim, R.id.ivClear, R.id.rlAddBankCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }
}
