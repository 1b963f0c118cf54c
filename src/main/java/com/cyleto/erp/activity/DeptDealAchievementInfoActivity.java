/*
 * Shows a paginated list of department deal performance with a top filter bar and a right-hand
 * drawer for choosing department, staff and display range. onLayoutBefore turns the incoming
 * request and fixed label lists into initial state; onLayoutAfter wires the filter, chart and
 * count holders and sends the first ranking request. Every ranking call reuses the single
 * requestBean, which the filters, the drawer commit and paging change in place, while onApiSuccess
 * routes responses by URL into either the display-range chips or the list adapter. Department and
 * staff picks come back from other screens as EventBus events, so registration in onCreate must
 * stay paired with the unregister in onDestroy.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.DeptDealAchievementInfoAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DeptDealAchievementBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDeptAchievementInfoBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.ToggleVisibleSelectTypeEvent;
import com.cyleto.erp.holder.AchievementListChartHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.FlowLayout;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 团队业绩
 */
@Deprecated
public class DeptDealAchievementInfoActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener {
    /**
     * Right-side drawer holding the department, staff and display-range filters; the back key
     * closes it before it can finish the screen.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.flChartContent)
    FrameLayout flChartContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.tvShowRange)
    TextView tvShowRange;
    @BindView(R.id.flowLShowRange)
    FlowLayout flowLShowRange;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvStaff)
    TextView tvStaff;
    @BindView(R.id.space)
    Space space;
    /**
     * Sends both dictionary and ranking requests; their results arrive in onApiSuccess and
     * onApiFailure because the activity registers itself as the callback in onLayoutBefore.
     */
    private BusinessDao dao;

    /**
     * Parameters shared by every ranking request; filters edit it in place, and its page number
     * decides in onApiSuccess whether rows replace or extend the list.
     */
    private RequestDeptAchievementInfoBean requestBean;
    private DeptDealAchievementInfoAdapter adapter;
    private ConditionFilterHolder filterHolder;
    private AchievementListChartHolder chartHolder;
    private ListNumHolder numHolder;
    /**
     * Last parsed ranking response, null until one succeeds; onLoadMore reads its page number and
     * the totals dialog reads its totals.
     */
    private DeptDealAchievementBean bean;

    /**
     * Display-range choices from the sys_office_label dictionary, always headed by userLable once
     * filled.
     */
    private ArrayList<Label> showType = new ArrayList<>();
    /**
     * Deal-type choices, fixed in onLayoutBefore and rebuilt with allLable first if an
     * oa_perf_transaction_type dictionary response arrives.
     */
    private ArrayList<Label> dealType = new ArrayList<>();
    private ArrayList<Label> timeLabels;
    private Label allLable;
    private Label userLable;
    private Label timeLabel;
    /**
     * Pending drawer choices; they only reach requestBean when the commit button is pressed.
     */
    private DepartmentBean.DataBean officeNode;
    private SelectUserBean userNode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the department and staff selection events handled below reach this screen.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the data and type name held by the shared ToggleVisibleSelectTypeEvent instance
        // so they do not outlive this screen.
        ToggleVisibleSelectTypeEvent.getInstance().setDatas(null);
        ToggleVisibleSelectTypeEvent.getInstance().setTypeName(null);
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back with the drawer open only closes the drawer and reports the key as not handled; any
        // other key gets the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // Uses the caller's request when one is passed, else a default from create(); the office
        // and user nodes are seeded from it so committing with unchanged drawer text resends the
        // same ids.
        requestBean = (RequestDeptAchievementInfoBean) getIntent().getSerializableExtra("serializableExtra");
        if (requestBean == null) {
            requestBean = RequestDeptAchievementInfoBean.create();
        }
        officeNode = new DepartmentBean.DataBean();
        officeNode.setOfficeId(requestBean.getUserOffice().getId());
        officeNode.setName(requestBean.getUserOffice().getName());

        userNode = new SelectUserBean();
        userNode.setUserId(requestBean.getUser().getId());
        userNode.setUserName(requestBean.getUser().getName());

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        userLable = new Label();
        userLable.label = "人员";
        userLable.value = "0";

        allLable = new Label();
        allLable.label = "全部";
        allLable.value = "";
        dealType.add(allLable);

        Label lable = new Label();
        lable.label = "一手买卖";
        lable.value = "3";
        dealType.add(lable);

        lable = new Label();
        lable.label = "二手买卖";
        lable.value = "1";
        dealType.add(lable);

        lable = new Label();
        lable.label = "二手租赁";
        lable.value = "2";
        dealType.add(lable);

        lable = new Label();
        lable.label = "二手代办";
        lable.value = "0";
        dealType.add(lable);

        // Time-range values "", "0", "1" and "2" are the ones handleLabel and the block below
        // translate into start and end dates.
        timeLabels = new ArrayList<>();
        Label label = new Label();
        label.value = "";
        label.label = "全部";
        timeLabels.add(label);

        label = new Label();
        label.value = "0";
        label.label = "本月";
        timeLabels.add(label);

        label = new Label();
        label.value = "1";
        label.label = "本季度";
        timeLabels.add(label);

        label = new Label();
        label.value = "2";
        label.label = "本年";
        timeLabels.add(label);
        // Picks the initial time label from dealRangeLabel: empty gives 全部 with blank dates, "0"
        // the month, "1" the quarter, and any other value, such as "5", falls through to the year.
        if (TextUtils.isEmpty(requestBean.getDealRangeLabel())) {
            timeLabel = timeLabels.get(0);
            requestBean.setEndDate("");
            requestBean.setStartDate("");
        } else if ("0".equals(requestBean.getDealRangeLabel())) {
            timeLabel = timeLabels.get(1);
            requestBean.setStartDate(DateUtil.getCurrentMonthFirstDay());
            requestBean.setEndDate(DateUtil.getCurrentMonthLastDay());
        } else if ("1".equals(requestBean.getDealRangeLabel())) {
            timeLabel = timeLabels.get(2);
            requestBean.setStartDate(DateUtil.getCurrentQuarterStartTime());
            requestBean.setEndDate(DateUtil.getCurrentQuarterEndTime());
        } else {
            timeLabel = timeLabels.get(3);
            requestBean.setStartDate(DateUtil.getCurrentYearFirstDay());
            requestBean.setEndDate(DateUtil.getCurrentYearLastDay());
        }
        // Cleared once it has been turned into dates and a selected time label.
        requestBean.setDealRangeLabel(null);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_deal_achievement_info;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("业绩详情", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "图表")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chart gets the dates, label and office currently in requestBean, so
                        // it reflects the last applied filters, including a drawer commit.
                        chartHolder.setDeptChartData(requestBean.getStartDate(), requestBean.getEndDate(), requestBean.getLabel(),
                                requestBean.getUserOffice().getId(), requestBean.getUserOffice().getName());
                        chartHolder.show();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        // Four filter titles: the first two open lists keyed by their titles, while 筛选 and 总计 act
        // as buttons that onFilter handles.
        filterHolder = new ConditionFilterHolder(_activity, flSearchContent);
        chartHolder = new AchievementListChartHolder(_activity, flChartContent);
        chartHolder.setTitle("业绩详情");
        numHolder = new ListNumHolder(_activity, flNum);
        filterHolder.addTitles("交易类型", "交易类型")
                .addTitles("成交时间范围", "成交时间范围")
                .addTitles("筛选", "")
                .addTitles("总计", "")
                .createTitle();
        filterHolder.setFilterListener(this);
        // Preselects 全部 for deal type and the time label chosen in onLayoutBefore so the bar
        // matches the first request.
        filterHolder.putFilterData("交易类型", dealType);
        filterHolder.setSelectLabel("交易类型", allLable);
        filterHolder.putFilterData("成交时间范围", timeLabels);
        filterHolder.setSelectLabel("成交时间范围", timeLabel);

        // Recolours the status bar while the drawer is open and restores blue when it closes, only
        // on API levels above 21.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        adapter = new DeptDealAchievementInfoAdapter(_activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);

        // Load-more starts disabled; each ranking response enables it again according to
        // hasMore().
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts at page "1", which makes onApiSuccess replace the list
                // instead of appending.
                requestBean.setPageNo("1");
                dao.officePerformanceRankingsItem(requestBean);
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last response's page, for example pageNumber 2 gives
                // "3"; nothing is sent before a first response or when no further pages exist.
                if (bean != null && bean.hasMore()) {
                    requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber() + 1));
                    dao.officePerformanceRankingsItem(requestBean);
                }
            }
        });
        // 加载“显示范围”标签
        getCacheOrRequest("sys_office_label", showType);
        // The drawer texts start from the request's office and user names, and the commit branch
        // of onClick treats non-empty text as "keep this selection".
        tvDepartment.setText(requestBean.getUserOffice().getName());
        tvStaff.setText(requestBean.getUser().getName());
        // First ranking request, sent with the request as prepared in onLayoutBefore.
        dao.officePerformanceRankingsItem(requestBean);

    }

    /**
     * Reads the dictionary JSON cached under dictType; a missing cache entry, an unparsable one or
     * one with no data triggers a network request whose answer arrives in onApiSuccess. A usable
     * cache refills the given list after clearing it, prepending userLable and building chips for
     * sys_office_label, prepending allLable for oa_perf_transaction_type, and copying the entries
     * unchanged for any other type.
     */
    private void getCacheOrRequest(String dictType, ArrayList<Label> type) {
        String spValue = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);
        if (TextUtils.isEmpty(spValue)) {
            /** 缓存没有，发送网络请求 */
            dao.getDictList(dictType);
        } else {
            /** 有缓存 */
            DictTypeBean dictTypeBean = GsonUtil.toBean(spValue, DictTypeBean.class);
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                /** 获取的标签不为空 */
                if ("sys_office_label".equals(dictType)) {
                    type.clear();
                    type.add(userLable);
                    type.addAll(dictTypeBean.getData());
                    createFlowLChild(type, flowLShowRange);
                } else if ("oa_perf_transaction_type".equals(dictType)) {
                    type.clear();
                    type.add(allLable);
                    type.addAll(dictTypeBean.getData());
                } else {
                    type.clear();
                    type.addAll(dictTypeBean.getData());
                }
            } else {
                /** 获取的标签为空，再次请求网络。 */
                dao.getDictList(dictType);
            }
        }

    }


    /**
     * Handles the drawer controls: commit, reset, display-range toggle and the department and
     * staff pickers.
     */
    @OnClick({R.id.tvCommit, R.id.tvShowRange, R.id.tvRest, R.id.tvDepartment, R.id.tvStaff})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCommit:
                // Office and user are sent only while their texts are non-empty; after rest()
                // blanks the texts, the next commit sends empty ids. Only the user id is copied,
                // not the user name.
                String deaprtment = tvDepartment.getText().toString().trim();
                if (deaprtment.length() > 0) {
                    requestBean.getUserOffice().setId(officeNode.getOfficeId());
                    requestBean.getUserOffice().setName(officeNode.getName());
                } else {
                    requestBean.getUserOffice().setId("");
                    requestBean.getUserOffice().setName("");
                }
                String staff = tvStaff.getText().toString().trim();
                if (staff.length() > 0) {
                    requestBean.getUser().setId(userNode.getUserId());
                } else {
                    requestBean.getUser().setId("");
                }
                // The selected chip is stored as the FlowLayout's tag and carries its Label; with
                // no chip selected the request keeps its previous label.
                if (flowLShowRange.getChildCount() > 0) {
                    TextView tv = (TextView) flowLShowRange.getTag();
                    if (tv != null) {
                        Label lable = (Label) tv.getTag();
                        requestBean.setLabel(lable.value);
                    }
                }

                commit();
                drawer.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tvShowRange:

                // The first tap loads the chips; later taps only show or hide them.
                renderFlUI("sys_office_label", showType, flowLShowRange, tvShowRange);
                break;
            case R.id.tvDepartment:
                // The class simple name is sent as the tag, and the event subscribers below ignore
                // events whose tag differs.
                UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.office)
                        .setIsOnlyShowChildrens("true")
                );
                break;
            case R.id.tvStaff:
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsShowStaff("true")
                        .setIsOnlyShowChildrens("true")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(false)
                );
                break;
            case R.id.tvRest:
                rest();
                break;
        }

    }

    /**
     * Every filter change restarts paging at page "1" so the response replaces the list.
     */
    private void commit() {
        requestBean.setPageNo("1");
        dao.officePerformanceRankingsItem(requestBean);
    }

    /**
     * Only clears the texts; officeNode and userNode keep their values, and the ids are dropped at
     * the next commit because the texts are empty.
     */
    private void rest() {
        tvDepartment.setText("");
        tvStaff.setText("");
    }

    /**
     * A failed first page of the ranking list empties the count and the rows; a failed later page
     * keeps the rows already loaded.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/ds/officePerformanceRankings/userDealPerFormanceList".equals(url) && "1".equals(requestBean.getPageNo())) {
            numHolder.setSize(0);
            adapter.clearDataAndRefresh();
            if (recyclerView != null) {
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The type of the first dictionary entry decides the cache key and which list is rebuilt;
        // an empty or unparsable response changes nothing.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                String type = bean.getData().get(0).type;
                if ("sys_office_label".equals(type)) {
                    SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), "sys_office_label", data);
                    showType.clear();
                    showType.add(userLable);
                    showType.addAll(bean.getData());
                    createFlowLChild(showType, flowLShowRange);
                } else if ("oa_perf_transaction_type".equals(type)) {
                    SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), "oa_perf_transaction_type", data);
                    dealType.clear();
                    dealType.add(allLable);
                    dealType.addAll(bean.getData());
                }
            }
        } else if ("/m/ds/officePerformanceRankings/userDealPerFormanceList".equals(url)) {
            // The count holder is given the parsed response even when parsing returned null.
            DeptDealAchievementBean bean = GsonUtil.toBean(data, DeptDealAchievementBean.class);
            if (recyclerView != null) {
                recyclerView.reset();
                numHolder.setSize(bean);
                if (bean != null) {
                    // Load-more follows hasMore(); page "1" replaces the rows and scrolls to the
                    // top, and later pages append.
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    this.bean = bean;
                    if (bean.getData() != null && bean.getData().getList().size() > 0) {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(bean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(bean.getData().getList());
                        }
                    } else {
                        // An empty page clears the rows only when it is page "1" and no more pages
                        // exist; load-more is turned off either way.
                        if (!bean.hasMore() && "1".equals(requestBean.getPageNo()) && (bean.getData() == null || bean.getData().getList().size() == 0)) {
                            adapter.clearDataAndRefresh();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                }
                // Also clears page "1" when parsing gave null, a case the block above skips.
                if ("1".equals(requestBean.getPageNo()) && (bean == null || bean.getData() == null || bean.getData().getList().size() == 0)) {
                    adapter.clearDataAndRefresh();
                }
                if (bean == null) {
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    /**
     * Adds one chip per label, tagged with its Label; a chip whose value equals the request's
     * label starts selected and becomes the layout's tag. A click toggles that chip, and a
     * selection then resets every other child by index j, which matches child j to bean.get(j), so
     * the layout must hold exactly these chips in this order.
     */
    private void createFlowLChild(ArrayList<Label> bean, FlowLayout flowLayout) {
        for (int j = 0; j < bean.size(); j++) {
            Label lable = bean.get(j);
            TextView tv = (TextView) LayoutInflater.from(_activity).inflate(R.layout.houslinglistrightitem, flowLayout, false);
            tv.setText(lable.label);
            flowLayout.addView(tv);
            tv.setTextColor(Color.DKGRAY);
            tv.setTag(lable);
            if (lable.value.equals(requestBean.getLabel())) {
                tv.setBackgroundResource(R.drawable.xiangmulan);
                tv.setTextColor(Color.WHITE);
                lable.check = true;
                flowLayout.setTag(tv);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Label lable = (Label) v.getTag();
                    if (lable.check) {
                        tv.setBackgroundResource(R.drawable.xiangmuhui);
                        tv.setTextColor(Color.DKGRAY);
                        lable.check = false;
                        flowLayout.setTag(null);
                    } else {
                        tv.setBackgroundResource(R.drawable.xiangmulan);
                        tv.setTextColor(Color.WHITE);
                        lable.check = true;
                        flowLayout.setTag(v);
                    }
                    // After a deselect the tag is null, so the other chips keep their look.
                    if (flowLayout.getTag() instanceof TextView) {
                        for (int j = 0; j < flowLayout.getChildCount(); j++) {
                            if (!flowLayout.getChildAt(j).equals(flowLayout.getTag())) {
                                flowLayout.getChildAt(j).setBackgroundResource(R.drawable.xiangmuhui);
                                bean.get(j).check = false;
                                ((TextView) flowLayout.getChildAt(j)).setTextColor(0xff555555);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the chips when none exist yet, otherwise toggles their visibility and flips the title
     * arrow to match.
     */
    private void renderFlUI(String dictType, ArrayList<Label> labels, FlowLayout flowL, TextView tvTitle) {
        if (flowL.getChildCount() == 0) {
            getCacheOrRequest(dictType, labels);
        } else {
            if (flowL.getVisibility() == View.VISIBLE) {
                flowL.setVisibility(View.GONE);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_down_gray, 0);
            } else {
                flowL.setVisibility(View.VISIBLE);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_up_gray, 0);
            }
        }
    }

    /**
     * Takes the first checked node from the department picker as the pending office; it reaches
     * the request only on commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            officeNode = event.getCheckNodes().get(0);
            tvDepartment.setText(officeNode.getName());
        }
    }

    /**
     * Takes the first selected user as the pending staff choice, stored until commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            /** 人员即只能选择单选 */
            userNode = event.getDataBeans().get(0);
            tvStaff.setText(userNode.getUserName());
        }
    }

    @Override
    public void onRequestData(String dictType) {
    }

    /**
     * Dispatches filter-bar actions: 筛选 opens the drawer, 总计 shows totals, and a time-range or
     * deal-type change updates requestBean and reloads from page "1".
     */
    @Override
    public void onFilter(String fistLevelTitle, String firstLevelValue, Label lable) {
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else if ("总计".equals(fistLevelTitle)) {
            drawer.closeDrawer(Gravity.RIGHT);
            // The dialog title shows the selected range, for example 总计（本月）; with no selection it
            // stays 总计.
            Label label = filterHolder.getSelectLabel("成交时间范围");
            String title = "总计";
            if (label != null) {
                title = title.concat("（").concat(label.label).concat("）");
            }
            MsgDialog titles = MsgDialog.getInstance(_activity)
                    .setMagDialogTitle(title)
                    .putTitles("成交金额：", "预计收佣：", "预计折佣：", "总业绩：");
            if (bean != null && bean.getData() != null) {
                // Expected commission is the BigDecimal sum of expectBrokerage and
                // preReceiveMoney, for example "1200.50" plus "300" gives "1500.50".
                titles.putValue(TvUtils.numberStrHandle(bean.getData().getTotal().getTotalDealPrice(), true),
                        TvUtils.numberStrHandle(new BigDecimal(bean.getData().getTotal().getExpectBrokerage()).add(new BigDecimal(bean.getData().getTotal().getPreReceiveMoney())).toPlainString(), true),
                        TvUtils.numberStrHandle(bean.getData().getTotal().getDiscountMoney(), true),
                        TvUtils.numberStrHandle(bean.getData().getTotal().getTotalPerformance(), true));
            } else {
                // Zeros are shown when no ranking response has been parsed yet.
                titles.putValue("0", "0", "0", "0");
            }
            titles.show();
        } else if ("成交时间范围".equals(fistLevelTitle)) {
            // Turns the chosen range into dates before reloading, so the request carries the new
            // dates.
            handleLabel(filterHolder.getSelectLabel("成交时间范围"));
            commit();
        } else if ("交易类型".equals(firstLevelValue)) {
            Label selectLabel = filterHolder.getSelectLabel("交易类型");
            if (selectLabel == null) {
                requestBean.setDealType(null);
            } else {
                requestBean.setDealType(selectLabel.value);
            }
            commit();
        }

    }

    /**
     * A null label or an empty value blanks both dates; "0" picks the current month, "1" the
     * current quarter, and any other non-empty value the current year.
     */
    private void handleLabel(Label label) {
        if (label != null && !TextUtils.isEmpty(label.value)) {
            if ("0".equals(label.value)) {
                requestBean.setStartDate(DateUtil.getCurrentMonthFirstDay());
                requestBean.setEndDate(DateUtil.getCurrentMonthLastDay());
            } else if ("1".equals(label.value)) {
                requestBean.setStartDate(DateUtil.getCurrentQuarterStartTime());
                requestBean.setEndDate(DateUtil.getCurrentQuarterEndTime());
            } else {
                requestBean.setStartDate(DateUtil.getCurrentYearFirstDay());
                requestBean.setEndDate(DateUtil.getCurrentYearLastDay());
            }
        } else {
            requestBean.setEndDate("");
            requestBean.setStartDate("");
        }
    }
}
