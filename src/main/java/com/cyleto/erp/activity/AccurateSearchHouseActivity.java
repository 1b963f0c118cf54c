/*
 * Shows a searchable pick list whose kind is set by the bundle's type code: "1" floors, "2" units,
 * "3" house numbers, and codes other than 1 to 4 communities. Every load goes through
 * BusinessDao.shHouseGetEstateDetail, and the reply comes back to onApiSuccess or onApiFailure.
 * For codes 1 to 3, the first reply is stored and later searches filter it in memory. The
 * community list instead sends the search text to the server and pages with pull-up loading.
 * Searches run on the keyboard's search key, on pull-to-refresh and when the box is cleared.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestShHouseGetEstateDetailBean;
import com.cyleto.erp.bean.ResultFloorBean;
import com.cyleto.erp.bean.ResultSelectCommunityListBean;
import com.cyleto.erp.bean.ResultSelectFloorListBean;
import com.cyleto.erp.bean.ResultSelectHouseNumListBean;
import com.cyleto.erp.bean.ResultSelectUnitListBean;
import com.cyleto.erp.bean.UnitBean;
import com.cyleto.erp.bean.ViewAccurateSearchHouseBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.AccurateSearchHouseWrapper;

public class AccurateSearchHouseActivity extends SubBaseActivity {

    /**
     * Read from the Intent. When it is null the screen closes in onLayoutBefore, and onLayoutAfter
     * then sets nothing up.
     */
    private ViewAccurateSearchHouseBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Built once from the bundle and reused for every request. Only the community path rewrites
     * its estate name and page number.
     */
    private RequestShHouseGetEstateDetailBean requestBean;
    /**
     * The last parsed server reply. It is null before the first answer or after one that failed to
     * parse. For types 1 to 3, a non-null value turns later searches into in-memory filtering.
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewAccurateSearchHouseBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
            return;
        }
        requestBean = bundleBean.convertToRequestBean();
        dao = new BusinessDao(_activity);
        // Registers this activity so shHouseGetEstateDetail results reach onApiSuccess and
        // onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_accurate_search_house;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (bundleBean != null) {
            titleView.setTitle(getTitle(bundleBean.getType()), true, false);
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                        TDevice.hideSoftKeyboard(etSearch);
                        // With initHideList set, an empty search does nothing, so the list stays
                        // hidden until there is text; otherwise page 1 is requested. Returning
                        // true consumes only the search action.
                        if (!bundleBean.isInitHideList() || !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            requestData("1");
                        }
                        flag = true;
                    }
                    return flag;
                }
            });
            etSearch.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Emptying the box, by hand or through ivClear, resets the saved search to "".
                    // It then either reloads everything or, with initHideList, empties the list.
                    // Typing text alone never searches.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        etSearch.setTag("");
                        UIUtils.setVisibility(View.GONE, ivClear);
                        if (!bundleBean.isInitHideList()) {
                            requestData("1");
                        } else {
                            adapter.clearDataAndRefresh();
                        }
                    } else {
                        UIUtils.setVisibility(View.VISIBLE, ivClear);
                    }
                }
            });
            etSearch.setHint(getHint(bundleBean.getType()));
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, AccurateSearchHouseWrapper.class);
            adapter.setOtherData(bundleBean.getFromTag());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // Load more starts off and is turned on only by onApiSuccess, when a page reports
            // hasMore().
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnable(false);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // The condition reads the tag, which holds the text of the last search. With
                    // initHideList, a refresh therefore does nothing until a search has run, and
                    // the request itself then uses the current text.
                    if (!bundleBean.isInitHideList() || !TextUtils.isEmpty((String) etSearch.getTag())) {
                        requestData("1");
                    }
                }

                @Override
                public void onLoadMore() {
                    if (listBean != null && listBean.hasMore()) {
                        // The next page is derived from the page last sent, e.g. "2" becomes "3".
                        // Only the community path stores the new number on requestBean.
                        requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                    }
                }
            });
            if (!bundleBean.isInitHideList()) {
                requestData("1");
            }
        }
    }

    private String getHint(String type) {
        // A non-empty hint from the bundle wins. Otherwise the type picks one, and any code
        // outside 1 to 4 gets the community hint; e.g. type "3" with no bundle hint gives the
        // house-number hint.
        return TextUtils.isEmpty(bundleBean.getSearchHint()) ?
                "1".equals(type) ? "请输入栋座" :
                        "2".equals(type) ? "请输入单元" :
                                "3".equals(type) ? "请输入房号" :
                                        "4".equals(type) ? "请输入户型" : "请输入小区"
                : bundleBean.getSearchHint();
    }

    private String getTitle(String type) {
        // Same rule as getHint, applied to the screen title.
        return TextUtils.isEmpty(bundleBean.getTitle()) ?
                "1".equals(type) ? "选择栋座" :
                        "2".equals(type) ? "选择单元" :
                                "3".equals(type) ? "选择房号" :
                                        "4".equals(type) ? "选择户型" : "选择小区"
                : bundleBean.getTitle();
    }

    private void requestData(String pageNo) {
        String searchStr = etSearch.getText().toString().trim();
        // Saved so onRefresh can tell whether a search has happened.
        etSearch.setTag(searchStr);
        if ("1".equals(bundleBean.getType())) {
            // Once a floor list is loaded, searches are answered locally by keeping every floor
            // whose name contains the text. E.g. names A1, A2 and B1 with text A leave A1 and A2,
            // and an empty text keeps all of them.
            if (listBean != null) {
                if (listBean instanceof ResultSelectFloorListBean) {
                    adapter.getData().clear();
                    for (ResultFloorBean floorBean : ((ResultSelectFloorListBean) listBean).getData()) {
                        if (StrOperateUtils.handleEmptyData(floorBean.getName(), "").contains(searchStr)) {
                            adapter.getData().add(floorBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Stops the refresh indicator, since no server call follows in this case.
                recyclerView.reset();
                return;
            }
        } else if ("2".equals(bundleBean.getType())) {
            // Same local filtering for units, matched on the name.
            if (listBean != null) {
                if (listBean instanceof ResultSelectUnitListBean) {
                    adapter.getData().clear();
                    for (UnitBean unitBean : ((ResultSelectUnitListBean) listBean).getData()) {
                        if (StrOperateUtils.handleEmptyData(unitBean.getName(), "").contains(searchStr)) {
                            adapter.getData().add(unitBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                recyclerView.reset();
                return;
            }
        } else if ("3".equals(bundleBean.getType())) {
            // Same again for house numbers, matched on getHouseNo().
            if (listBean != null) {
                if (listBean instanceof ResultSelectHouseNumListBean) {
                    adapter.getData().clear();
                    for (ResultSelectHouseNumListBean.DataBean dataBean : ((ResultSelectHouseNumListBean) listBean).getData()) {
                        if (StrOperateUtils.handleEmptyData(dataBean.getHouseNo(), "").contains(searchStr)) {
                            adapter.getData().add(dataBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                recyclerView.reset();
                return;
            }
        } else if ("4".equals(bundleBean.getType())) {
        } else {
            // Only codes other than 1 to 4 send the search text and page to the server. Types 1 to
            // 3 on their first load, and type 4, send requestBean as built from the bundle.
            requestBean.getEstate().setEstateName(searchStr);
            requestBean.setPageNo(pageNo);
        }
        dao.shHouseGetEstateDetail(requestBean);
    }

    @OnClick({R.id.ivClear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of this list request are handled here; other URLs get just the base class
        // handling.
        if (recyclerView != null && "/m/oa/shHouse/getEstateDetail".equals(url)) {
            recyclerView.reset();
            // A failed first page leaves an empty list. A failed later page of the community list
            // steps the page back, e.g. from "3" to "2", so the next pull-up asks for "3" again.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
            } else if ("5".equals(bundleBean.getType())) {
                requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/shHouse/getEstateDetail".equals(url)) {
            recyclerView.reset();
            // Each type parses into its own bean, which is stored in listBean and switches types 1
            // to 3 to local filtering. A non-empty page 1 replaces the list and scrolls to the
            // top, and a later page appends. An empty or unparsable answer clears page 1 and stops
            // further loading.
            if ("5".equals(bundleBean.getType())) {
                ResultSelectCommunityListBean resultBean = GsonUtil.toBean(data, ResultSelectCommunityListBean.class);
                listBean = resultBean;
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(resultBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else if ("1".equals(bundleBean.getType())) {
                ResultSelectFloorListBean resultBean = GsonUtil.toBean(data, ResultSelectFloorListBean.class);
                listBean = resultBean;
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(resultBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else if ("2".equals(bundleBean.getType())) {
                ResultSelectUnitListBean resultBean = GsonUtil.toBean(data, ResultSelectUnitListBean.class);
                listBean = resultBean;
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(resultBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else if ("3".equals(bundleBean.getType())) {
                ResultSelectHouseNumListBean resultBean = GsonUtil.toBean(data, ResultSelectHouseNumListBean.class);
                listBean = resultBean;
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(resultBean.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }
}
