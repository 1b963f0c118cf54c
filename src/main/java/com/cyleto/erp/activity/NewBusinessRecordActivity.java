/*
 * Shows a paged, pull-to-refresh list of business application records that can be narrowed by a
 * search key, a status, a business type and a time range. Every load goes through requestData,
 * which writes the search key and page number into one shared request bean. On the first load it
 * fetches the "business_status" dictionary first, and the list request follows in the API
 * callback. onApiSuccess and onApiFailure branch on request tag: the dictionary response fills the
 * filter menus, and list responses either replace the adapter data for page "1" or append for
 * later pages. The activity registers with EventBus for its whole lifetime so that matching
 * RefreshAdapterEvent posts reload the first page.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestBusinessRecordBean;
import com.cyleto.erp.bean.ResultBusinessRecordBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewBusinessRecordWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 业务记录
 */

public class NewBusinessRecordActivity extends SubBaseActivity implements BaseSelectContentHolder
        .OnSelectListener, ConditionFilterHolder.ConditionFilterListener {


    private RequestBusinessRecordBean requestBean;
    private TimeConditionFilter conditionFilter;
    private BusinessDao dao;
    /**
     * Last list response; onLoadMore reads it to decide whether another page exists.
     */
    private BaseListBean listBean;
    private ListNumHolder numHolder;
    /**
     * Stays null until a non-empty status dictionary arrives, and requestData uses that null to
     * decide whether to fetch the dictionary first.
     */
    private ArrayList<Label> statusLabels;
    private SimpleBaseRecyclerAdapter adapter;
    private ConditionFilterHolder filterHolder;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is open, back only hides the panel and the dim overlay.
        // super.onKeyDown is skipped, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick({2131299584, 2131298228, 2131296778, 2131297536})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case has an empty body and falls through, so tapping the dim overlay closes the
            // search panel and keyboard exactly like cancel.
            case R.id.dim: {
            }
            case R.id.tvCancel: {
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            }

            case R.id.ivClear: {
                etSearch.setText("");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onEventMainThread only receives
        // events while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestBusinessRecordBean.create();
        // The apply type is set once here and never changed in this activity, so every list
        // request carries it.
        requestBean.setApplyType("4");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_business_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setHasAutoHideSoftInput(false);
        titleView.setTitle("业务记录", true, false)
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
                boolean res = false;
                // Only the keyboard's search action is consumed. It hides the keyboard and panel
                // and reloads from page "1" with the new key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    res = true;
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    requestData("1");

                }
                return res;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon tracks the trimmed text, so input of only spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ?
                        View.VISIBLE : View.GONE, ivClear);
            }

        });

        // The time filter reports through onSelect, which copies its start and end times into the
        // request bean.
        conditionFilter = new TimeConditionFilter(_activity, "申请时间", null);
        conditionFilter.setListener(this);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The keys given here must match those used in putFilterData and getSelectLabel; "全部状态"
        // stays the lookup key even though its data is stored under "business_status".
        filterHolder.addTitles("全部状态", "business_status")
                .addTitles("业务类型", "业务类型")
                .addSpecialTitles("签署时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);

        numHolder = new ListNumHolder(_activity, flNum).setNumTip("共%s条申请记录");

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, NewBusinessRecordWrapper.class);
        recyclerView.setAdapter(adapter);
        // Load-more starts disabled and is switched on only when a list response reports more
        // pages.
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
                    // The next page is the stored page plus one; with pageNo "2" this requests
                    // "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String pageNo) {
        // The trimmed search key is reapplied on every request, so refreshes and load-more keep
        // the current search.
        String key = etSearch.getText().toString().trim();
        requestBean.setShHouseSourceName(key);

        // The page number stays in the request bean, and the responses read it back to choose
        // between replacing and appending.
        requestBean.setPageNo(pageNo);
        // the status dictionary is loaded first; the list is requested once it arrives
        if (statusLabels == null) {
            // The dictionary callback sends the list request itself, so only one request is issued
            // here either way.
            dao.getDictList("business_status");
        } else {
            dao.oaApplyList(requestBean);
        }

    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // The arguments are ignored; the time range always comes from the time filter holder.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        requestBean.setCreateDateStart(startTime);
        requestBean.setCreateDateEnd(endTime);
        filterHolder.hide();
        requestData("1");
    }


    @Override
    public void onFilter(String fistLevelTitle, String secondLevelTitle, Label label) {
        Label statusLabel = filterHolder.getSelectLabel("全部状态");
        // Having no selected label clears the field in the bean, so a previous status filter does
        // not linger.
        if (statusLabel != null) {
            requestBean.setApplyStatus(statusLabel.value);
        } else {
            requestBean.setApplyStatus(null);
        }

        Label typeLabel = filterHolder.getSelectLabel("业务类型");
        if (typeLabel != null) {
            requestBean.setApplyName(typeLabel.value);
        } else {
            requestBean.setApplyName(null);
        }
        // Any filter change restarts paging from the first page.
        requestData("1");
    }


    @Override
    public void onRequestData(String tag) {

    }


    @Override
    public void onApiFailure(String requestTag, String requestContent, String
            responseContent, Exception e) {
        super.onApiFailure(requestTag, requestContent, responseContent, e);
        if ("/m/common/dict/getDictList".equals(requestTag)) {
            // The list still loads without a status dictionary, but statusLabels stays null, so
            // the next requestData asks for the dictionary again.
            dao.oaApplyList(requestBean);
        }
        if (recyclerView != null && "/m/oa/oaApply/list".equals(requestTag)) {
            recyclerView.reset();
            // A failed first page empties the list and the count, while a failed later page keeps
            // the rows already shown.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);

        }
    }

    @Override
    public void onApiSuccess(String requestTag, String requestContent) {
        // The dictionary response skips super.onApiSuccess and is stored only when it has at least
        // one entry.
        if ("/m/common/dict/getDictList".equals(requestTag)) {
            DictTypeBean bean = GsonUtil.toBean(requestContent, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                statusLabels = bean.getData();
                putFilterData();
                dao.oaApplyList(requestBean);
            }
        } else {
            super.onApiSuccess(requestTag, requestContent);
            if ("/m/oa/oaApply/list".equals(requestTag)) {
                recyclerView.reset();
                ResultBusinessRecordBean bean = GsonUtil.toBean(requestContent,
                        ResultBusinessRecordBean.class);
                listBean = bean;
                // The count shows the response first and is zeroed below when page "1" comes back
                // empty.
                numHolder.setSize(listBean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null ||
                        bean.getData().getList().size() == 0) {

                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    //防止加载更多的最后一页返回null or size=0
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    // Page "1" replaces the rows and scrolls to the top, and later pages are
                    // appended.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                }
            }
        }
    }

    private void putFilterData() {
        // The "全部" label is inserted into the status labels, and the helper returns it so it can
        // serve as the default selection.
        Label allLabel = StrOperateUtils.addAndGetAllLabel(statusLabels, new Label().setLabel
                ("全部").setValue(""));
        filterHolder.putFilterData("business_status", statusLabels);
        filterHolder.setDefaultSelectLabel("全部状态", allLabel);

        // Arguments alternate as value then display text, giving one label per business type plus
        // a leading "全部".
        ArrayList<Label> labels = StrOperateUtils.createLabels("", "全部",
                "om_entrust", "出售委托",
                "oa_sh_change_status_entry", "房态修改",
                "change_house_entry", "房源改盘",
                "om_sh_house_apply", "房源有效",
                "house_focus_apply", "房源聚焦",
                "om_sh_house_verify", "房源验真",
                "sh_house_keyUser_change", "钥匙归属",
                "oa_housing_change", "房价变更");
        filterHolder.putFilterData("业务类型", labels);
        // The type filter's default is the status list's all-label object rather than an entry
        // from the type labels.
        filterHolder.setDefaultSelectLabel("业务类型", allLabel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with BusinessRecordActivity.TAG trigger a reload; all other tags are
        // ignored.
        if (BusinessRecordActivity.TAG.equals(event.getTag())) {
            requestData("1");
        }
    }
}
