/*
 * Shows the house numbers returned for one unit id, fetched when the screen opens and again on
 * pull-to-refresh, and lets the user narrow them with a search panel. The full server response is
 * kept in resultBean, and each search filters that copy into the adapter's rows on the device, so
 * searching sends no request. The search panel and the dim overlay are always shown or hidden
 * together: the title bar's right icon opens them, and the cancel text, a tap on the dim layer,
 * the search key and the back key close them. unitId and dao are set in onLayoutBefore and used by
 * the first request in onLayoutAfter.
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
import com.cyleto.erp.wrapper.SelectHouseNumWithAddOpenTicketApplyWrapper;

public class SelectHouseNumWithAddOpenTicketApplyActivity extends SubBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.flNum)
    FrameLayout flNum;

    private BusinessDao dao;
    private String unitId;
    /**
     * Last successful response, the unfiltered source that every local search reads from. It stays
     * null until a load succeeds, and neither a failure nor a response without data replaces it.
     */
    private SelectHouseNumBean resultBean;

    /**
     * While the search panel is open, back only hides the panel and dim layer and the superclass
     * never sees that press; otherwise the key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
        }else{
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        unitId = getIntentStr("id");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_house_num_with_add_open_ticket_apply;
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isConsume = false;
                // The search key hides the keyboard and panel, then rebuilds the rows from
                // resultBean. If nothing has loaded yet, the panel still closes and the list stays
                // as it is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    if (resultBean != null) {
                        // Keeps each entry whose value, with handleEmptyData's "" default,
                        // contains the trimmed query, case-sensitively. For example, query "12"
                        // keeps "A-1201" and "312" but drops "A-1301". An empty query matches
                        // every entry and so restores the full list.
                        adapter.getData().clear();
                        for (SelectHouseNumBean.DataBean dataBean : resultBean.getData()) {
                            if (StrOperateUtils.handleEmptyData(dataBean.getValue(),"").contains(etSearch.getText().toString().trim())) {
                                adapter.getData().add(dataBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    isConsume = true;
                }
                return isConsume;
            }
        });

        // Shows the clear icon only while the trimmed text is non-empty. Unlike the search key,
        // typing does not refilter the list.
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        // The adapter starts with no data and renders rows through the wrapper class. The endpoint
        // is called without a page, so load-more is off and its callback does nothing.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectHouseNumWithAddOpenTicketApplyWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dao.saleTicketApplyGetHouseNo(unitId);
            }

            @Override
            public void onLoadMore() {
            }
        });
        dao.saleTicketApplyGetHouseNo(unitId);
    }

    @Override
    @OnClick({R.id.tvCancel, 2131298228, R.id.dim, R.id.ivClear})
    public void onClick(View view) {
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

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception throwable) {
        super.onApiFailure(url, errorCode, tip, throwable);
        // Stops the refresh indicator and empties the list, but resultBean keeps the earlier
        // response, so a later search can show those rows again.
        if (recyclerView != null) {
            recyclerView.reset();
            adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String json) {
        super.onApiSuccess(url, json);
        if (recyclerView != null) {
            recyclerView.reset();
            //获取房号
            if ("/m/oa/saleTicketApply/getHouseNo".equals(url)) {
                SelectHouseNumBean bean = GsonUtil.toBean(json, SelectHouseNumBean.class);
                // A successful load replaces every row, which drops any filter even though the
                // search text stays. A body with null data clears the rows but leaves resultBean
                // unchanged.
                if (bean != null && bean.getData() != null) {
                    resultBean = bean;
                    adapter.setDataAndRefresh(bean.getData());
                } else {
                    adapter.clearDataAndRefresh();
                }
            }

        }
    }

}
