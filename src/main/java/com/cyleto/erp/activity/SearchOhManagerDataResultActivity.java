/*
 * Shows per-office sales statistics as an expandable tree, filtered by a start date, an end date
 * and a set of offices, and loads the user rows under an office when that office is tapped. Filter
 * changes flow from the three text views through their watchers into requestData(start, end,
 * range), which checks the dates, fills the shared request bean and restarts at page 1. Office
 * pages and per-office user lists use the same endpoint, so requestUserBean, isOfficeRequesting
 * and pendingPageNo keep at most one of them running and defer an office page until a user load
 * ends. Responses and failures come back through onApiSuccess and onApiFailure, and an office
 * selection comes back as a NewSelectDeptEvent.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.SearchOhManagerDataResultAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.OnTreeNodeClickListener;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.RequestSearchOhManagerDataResultBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchOhManagerDataResultBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Filters are shown with slashes as date separators, while the request bean carries dashes; the
 * conversion happens in onLayoutBefore, the watchers and requestData.
 */
@Deprecated
public class SearchOhManagerDataResultActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;

    @BindView(R.id.flStartTime)
    FrameLayout flStartTime;

    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.flEndTime)
    FrameLayout flEndTime;

    @BindView(R.id.tvDeptRange)
    TextView tvDeptRange;

    @BindView(R.id.flDeptRange)
    FrameLayout flDeptRange;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.llFilterContent)
    LinearLayout llFilterContent;

    private String title;

    private BusinessDao dao;

    /**
     * Last office-page response; onLoadMore reads its page number and hasMore flag, and it stays
     * null until the first office page arrives.
     */
    private SearchOhManagerDataResultBean resultOfficeBean;

    /**
     * Created once and reused for every office page, so filters not changed by a later call keep
     * their earlier values.
     */
    private RequestSearchOhManagerDataResultBean requestBean;

    /**
     * Non-null only while one office's user list is loading; it marks which request is running and
     * blocks office pages meanwhile.
     */
    private RequestSearchOhManagerDataResultBean requestUserBean;
    /**
     * True from sending an office page until its success or the user's cancel; user loads are not
     * started while it is set.
     */
    private boolean isOfficeRequesting;
    /**
     * Office page asked for during a user load; a later ask overwrites an earlier one, so only the
     * most recent page is sent.
     */
    private String pendingPageNo;

    /**
     * Flat node list the adapter draws from; office nodes and user nodes share it and are linked
     * by parent ids.
     */
    private List<Node> datas = new ArrayList<>();

    private SearchOhManagerDataResultAdapter adapter;

    /**
     * Office id to its loaded user rows; a present key, even with an empty list, stops the same
     * office from being requested again.
     */
    private ArrayMap<String, List<SearchOhManagerDataResultBean.DataBean>> map = new ArrayMap<>();

    /**
     * While true the watchers send nothing; the first call to requestData clears it.
     */
    private boolean isFirstRequest = true;

    /**
     * startTime, endTime and deptRange hold the last accepted filters, against which requestData
     * compares new values.
     */
    private String startTime;

    private String endTime;

    /**
     * Comma-joined office ids sent with each office request; set from the intent and replaced by
     * each department selection.
     */
    private String officeIds;

    private String deptRange;

    private StringBuilder ids;

    private StringBuilder names;

    /**
     * Taken from the intent "type" extra and sent as the time slot with both office and user
     * requests.
     */
    private String timeSlot;

    /**
     * Hides the filter row; with it hidden the watchers ignore text changes, so only the initial
     * request and refresh send data.
     */
    private boolean isHideSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive the department selection; onDestroy undoes
        // it.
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
        startTime = getIntentStr("startTime");
        title = getIntentStr("title");
        endTime = getIntentStr("endTime");
        // Intent dates with dashes are turned into slash form so the text views never hold dashes
        // at start-up.
        if (!TextUtils.isEmpty(endTime) && endTime.contains("-")) {
            endTime = endTime.replace("-", "/");
        }
        if (!TextUtils.isEmpty(startTime) && startTime.contains("-")) {
            startTime = startTime.replace("-", "/");
        }
        officeIds = getIntentStr("officeId");
        deptRange = getIntentStr("name");
        timeSlot = getIntentStr("type");
        isHideSearchContent = getIntent().getBooleanExtra("booleanKey", false);
        // The dao reports back through this activity's onApiSuccess and onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestSearchOhManagerDataResultBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_oh_manager_data_result;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle(title, -1).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);




        // The watchers below check this visibility, so hiding the row also turns off filter-driven
        // requests.
        if (isHideSearchContent) {
            UIUtils.setVisibility(View.GONE, llFilterContent);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llFilterContent);
        }

        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A date picked with dashes is first rewritten with slashes; that setText fires
                // this watcher again, and the second pass sends the request, so a dashed value
                // never reaches requestData.
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    String txt = tvStartTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(txt) && txt.contains("-")) {
                        tvStartTime.setText(txt.replace("-", "/"));
                    } else {
                        requestData(txt, tvEndTime.getText().toString().trim(), tvDeptRange.getText().toString().trim());
                    }
                }
            }
        });

        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    String txt = tvEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(txt) && txt.contains("-")) {
                        tvEndTime.setText(txt.replace("-", "/"));
                    } else {
                        requestData(tvStartTime.getText().toString().trim(), txt, tvDeptRange.getText().toString().trim());
                    }
                }
            }
        });

        tvDeptRange.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any change to the range text, including the one made by onEventMainThread, asks
                // for data with the current dates.
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    {
                        String txt = tvDeptRange.getText().toString().trim();
                        requestData(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), txt);
                    }
                }
            }
        });
        // These fire the watchers, but isFirstRequest is still true, so the explicit call at the
        // end of this method sends the first request.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvDeptRange.setText(deptRange);
        // The adapter draws from the same datas list, so every change to datas must be followed by
        // notifyDataChanged.
        adapter = new SearchOhManagerDataResultAdapter(recyclerView, _activity, datas, 1, R.drawable.img_item_searchoh_manager_data_result_circle_blue, R.drawable.img_item_searchoh_manager_data_result_circle_green);
        adapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Tapping an office row loads its users once; rows already marked as user rows,
                // offices with a cached entry in map, and taps while any request is running do
                // nothing, and such taps are not queued.
                if (node.bean != null) {
                    SearchOhManagerDataResultBean.DataBean bean = (SearchOhManagerDataResultBean.DataBean) node.bean;
                    if (!bean.isHasUserBean() && !TextUtils.isEmpty(bean.getOfficeId()) && map.get(bean.getOfficeId()) == null
                            && requestUserBean == null && !isOfficeRequesting) {
                        // The user request copies the office request's dates, already in dash
                        // form, and asks for up to 1000 rows in one page for this single office.
                        requestUserBean = RequestSearchOhManagerDataResultBean.create();
                        requestUserBean.setPageSize("1000");
                        requestUserBean.setType("2");
                        requestUserBean.getOfficeIds().add(bean.getOfficeId());
                        requestUserBean.setStartDate(requestBean.getStartDate());
                        requestUserBean.setTimeSlot(timeSlot);
                        requestUserBean.setEndDate(requestBean.getEndDate());
                        dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestUserBean);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until an office response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1, which also clears cached user lists; during a
                // user load it is deferred.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (resultOfficeBean == null || !resultOfficeBean.hasMore()) {
                    return;
                }
                // The next page number is the last response's page plus one, so a loaded page 2
                // asks for "3".
                requestData(String.valueOf(resultOfficeBean.getPaginated().getPageNumber() + 1));
            }
        });
        adapter.setHasEmptyView(true);
        requestData(startTime, endTime, deptRange);
    }

    private void requestData(String startTime, String endTime, String deptRange) {
        // Later calls compare the new filters with the last accepted ones and return early when
        // the check finds them unchanged, so a watcher firing on repeated text sends nothing.
        if (!isFirstRequest) {
            if (!this.startTime.endsWith(startTime) || !this.endTime.equals(endTime) || !this.deptRange.equals(deptRange)) {
            } else {
                return;
            }
        } else {
            isFirstRequest = false;
        }

        // The date check runs only when both dates are non-empty; each string gets its own format,
        // "yyyy-MM-dd" unless it has no dash and has a slash, then "yyyy/MM/dd".
        if (endTime.length() > 0 && startTime.length() > 0) {
            String startFormat = "yyyy-MM-dd";
            String endFormat = "yyyy-MM-dd";
            if (!startTime.contains("-")) {
                if (startTime.contains("/")) {
                    startFormat= startFormat.replace("-", "/");
                }
            }
            if (!endTime.contains("-")) {
                if (endTime.contains("/")) {
                    endFormat= endFormat.replace("-", "/");
                }
            }
            if (DateUtil.convertTimeToLong(startTime, startFormat) > DateUtil.convertTimeToLong(endTime, endFormat)) {
                ToastUtil.showToast("开始时间不能大于结束时间");
                // The previous values are put back. The watchers fire on this, but isFirstRequest
                // is held true meanwhile so they send nothing.
                isFirstRequest = true;
                tvStartTime.setText(this.startTime);
                tvEndTime.setText(this.endTime);
                isFirstRequest = false;
                return;
            }
        }
        // Fields are updated only after the date check, so a rejected range leaves the previous
        // filters as the base for the next comparison.
        this.startTime = startTime;
        this.endTime = endTime;
        this.deptRange = deptRange;
        // Dates go to the server with dashes whatever form the text view holds; an empty date
        // leaves the bean's earlier value in place.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains("/")) {
                requestBean.setStartDate(startTime.replace("/", "-"));
            } else {
                requestBean.setStartDate(startTime);
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains("/")) {
                requestBean.setEndDate(endTime.replace("/", "-"));
            }else {
                requestBean.setEndDate(endTime);
            }
        }
        // A string of only commas splits into an empty array, which clears the ids the same way as
        // an empty string does.
        if (!TextUtils.isEmpty(officeIds)) {
            String[] split = officeIds.split(",");
            if (split.length > 0) {
                // Replace the previous selection instead of appending to it
                requestBean.getOfficeIds().clear();
                requestBean.getOfficeIds().addAll(Arrays.asList(split));
            } else {
                requestBean.getOfficeIds().clear();
            }
        } else {
            requestBean.getOfficeIds().clear();
        }
        // An empty time slot leaves whatever the bean already holds.
        if (!TextUtils.isEmpty(timeSlot)) {
            requestBean.setTimeSlot(timeSlot);
        }
        // Any accepted filter change starts over from the first page.
        requestData("1");
    }

    private void requestData(String pageNo) {
        // Office pages wait while a user list loads; success or cancel of that load sends the page
        // through requestPendingPage.
        if (requestUserBean != null) {
            pendingPageNo = pageNo;
            return;
        }
        requestBean.setPageNo(pageNo);
        // Page 1 discards both the node list and the user cache, so expanded offices must be
        // loaded again after a refresh or filter change.
        if("1".equals(pageNo)) {
            map.clear();
            datas.clear();
        }
        // Stays set until onApiSuccess handles the office response or the user cancels the failure
        // dialog.
        isOfficeRequesting = true;
        dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestBean);
    }

    /**
     * The field is cleared before the call so the deferred page is sent only once.
     */
    private void requestPendingPage() {
        if (pendingPageNo != null) {
            String pageNo = pendingPageNo;
            pendingPageNo = null;
            requestData(pageNo);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Retry repeats whichever request is running, the user load when requestUserBean is set,
        // else the office page; cancel clears both flags so taps and deferred pages work again.
        recyclerView.reset();
        ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestUserBean != null) {
                    dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestUserBean);
                } else {
                    dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestBean);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserBean = null;
                isOfficeRequesting = false;
                requestPendingPage();
            }
        }).show();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Any other URL, or a body that parses to null, falls through to the retry dialog at the
        // end.
        if ("/m/ds/saleDataStatistics/getEachOfficeOrUserStatistics".equals(url)) {
            recyclerView.reset();
            SearchOhManagerDataResultBean bean = GsonUtil.toBean(data, SearchOhManagerDataResultBean.class);
            if (bean != null) {
                // A set requestUserBean means this response is the tapped office's user list and
                // not an office page.
                if (requestUserBean != null) {
                    if (bean.getData() != null) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            SearchOhManagerDataResultBean.DataBean dataBean = bean.getData().get(i);
                            // Marking the rows as user rows keeps the tap handler from starting a
                            // load for them.
                            dataBean.setHasUserBean(true);
                            Node<String, SearchOhManagerDataResultBean.DataBean> node = new Node<>();
                            // Each child id is the office id, an underscore and the row index, so
                            // office "12" row 3 gets "12_3". The parent id is the office id, which
                            // nests the users under that office node.
                            node.setId(requestUserBean.getOfficeIds().get(0).concat("_").concat(String.valueOf(i)));
                            node.setpId(requestUserBean.getOfficeIds().get(0));
                            node.setName(dataBean.getUserName());
                            node.bean = dataBean;
                            datas.add(node);
                        }
                        // The map entry, empty list included, records that this office is loaded
                        // so later taps skip it.
                        map.put(requestUserBean.getOfficeIds().get(0), bean.getData());
                        adapter.notifyDataChanged();
                    } else {
                        map.put(requestUserBean.getOfficeIds().get(0), new ArrayList<SearchOhManagerDataResultBean.DataBean>());
                    }
                    // Clearing it first lets the deferred office page run instead of being
                    // deferred again.
                    requestUserBean = null;
                    requestPendingPage();
                    return;
                }
                isOfficeRequesting = false;
                // Stored so onLoadMore can compute the next page and check for more.
                resultOfficeBean = bean;
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if (bean.getData() != null) {
                    if (bean.getData().size() != 0) {
                        // Page 1 replaces the list, later pages append to it.
                        if ("1".equals(requestBean.getPageNo())) {
                            datas.clear();
                        }
                        for (SearchOhManagerDataResultBean.DataBean dataBean : bean.getData()) {
                            dataBean.setHasUserBean(false);
                            Node<String, SearchOhManagerDataResultBean.DataBean> node = new Node<>();
                            // Office nodes nest by parent id, so an office whose parentId matches
                            // another office's id appears under it.
                            node.setId(dataBean.getOfficeId());
                            node.setpId(dataBean.getParentId());
                            node.setName(dataBean.getOfficeName());
                            node.bean = dataBean;
                            datas.add(node);
                        }

                        adapter.notifyDataChanged();

                        if ("1".equals(requestBean.getPageNo())) {
                            // Only a fresh first page scrolls back to the top; appended pages keep
                            // the scroll position.
                            recyclerView.scrollToPosition(0);
                        }
                    } else {
                        // An empty or missing result clears the list only on page 1, and on any
                        // page turns load-more off.
                        if ("1".equals(requestBean.getPageNo())) {
                            datas.clear();
                            adapter.notifyDataChanged();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        datas.clear();
                        adapter.notifyDataChanged();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
                return;
            }
        }
        ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestUserBean != null) {
                    dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestUserBean);
                } else {
                    dao.saleDataStatisticsGetEachOfficeOrUserStatistics(requestBean);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserBean = null;
                isOfficeRequesting = false;
                requestPendingPage();
            }
        }).show();
    }

    /**
     * Each date picker writes into its text view, which drives the watcher; the range picker sends
     * its result back as a NewSelectDeptEvent.
     */
    @OnClick({R.id.flDeptRange, R.id.flStartTime, R.id.flEndTime})
    @Override
    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.flEndTime:
                Utils.showDatePicker(_activity, tvEndTime);
                break;

            case R.id.flStartTime:
                Utils.showDatePicker(_activity, tvStartTime);
                break;

            case R.id.flDeptRange:
                // The tag is this class's simple name, and onEventMainThread accepts only events
                // carrying the same tag.
                UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>().setTag(getClass().getSimpleName()).setType(OfficeDataType.office).setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH.concat(",").concat(OfficeDataAttribute.OFFICE_TYPE_SH)).setHasMultiSelect(true).setIsAll("true").setPerson(
                        SpUtil.getProperty(SpHelper.getUser(), "user_id", "")));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Events with another tag are ignored, so selections made for other screens do not change
        // these filters.
        if (getClass().getSimpleName().equals(event.getTag())) {
            // The builders are kept between events and emptied before reuse, so each selection
            // replaces the previous one.
            if (ids == null) {
                ids = new StringBuilder();
            } else if (ids.length() > 0) {
                ids.delete(0, ids.length());
            }
            if (names == null) {
                names = new StringBuilder();
            } else if (names.length() > 0) {
                names.delete(0, names.length());
            }
            // Ids and names are joined with commas and no trailing comma, so offices "5" and "9"
            // give "5,9"; no checked nodes give empty strings.
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean node = event.getCheckNodes().get(i);
                if (i == event.getCheckNodes().size() - 1) {
                    ids.append(node.getOfficeId());
                    names.append(node.getName());
                } else {
                    ids.append(node.getOfficeId());
                    names.append(node.getName());
                    ids.append(",");
                    names.append(",");
                }
            }
            // officeIds is set before the range text changes, because the watcher that text fires
            // sends the request using these ids.
            officeIds = ids.toString();
            tvDeptRange.setText(names.toString());
        }
    }
}
