/*
 * Shows a pull-to-refresh, paged list of commission-chasing items loaded through BusinessDao, with
 * a search panel that filters the list by name. requestData writes the page number into the shared
 * requestBean and posts it. onApiSuccess and onApiFailure then read that same page number back to
 * decide whether to replace the list (page "1") or append to it. The search panel and its dim
 * overlay open from the title's right icon and close on back, cancel, a tap on the dim layer, or a
 * submitted search. dao and requestBean are built in onLayoutBefore, so both exist before
 * onLayoutAfter sends the first request.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestCommissionManagerBean;
import com.cyleto.erp.bean.ResultCommissionManagerListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommissionManagerWrapper;

public class CommissionManagerActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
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
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.ivOpenTicketApply)
    ImageView ivOpenTicketApply;
    /**
     * Posts the list requests; results come back through onApiSuccess and onApiFailure because
     * this activity registers itself as its callback.
     */
    private BusinessDao dao;
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Request state that outlives each call: the search name and page number persist, so refresh
     * and load-more keep the current name filter.
     */
    private RequestCommissionManagerBean requestBean;
    /**
     * Last parsed response; onLoadMore reads its hasMore flag, and it stays null until the first
     * successful load.
     */
    private BaseListBean listBean;

    /**
     * When the search panel is open, back closes the panel and overlay instead of leaving the
     * screen. Returning true consumes the key, so super never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) { //这里修改回退按钮
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestCommissionManagerBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_commission_manager;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);
        titleView.setTitle("追佣管理", true, false).setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                UIUtils.requestEtFocus(etSearch, true);
                TDevice.showSoftKeyboard(etSearch);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action runs a query; any other action returns false
                // and falls through to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    // The name is trimmed, so "  abc " is sent as "abc". An empty box sends an
                    // empty name, and the query always restarts at page "1".
                    requestBean.setName(etSearch.getText().toString().trim());
                    requestData("1");
                    handled = true;
                }
                return handled;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only for text that is non-empty after trimming, so a box
                // holding only spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        // The count header fills %s with the size passed to setSize.
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共 %s 个追佣项目");
        // Starts with no data; each row is rendered by CommissionManagerWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, CommissionManagerWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only when a successful response reports hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one, so "1" becomes "2". Nothing is
                    // requested before the first response arrives or once hasMore is false.
                    requestData(String.valueOf(Func.toInt(requestBean.getPage().getPageNo()) + 1));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String page) {
        // The page is stored in the request bean before posting, and both response handlers read
        // it back. For example, a failure while loading "3" keeps the rows already shown.
        requestBean.getPage().setPageNo(page);
        dao.saleUnitFindDunUnitList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Responses from other endpoints only reach super. The null check guards against callbacks
        // that arrive when the view field is unset.
        if (recyclerView != null && "/m/om/saleUnit/findDunUnitList".equals(url)) {
            recyclerView.reset();
            // Only a failed first page empties the list and zeroes the count. A failed later page
            // keeps the earlier rows and just stops load-more.
            if ("1".equals(requestBean.getPage().getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/om/saleUnit/findDunUnitList".equals(url)) {
            recyclerView.reset();
            ResultCommissionManagerListBean listBean = GsonUtil.toBean(data, ResultCommissionManagerListBean.class);
            this.listBean = listBean;
            // The count is first taken from the response, then forced to 0 below when page 1 comes
            // back empty.
            numHolder.setSize(listBean);
            if (listBean == null
                    || listBean.getData() == null
                    || listBean.getData().getList() == null
                    || listBean.getData().getList().size() == 0) {
                // An empty page 1 clears the list. An empty later page keeps the existing rows but
                // turns load-more off.
                if ("1".equals(requestBean.getPage().getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls back to the top; later pages are appended
                // below.
                if ("1".equals(requestBean.getPage().getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            }
        }
    }

    @OnClick({R.id.dim, R.id.ivOpenTicketApply, R.id.ivClear, R.id.tvCancel, 2131298228})
    @Override
    public void onClick(View view) {
        // Dim and cancel close the search panel without querying. Clear only empties the box, and
        // the list is not reloaded until a search is submitted.
        switch (view.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivOpenTicketApply:
                // Opening the apply screen needs the "work:commission:edit" permission; without it
                // a toast is shown and nothing opens.
                if (UserPermissionUtils.getInstance().checkPermission("work:commission:edit")) {
                    UIHelper.showAddOpenTicketApply(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                }
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }
}
