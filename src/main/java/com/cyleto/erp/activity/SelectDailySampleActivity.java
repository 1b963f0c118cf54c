/*
 * Lists daily-report templates from the server one page at a time, with a search panel that
 * filters them by keyword. requestData records the page number in currentPageNo and sends the
 * template-list request through the DAO. The response arrives later in onApiSuccess or
 * onApiFailure, which read currentPageNo to decide whether to replace the rows (page "1") or
 * append them. Pull-to-refresh and IME search both restart at page "1". Load-more asks for the
 * next page only while the last parsed response, kept in listBean, reports more data.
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
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.ResultDailySampleListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SelectDailySampleWrapper;

public class SelectDailySampleActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Created in onLayoutBefore with this activity registered as its callback, so its responses
     * reach onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed template response, null until the first success; onLoadMore reads its hasMore
     * before requesting another page.
     */
    private BaseListBean listBean;
    /**
     * Page of the most recent request, kept as a string. For example, once page "2" has been
     * requested, load-more asks for "3".
     */
    private String currentPageNo;
    /**
     * Words of the last search, sent with every page request; empty lists all templates.
     */
    private String keyword = "";
    @BindView(R.id.dim)
    View dim;

    /**
     * When the back key only hides the panel, super is skipped, so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back key closes the search panel first
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // The DAO must exist here, before onLayoutAfter makes the first request.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_daily_sample;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("选择日报模板", true, false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isFinish = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    // Stored so that later refresh and load-more requests keep the same filter.
                    keyword = etSearch.getText().toString().trim();
                    // A new search restarts at page "1", so its response replaces the current
                    // rows.
                    requestData("1");
                    isFinish = true;
                }
                return isFinish;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Text made only of spaces counts as empty and hides the clear icon.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        // The holder fills the %s in the tip with the total count and shows it inside flNum.
        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s条模板数据");

        // The adapter starts with no data, and SelectDailySampleWrapper renders each row.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectDailySampleWrapper.class);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a success response reports more pages.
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
                    // Func.toInt turns the stored page string into a number before adding one, so
                    // "2" becomes "3".
                    requestData(String.valueOf(Func.toInt(currentPageNo) + 1));
                }
            }
        });

        requestData("1");
    }

    private void requestData(String page) {
        this.currentPageNo = page;
        // The user id comes from the stored user's "user_id" property and defaults to an empty
        // string.
        dao.dailyPaperGetTemplateList(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""), currentPageNo, keyword);
    }

    @OnClick({R.id.tvCancel, R.id.llSearchContent, R.id.dim, R.id.ivClear})
    public void onViewClicked(View view) {
        // Cancel and the dim overlay both hide the panel and the overlay together. Clear empties
        // the field, and the text watcher then hides the clear icon.
        switch (view.getId()) {
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;

        }
    }

    @Override
    public void onApiFailure(String api, String code, String des, Exception e) {
        super.onApiFailure(api, code, des, e);

        // A response is ignored when the bound list view is null.
        if (recyclerView != null) {
            if ("/m/oa/dailyPaper/getTemplateList".equals(api)) {
                // Ends the refresh or loading indicator for this request.
                recyclerView.reset();

                // Only a failed first page empties the list and sets the count to 0. When a later
                // page fails, the rows already loaded stay.
                if ("1".equals(currentPageNo)) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }

                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);

        if ("/m/oa/dailyPaper/getTemplateList".equals(api)) {
            if (recyclerView != null) {
                recyclerView.reset();

                // The local variable shadows the field. It is stored even when it is null or
                // empty, so onLoadMore then stops asking for more pages.
                ResultDailySampleListBean listBean = GsonUtil.toBean(result, ResultDailySampleListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                    // Load-more is turned on only while the server reports more pages.
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());

                    if ("1".equals(currentPageNo)) {
                        adapter.setDataAndRefresh(listBean.getData());
                        // After a first page replaces the rows, the list scrolls back to the top.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData());
                    }
                } else {
                    // An empty first page clears the rows and sets the count to 0. An empty later
                    // page keeps the rows and only turns off load-more.
                    if ("1".equals(currentPageNo)) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }
}
