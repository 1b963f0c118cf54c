/*
 * Shows a paged, pull-to-refresh list from the "/m/oa/houseLook/list" request, with a search
 * overlay that filters it by customer name or phone. onLayoutBefore reads the intent bundle and
 * builds requestBean. onLayoutAfter wires the UI and asks for page "1". Results come back through
 * onApiSuccess or onApiFailure, matched by request path. requestBean carries the current page
 * number, so the response handlers can tell a first page (replace the rows) from a later one
 * (append them).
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
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestHouseListBean;
import com.cyleto.erp.bean.ResultHouseLookListBean;
import com.cyleto.erp.bean.ViewSelectShowLookBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectShowLookWrapper;

public class SelectShowLookActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.dim)
    View dim;

    /**
     * Created in onLayoutBefore and registered with this activity as its API callback, so
     * responses arrive in onApiSuccess and onApiFailure below.
     */
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Holds the filter and the page number for every list request. The search action changes it
     * and requestData reuses it for refresh and load-more.
     */
    private RequestHouseListBean requestBean;
    private ListNumHolder numHolder;
    private ViewSelectShowLookBundleBean bundleBean;

    /**
     * Back first closes an open search overlay and keeps the activity. Only when the overlay is
     * hidden does the key reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The bundle supplies the contract-edit flag and the id sent with every list request.
        bundleBean = (ViewSelectShowLookBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            // finish() does not stop this method, so the lines below still run; the null checks on
            // bundleBean keep them from throwing.
            finish();
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestHouseListBean.create();
        requestBean.setIsContractEdit(bundleBean == null ? null : bundleBean.getIsContractEdit());
        requestBean.setId(bundleBean == null ? "" : bundleBean.getSelectShowLookId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择带看单", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                });
        // The keyboard's search action applies the typed text as a filter and reloads from page 1.
        // Other editor actions are not consumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String content = etSearch.getText().toString().trim();
                    // Empty text clears both filters and lists everything again.
                    if (TextUtils.isEmpty(content)) {
                        requestBean.getShCustomer().setName(null);
                        requestBean.getShCustomer().setPhone(null);
                    } else {
                        // Only one filter is set at a time: text that RegexUtils.checkNum accepts,
                        // such as "12345", goes to phone; text such as "Li" goes to name. The
                        // other field is cleared so an earlier search no longer applies.
                        if (RegexUtils.checkNum(content)) {
                            requestBean.getShCustomer().setPhone(content);
                            requestBean.getShCustomer().setName(null);
                        } else {
                            requestBean.getShCustomer().setName(content);
                            requestBean.getShCustomer().setPhone(null);
                        }
                    }
                    requestData("1");
                    result = true;
                }
                return result;
            }
        });
        // The clear icon is shown only while the trimmed text is non-empty, so typing only spaces
        // keeps it hidden.
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s条带看数据");
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectShowLookWrapper.class);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a successful response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            // listBean is the last parsed response, so nothing loads before the first reply or
            // after a page without more data. Otherwise the next page is the current number plus
            // one, for example "2" becomes "3".
            @Override
            public void onLoadMore() {
                if (listBean == null || !listBean.hasMore()) {
                    return;
                }
                requestData(Func.toInt(requestBean.getPageNo()) + 1 + "");
            }
        });
        requestData("1");
    }

    /**
     * The page number is stored before the call, so the response handlers read the page that was
     * requested.
     */
    private void requestData(String pageNo) {
        requestBean.setPageNo(pageNo);
        dao.houseLookList(requestBean);
    }

    /**
     * Last successful response. onLoadMore uses it to decide whether another page exists.
     */
    private BaseListBean listBean;

    @Override
    public void onApiFailure(String requestCode, String code, String message, Exception e) {
        super.onApiFailure(requestCode, code, message, e);
        // Callbacks can arrive after the views are unbound; they are then ignored.
        if (recyclerView == null) {
            return;
        }
        if ("/m/oa/houseLook/list".equals(requestCode)) {
            recyclerView.reset();
            // Only a failed first page empties the list and the count. A failed later page keeps
            // the rows already loaded.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String requestCode, String data) {
        super.onApiSuccess(requestCode, data);
        if (recyclerView == null) {
            return;
        }
        if ("/m/oa/houseLook/list".equals(requestCode)) {
            recyclerView.reset();
            ResultHouseLookListBean bean = GsonUtil.toBean(data, ResultHouseLookListBean.class);
            // The count is taken from the response first, then forced to 0 below when a first page
            // is empty.
            numHolder.setSize(bean);
            listBean = bean;
            // An empty or unparsable response empties the list only on page 1, and turns off
            // load-more in every case.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null
                    || bean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                adapter.setOtherData("false");
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(bean.hasMore());
            // Page 1 replaces the rows and scrolls back to the top; later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(bean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(bean.getData().getList());
            }
        }
    }

    @OnClick({2131299584, 2131298228, 2131296778, 2131297536})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Clearing the text fires the text watcher, which hides this clear icon again.
                etSearch.setText("");
                break;
            // Cancel and the dimmed backdrop both close the search overlay, keeping the current
            // filter and results.
            case R.id.tvCancel:
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            default:
                break;
        }
    }
}
