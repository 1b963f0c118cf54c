/*
 * Shows a pull-to-refresh list of users for one of three queries chosen by the intent's "type",
 * with a search overlay that filters the loaded rows by user name on the device. onLayoutBefore
 * reads the intent values and registers this activity for the data access object's callbacks.
 * onLayoutAfter sets up search, the hidden count view, the adapter and the refresh listener, then
 * requests data. onApiSuccess keeps the full row list in autoList; each search filters a copy of
 * it, and clearing the query shows it again. A failure empties the list and sets the count to
 * zero.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.ResultShareCustomerAnalyzeListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShareCustomerAnalyzeListWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShareCustomerAnalyzeListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ListNumHolder numHolder;

    /**
     * Last parsed response, including null or empty ones; onLoadMore reads it.
     */
    private BaseListBean listBean;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Full unfiltered rows from the last non-empty response and the source for every search. It
     * stays null until then and is not cleared by an empty response or a failure.
     */
    private List<ResultShareCustomerAnalyzeListBean.AutoListBean> autoList;
    /**
     * Selects the endpoint in requestData and is also handed to the adapter as its other data.
     */
    private String type;
    private String id;
    /**
     * createDate and ruleId are sent only with the follow and seize requests.
     */
    private String createDate;
    private String ruleId;

    /**
     * While the search overlay is showing, Back only hides the overlay and dim and returns false
     * without calling super, so the activity's default back handling does not run for that press;
     * every other key, or Back with the overlay hidden, goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(llSearchContent.getVisibility()==View.VISIBLE){
                UIUtils.setVisibility(View.GONE,llSearchContent,dim);
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        type = getIntentStr("type");
        id = getIntentStr("itemId");
        createDate = getIntentStr("time");
        ruleId = getIntentStr("id");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_share_customer_analyze_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);
        titleView.setTitle(getIntentStr("title"), true, false)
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
                    String search = etSearch.getText().toString().trim();
                    // An empty query shows autoList again instead of filtering.
                    if (TextUtils.isEmpty(search)){
                        adapter.setDataAndRefresh(autoList);
                    }else {
                        List<ResultShareCustomerAnalyzeListBean.AutoListBean> list = new ArrayList<>();
                        // Before any rows have loaded, autoList is null and any query gives an
                        // empty list.
                        if(autoList!=null){
                            for (ResultShareCustomerAnalyzeListBean.AutoListBean autoListBean : autoList) {
                                // For either type, a row matches when its user name contains the
                                // query as a case-sensitive substring, with handleEmptyData given
                                // "" as the fallback. For example, "ab" matches "xabc" but not
                                // "AB".
                                if ("0".equals(type)){
                                    boolean isContainsJoin = StrOperateUtils.handleEmptyData(autoListBean.getUserName(), "").contains(search);
                                    if (isContainsJoin) {
                                        list.add(autoListBean);
                                    }
                                }else {
                                    boolean isContainsJoin = StrOperateUtils.handleEmptyData(autoListBean.getUserName(), "").contains(search);
                                    if (isContainsJoin) {
                                        list.add(autoListBean);
                                    }
                                }
                            }
                        }
                        adapter.setDataAndRefresh(list);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int visibility = etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE;
                UIUtils.setVisibility(visibility, ivClear);
                // Emptying the box, by typing or by ivClear, restores the full list without a
                // search action.
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    adapter.setDataAndRefresh(autoList);
                }
            }
        });
        // The count view is hidden when created here; onApiSuccess and onApiFailure pass it the
        // row count through setSize.
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共计 %s 人");
        UIUtils.setVisibility(View.GONE, numHolder.getRoot());
        // Starts with no data; rows are rendered by ShareCustomerAnalyzeListWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, ShareCustomerAnalyzeListWrapper.class);
        adapter.setOtherData(type);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a response enables it, so pull-to-refresh is the only way to
        // reload.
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
                }
            }
        });
        requestData("1");
    }

    private void requestData(String page) {
        // "0" calls ajaxGetDo with the id only, "1" calls ajaxGetFollow with id, ruleId and
        // createDate, and any other type, including null, calls ajaxGetSeize with the same three
        // values.
        if ("0".equals(type)){
            dao.autoCustomerMessageAjaxGetDo(id);
        }else if ("1".equals(type)){
            dao.autoCustomerMessageAjaxGetFollow(id, ruleId, createDate);
        }else {
            dao.autoCustomerMessageAjaxGetSeize(id, ruleId, createDate);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the three list endpoints are handled, and only when recyclerView is non-null. The
        // list, count and load-more are all cleared, so no old rows remain after a failed refresh.
        if (recyclerView != null && ("/m/ds/autoCustomerMessage/ajaxGetDo".equals(url)
                || "/m/ds/autoCustomerMessage/ajaxGetFollow".equals(url)
                || "/m/ds/autoCustomerMessage/ajaxGetSeize".equals(url))) {
            recyclerView.reset();
            numHolder.setSize(0);
            adapter.clearDataAndRefresh();
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (("/m/ds/autoCustomerMessage/ajaxGetDo".equals(url)
                || "/m/ds/autoCustomerMessage/ajaxGetFollow".equals(url)
                || "/m/ds/autoCustomerMessage/ajaxGetSeize".equals(url)) && recyclerView != null) {
            recyclerView.reset();
            ResultShareCustomerAnalyzeListBean listBean = GsonUtil.toBean(data, ResultShareCustomerAnalyzeListBean.class);
            // The count is set from the bean before the emptiness check; the else branch overrides
            // it with 0.
            numHolder.setSize(listBean);
            this.listBean = listBean;
            // A null bean, data or list and an empty list all take the clearing branch.
            if (listBean != null && listBean.getData() != null && listBean.getData().getAutoList() != null && listBean.getData().getAutoList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Replacing autoList means later searches filter the newest rows. The full list is
                // shown even if a filter was showing before the refresh.
                autoList = listBean.getData().getAutoList();
                adapter.setDataAndRefresh(autoList);
                // Scrolls back to the top so the fresh list is seen from its first row.
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.clearDataAndRefresh();
                numHolder.setSize(0);
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @OnClick({2131299584, 2131298228, 2131296778, 2131297536})
    @Override
    public void onClick(View v) {
        // Tapping the dim area or Cancel closes the overlay and the keyboard. ivClear only empties
        // the text; the text watcher then restores the list.
        switch (v.getId()) {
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
