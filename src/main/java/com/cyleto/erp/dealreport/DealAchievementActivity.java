/*
 * Shows a paged list of personal achievement records from "/m/ds/performanceRankings/list", with a
 * filter bar for deal type and time range, a totals dialog and a chart panel. onLayoutBefore
 * builds the request object and both label lists and sets the dates to the current month.
 * onLayoutAfter wires the title bar, filter, chart and count holders, then loads page 1 through
 * commit. Filter changes, pull-to-refresh and load-more all change the shared requestBean and call
 * the same DAO method. onApiSuccess and onApiFailure check whether pageNo is "1" to decide between
 * replacing and appending rows.
 */
package com.cyleto.erp.dealreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DealAchievementAdapter;
import com.cyleto.erp.bean.DealAchievementBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealAchievementBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.AchievementListChartHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 功能描述：个人业绩
 **/
@Deprecated
    public class DealAchievementActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener{
    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.space) Space space;
    @BindView(R.id.flNum) FrameLayout flNum;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.flChartContent) FrameLayout flChartContent;
    @BindView(R.id.flSearchContent) FrameLayout flSearchContent;
    /**
     * Registered with addApiCallBack(this), so every result of its requests comes back through
     * onApiSuccess or onApiFailure of this activity.
     */
    private BusinessDao businessDao;
    private ConditionFilterHolder filterHolder;
    private DealAchievementAdapter adapter;
    /**
     * Shared query state: page number, page size, deal type and dates are written here before each
     * request, and the response handlers read pageNo again to tell a first page from a later one.
     */
    private RequestDealAchievementBean requestBean;
    /**
     * Label values are the codes sent as dealType; the empty value stands for no deal-type filter.
     */
    private ArrayList<Label> dealType = new ArrayList<>(); //交易类型
    private Label allDealLable;
    private ArrayList<Label> timeLabels ;
    /**
     * Kept as a field so onLayoutAfter can preselect it, which matches the current-month dates set
     * at the end of onLayoutBefore.
     */
    private Label month;
    private AchievementListChartHolder chartHolder;
    private ListNumHolder numHolder;
    /**
     * Last non-null parsed response; onLoadMore reads its page number and hasMore, and the totals
     * dialog reads its sums.
     */
    private DealAchievementBean achievementBean ;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Must be created before the dates and, later, the page fields are set on it.
        requestBean = RequestDealAchievementBean.createRequestBean();
             businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);

        allDealLable = new Label();
        allDealLable.label = "全部";
        allDealLable.value = "";
        dealType.add(allDealLable);
        Label lable = new Label();
        lable.label = "一手买卖";
        lable.value = "3";
        dealType.add(lable);
        Label lable1 = new Label();
        lable1.label = "二手买卖";
        lable1.value = "1";
        dealType.add(lable1);
        Label lable2 = new Label();
        lable2.label = "二手租赁";
        lable2.value = "2";
        dealType.add(lable2);
        Label lable3 = new Label();
        lable3.label = "二手代办";
        lable3.value = "0";
        dealType.add(lable3);

        // The values "0", "1" and "2" are the codes handleLabel maps to month, quarter and year;
        // the empty value clears both dates.
        timeLabels  = new ArrayList<>();
        Label label = new Label();
        label.value = "";
        label.label = "全部";
        timeLabels.add(label);
        month = new Label();
        month.value = "0";
        month.label = "本月";
        timeLabels.add(month);
        Label label1 = new Label();
        label1.value = "1";
        label1.label = "本季度";
        timeLabels.add(label1);
        Label label2 = new Label();
        label2.value = "2";
        label2.label = "本年";
        timeLabels.add(label2);

        // Both dates get " 00:00" appended, the same format handleLabel uses, so the first request
        // covers the preselected month.
        requestBean.setStartDate(DateUtil.getCurrentMonthFirstDay().concat(" 00:00"));
        requestBean.setEndDate(DateUtil.getCurrentMonthLastDay().concat(" 00:00"));
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_deal_achievement;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("个人业绩", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override public void onClick(View v) {
                DealAchievementActivity.this.finish();
            }
        })
                .setRightTxt(Color.WHITE,"图表")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The chart is fed the filters currently in requestBean, so it follows the
                        // list's deal type and date range.
                        chartHolder.setUserChartData(requestBean.getStartDate(),requestBean.getEndDate(),requestBean.getDealType());
                        chartHolder.show();
                    }
                }).setBgRes(R.mipmap.tab_lan);

        // Page size is fixed at 10; the empty deal type matches the preselected "all" label.
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
        requestBean.setDealType("");
        filterHolder = new ConditionFilterHolder(_activity,flSearchContent);
        chartHolder = new AchievementListChartHolder(_activity,flChartContent);
        numHolder = new ListNumHolder(_activity,flNum);
        chartHolder.setTitle("个人业绩");
        // Three filter tabs; the third has an empty dict type and is handled in onFilter as a
        // request to open the totals dialog rather than a filter.
        filterHolder.addTitles("交易类型","交易类型")
                .addTitles("成交时间范围","成交时间范围")
                .addTitles("总计","").createTitle();
        filterHolder.setFilterListener(this);
        filterHolder.putFilterData("交易类型", dealType);
        filterHolder.setSelectLabel("交易类型",allDealLable);

        filterHolder.putFilterData("成交时间范围",timeLabels);
        filterHolder.setSelectLabel("成交时间范围",month);
        initRecyclerView();

        // First load, sent only after the filter and holders exist so responses can update them.
        commit();
    }

    private void initRecyclerView() {
        adapter = new DealAchievementAdapter(_activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Resetting to page 1 makes onApiSuccess replace the list instead of appending to it.
            @Override public void onRefresh() {
                requestBean.setPageNo("1");
                businessDao.getDealAchievementList(requestBean);
            }

            @Override public void onLoadMore() {
                // Stops when no response has arrived yet or the last one reports no more pages;
                // for example, if the last response was page 2 with more data, the next request
                // asks for page 3.
                if(!(achievementBean!=null&&achievementBean.hasMore())){
                    return;
                }
                requestBean.setPageNo(String.valueOf(achievementBean.getPaginated().getPageNumber()+1));
                businessDao.getDealAchievementList(requestBean);
            }
        });
    }

    /**
     * Only this endpoint is handled; a failed first page shows a count of 0, empties the list and
     * turns off load-more, while a failed later page leaves the loaded rows in place.
     */
    @Override public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if("/m/ds/performanceRankings/list".equals(url)){
            if("1".equals(requestBean.getPageNo())){
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
                if(recyclerView!=null) {
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    @Override public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if("/m/ds/performanceRankings/list".equals(url)){
         // This local hides the field; the field is only replaced when parsing gives a non-null
         // bean, so paging and totals keep the last good response.
         DealAchievementBean achievementBean = GsonUtil.toBean(data,DealAchievementBean.class);
            // The views may already be unbound when a response arrives, so all view updates sit
            // inside this check.
            if(recyclerView!=null) {
                numHolder.setSize(achievementBean);
                // Runs before every early return below, so each outcome passes through it.
                recyclerView.reset();
                if (achievementBean != null) {
                    this.achievementBean = achievementBean;
                }
                // With no data, rows are cleared only for a first page; a missing later page keeps
                // what is shown.
                if (achievementBean == null || achievementBean.getData() == null) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                    return;
                }
                // Load-more follows the server's hasMore flag on each response.
                recyclerView.setLoadingMoreEnable(achievementBean.hasMore());
                // An empty page turns off load-more; the list is cleared only when it is page 1
                // and the server reports no more data.
                if (achievementBean.getData().getList() == null || achievementBean.getData().getList().size() <= 0) {
                    if(!achievementBean.hasMore()&&"1".equals(requestBean.getPageNo())&&(achievementBean.getData().getList() == null || achievementBean.getData().getList().size() == 0)){
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                    return;
                }
                // Page 1 replaces the rows and scrolls back to the top; later pages are appended.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(achievementBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(achievementBean.getData().getList());
                }
            }
        }
    }

    /**
     * Every filter change restarts paging from page 1, so the new result set replaces the old one.
     */
    private void commit(){
        requestBean.setPageNo("1");
        businessDao.getDealAchievementList(requestBean);
    }

    /**
     * The totals and time-range tabs are matched on firstTitle, the deal-type tab on dictType.
     */
    @Override public void onFilter(String firstTitle, String dictType, Label lable) {
        if("总计".equals(firstTitle)){
            Label label = filterHolder.getSelectLabel("成交时间范围");
            String title = "总计";
            if(label!=null){
                // The selected time label is appended in full-width brackets, e.g. a "本月"
                // selection gives "总计（本月）".
                title = title.concat("（").concat(label.label).concat("）");
            }
            MsgDialog titles = MsgDialog.getInstance(_activity).setMagDialogTitle(title).putTitles("成交金额：","预计收佣：","预计折佣：","总业绩：");
            if(achievementBean!=null&&achievementBean.getData()!=null){
                // The second value is the BigDecimal sum of totalPreReceiveMoney and
                // totalExpectBrokerage, e.g. "100.5" and "20" give "120.5"; both fields must hold
                // numeric strings for the BigDecimal constructor.
                titles.putValue(TvUtils.numberStrHandle(achievementBean.getData().getTotalDealPrice(),true),TvUtils.numberStrHandle(new BigDecimal(achievementBean.getData().getTotalPreReceiveMoney()).add(new BigDecimal(achievementBean.getData().getTotalExpectBrokerage())).toPlainString(),true),TvUtils.numberStrHandle(achievementBean.getData().getTotalDiscountMoney(),true),TvUtils.numberStrHandle(achievementBean.getData().getTotalPerformance(),true));
            }else{
                // Zeros are shown until a response with data has been stored.
                titles.putValue("0","0","0","0");
            }
            titles.show();
        }else if("成交时间范围".equals(firstTitle)){
            handleLabel(filterHolder.getSelectLabel("成交时间范围"));
            commit();
        }else if("交易类型".equals(dictType)){
            Label type = filterHolder.getSelectLabel("交易类型");
            if(type == null){
                // With no selection, null is sent, which differs from the empty string that the
                // "all" label sends.
                requestBean.setDealType(null);
            }else {
                requestBean.setDealType(type.value);
            }
            commit();
        }
    }

    /**
     * Maps the time label to a date range: "0" is the current month, "1" the current quarter, and
     * any other non-empty value the current year; a null label or empty value clears both dates.
     */
    private void handleLabel(Label label){
            if(label!=null&&!TextUtils.isEmpty(label.value)) {
                if ("0".equals(label.value)) {
                    requestBean.setStartDate(DateUtil.getCurrentMonthFirstDay().concat(" 00:00"));
                    requestBean.setEndDate(DateUtil.getCurrentMonthLastDay().concat(" 00:00"));
                } else if ("1".equals(label.value)) {
                    requestBean.setStartDate(DateUtil.getCurrentQuarterStartTime().concat(" 00:00"));
                    requestBean.setEndDate(DateUtil.getCurrentQuarterEndTime().concat(" 00:00"));
                } else {
                    requestBean.setStartDate(DateUtil.getCurrentYearFirstDay().concat(" 00:00"));
                    requestBean.setEndDate(DateUtil.getCurrentYearLastDay().concat(" 00:00"));
                }
            }else{
                requestBean.setEndDate("");
                requestBean.setStartDate("");
            }
    }


    @Override public void onRequestData(String dict) {

    }
}
