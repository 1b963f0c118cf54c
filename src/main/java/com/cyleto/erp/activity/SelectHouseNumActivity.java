/*
 * Lists the house numbers returned by BusinessDao.saleTicketApplyGetHouseNos for the unit id and
 * flag passed in the intent, in a pull-to-refresh list, and filters them locally by search text.
 * Responses arrive through onApiSuccess and onApiFailure after dao.addApiCallBack(this). The last
 * good response is cached in resultBean, and a search rebuilds the adapter's data from that cache
 * without a new request. The search bar and the dim overlay are shown together from the title's
 * search icon, and back, cancel, a tap on the dim or submitting hides them together.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SelectHouseNumBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectHouseNumWrapper;

public class SelectHouseNumActivity extends SubBaseActivity {

    @BindView(R.id.dim)
    View dim;

    @BindView(R.id.flNum)
    FrameLayout flNum;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    private BusinessDao dao;

    private String tag;

    private String unitId;

    private String flag;

    private SimpleBaseRecyclerAdapter adapter;

    private SelectHouseNumBean resultBean;

    /**
     * While the search bar is open, back hides it and the dim without calling super and returns
     * false, so that key press leaves the activity open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        } else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Intent extras are read before layout because onLayoutAfter issues the first request with
        // unitId and flag.
        tag = getIntentStr("tag");
        unitId = getIntentStr("id");
        flag = getIntentStr("flag");
        dao = new BusinessDao(_activity);
        // Registers this activity for the dao's responses, which reach onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_house_num;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择房号", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    // Filters the cached response by substring on each item's value, with an
                    // empty-string fallback for a missing value. Empty search text keeps every
                    // item, and "12" keeps both "1201" and "312". Before any successful load
                    // resultBean is null, and the list is left unchanged.
                    if (resultBean != null) {
                        adapter.getData().clear();
                        for (SelectHouseNumBean.DataBean dataBean : resultBean.getData()) {
                            String value = StrOperateUtils.handleEmptyData(dataBean.getValue(), "");
                            if (value.contains(etSearch.getText().toString().trim())) {
                                adapter.getData().add(dataBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return handled;

            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        // Starts with no data; each item is shown through SelectHouseNumWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectHouseNumWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh repeats the same request, and load-more is switched off, so the list
        // always holds one full response.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dao.saleTicketApplyGetHouseNos(unitId, flag);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // First load; the list stays empty until onApiSuccess or onApiFailure resets it.
        dao.saleTicketApplyGetHouseNos(unitId, flag);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Ends the refresh indicator and empties the list but keeps resultBean, so a later search
        // still filters the last good data.
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            recyclerView.reset();
            // Only the house-number response is handled. A null bean or null data empties the list
            // but keeps the previous resultBean for searching.
            if ("/m/oa/saleTicketApply/getHouseNos".equals(url)) {
                SelectHouseNumBean bean = GsonUtil.toBean(data, SelectHouseNumBean.class);
                if (bean == null || bean.getData() == null) {
                    adapter.clearDataAndRefresh();
                } else {
                    resultBean = bean;
                    adapter.setDataAndRefresh(bean.getData());
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tvCancel, 2131298228, R.id.dim, R.id.ivClear})
    public void onClick(View view) {
        // Tapping the dim acts like cancel: both hide the search bar, the dim and the keyboard.
        switch (view.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(etSearch);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }
}
