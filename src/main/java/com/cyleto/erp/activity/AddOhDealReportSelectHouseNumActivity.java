/*
 * Lists the house numbers of the unit whose "id" came with the intent, with pull-to-refresh, a
 * result count and a search overlay. requestData stores the page number in requestBean before
 * calling the dao. The response and failure handlers then read that page number to decide between
 * replacing the list, appending to it, or clearing it. A search sets the name filter and reloads
 * from page 1.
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestHouseNumBean;
import com.cyleto.erp.bean.ResultHouseNumBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.AddOhDealReportSelectHouseNumWrapper;

public class AddOhDealReportSelectHouseNumActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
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

    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;

    private RequestHouseNumBean requestBean;
    private BusinessDao dao;
    private BaseListBean listBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search overlay is open, back only hides it and its dim layer; super is
        // skipped, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestHouseNumBean.create();
        // The unit id is set once and kept for every page and search request.
        requestBean.getUnit().setId(getIntentStr("id"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_deal_report_select_house_num;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);

        titleView.setTitle("选择房号", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    // The trimmed text becomes the name filter, and the search always restarts at
                    // page 1.
                    String trim = etSearch.getText().toString().trim();
                    requestBean.setName(trim);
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
                // The clear icon is shown only when the trimmed text is not empty, so input of
                // spaces alone keeps it hidden.
                int v = etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE;
                UIUtils.setVisibility(v, ivClear);
            }
        });

        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s条数据");
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, AddOhDealReportSelectHouseNumWrapper.class);
        recyclerView.setAdapter(adapter);
        // Load-more starts disabled and is switched on by each successful response, according to
        // hasMore.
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
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the last requested page plus one; for example "2" becomes
                    // "3". It is only requested when the last response reported more data.
                    int pageNo = Func.toInt(requestBean.getPageNo()) + 1;
                    requestData(String.valueOf(pageNo));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String pageNo) {
        requestBean.setPageNo(pageNo);
        dao.saleDealReportAjaxFindHouseNoList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorNo, String strMsg, Exception e) {
        super.onApiFailure(url, errorNo, strMsg, e);
        // A failed first page clears the rows and shows a count of 0; a failed later page keeps
        // the rows already loaded. Either way, load-more is turned off.
        if (recyclerView != null && "/m/oa/saleDealReport/ajaxFindHouseNoList".equals(url)) {
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleDealReport/ajaxFindHouseNoList".equals(url) && recyclerView != null) {
            recyclerView.reset();
            ResultHouseNumBean bean = GsonUtil.toBean(data, ResultHouseNumBean.class);
            // The count is updated from the response, including when it is null, before the
            // emptiness check below.
            numHolder.setSize(bean);
            this.listBean = bean;
            // An empty result clears the list only on page 1; an empty later page leaves the
            // loaded rows and just stops further loading.
            if (bean == null || bean.getData() == null || bean.getData().getItems() == null || bean.getData().getItems().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(bean.hasMore());

            // Page 1 replaces the rows and scrolls back to the top; later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(bean.getData().getItems());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(bean.getData().getItems());
            }
        }
    }

    @Override
    @OnClick({R.id.tvCancel, R.id.dim, R.id.ivClear, R.id.etSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
            case R.id.dim:
                // Tapping cancel or the dim layer closes the overlay and the keyboard, leaving the
                // current filter and list as they are.
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivClear:
                // Emptying the text fires the text watcher, which hides the clear icon again.
                etSearch.setText("");
                break;
        }
    }
}
