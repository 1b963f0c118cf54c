/*
 * Shows a searchable, paged list of areas from one of two endpoints, chosen by the path passed in
 * the intent's "strExtra" extra. The first load, pull-to-refresh, a search submit and clearing the
 * field all request page 1, while load-more requests the page after the stored pageNo. requestData
 * and onApiSuccess share the stored pageNo and keyword, so each response is read as the page last
 * requested. Page 1 replaces the adapter's rows and later pages append to them.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultAreaListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectAreaWrapper;

public class SelectAreaActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Endpoint path from the intent. If it equals the platform list path, requestData calls the
     * platform query; any other value, null included, uses the general area list.
     */
    private String url;
    /**
     * Kept as a string for the request. onApiSuccess parses it back to 20 to decide whether
     * another page may exist.
     */
    private String pageSize = "20";
    /**
     * The last page number sent. onApiSuccess reads it to choose between replacing and appending,
     * so a response is always judged against the most recent request.
     */
    private String pageNo;
    /**
     * Captured only when page 1 is requested. Later pages reuse it, so they continue the same
     * search even if the field has been edited in between.
     */
    private String keyword;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        this.url = getIntentStr("strExtra");
        dao = new BusinessDao(_activity);
        // Registers this activity as the callback, so onApiSuccess receives the dao's responses.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("选择区域", true, false);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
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
                // Emptying the field, by typing or through the clear icon, hides the icon and
                // reloads page 1 with no keyword.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    UIUtils.setVisibility(View.GONE, ivClear);
                    requestData("1");
                    TDevice.hideSoftKeyboard(etSearch);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivClear);
                }
            }
        });
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectAreaWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is one past the last page requested; after page 2 this asks for
                // "3".
                requestData(String.valueOf(Func.toInt(pageNo) + 1));
            }
        });
        requestData("1");
    }

    /**
     * Stores pageNo before the call so the response is read as that page. Page 1 takes the keyword
     * from the current trimmed field text; later pages reuse that keyword.
     */
    private void requestData(String pageNo) {
        this.pageNo = pageNo;
        String name = etSearch.getText().toString().trim();
        // Drop a trailing "市" (city) so the keyword matches the area name
        if (name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        if ("1".equals(pageNo)) {
            keyword = name;
        } else {
            name = keyword;
        }
        if ("/m/sys/area/getPlatFormAreaList".equals(url)) {
            // Both queries get the same page, page size and keyword; only the endpoint differs.
            dao.areaGetPlatFormAreaList("2", pageNo, pageSize, name);
        } else {
            dao.areaGetAreaList("2", pageNo, pageSize, name);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the two area list paths are handled here; other responses get just the base class
        // handling.
        if ("/m/sys/area/getPlatFormAreaList".equals(url) || "/m/sys/area/getAreaList".equals(url)) {
            ResultAreaListBean listBean = GsonUtil.toBean(data, ResultAreaListBean.class);
            if (listBean != null && listBean.getData() != null && listBean.getData().size() > 0) {
                if ("1".equals(pageNo)) {
                    adapter.setDataAndRefresh(listBean.getData());
                } else {
                    adapter.addData(listBean.getData());
                }
                // A full page enables load-more. For example, 20 rows enable it, while 13 rows
                // disable it because that page was the last.
                if (listBean.getData().size() >= Func.toInt(pageSize)) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else {
                // On an empty or unparsed response, page 1 clears the list. A later page keeps the
                // rows already shown and only stops load-more.
                if ("1".equals(pageNo)) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Setting empty text fires the text watcher, which hides the icon and reloads page
                // 1.
                etSearch.setText("");
                break;
        }
    }
}
