/*
 * Shows an operating statistics report for one time range. It has count tables, a per-project
 * showing chart, grouped bars of showings and deals, a call table, a call-count line chart and a
 * call-duration pie. The layout hooks read the range from the intent and build one chart or table
 * holder per container. They then queue five requests that share one JSON body. Each success
 * callback matches the URL, parses the same result bean and passes its data to the one render
 * method for that section. A failure renders that section from an empty bean instead. Form-cell
 * clicks come back through the event bus and open a sub-report for the same range.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.bean.ResultOperationalReportDetailBean;
import com.cyleto.erp.bean.RowListItemBean;
import com.cyleto.erp.bean.ViewBarBean;
import com.cyleto.erp.bean.ViewStatisticsFormHeaderBean;
import com.cyleto.erp.bean.ViewStatisticsFormItemBean;
import com.cyleto.erp.event.FormClickEvent;
import com.cyleto.erp.holder.StatisticsBarChartHolder2;
import com.cyleto.erp.holder.StatisticsFormHolder;
import com.cyleto.erp.holder.StatisticsHorizontalBarChartHolder;
import com.cyleto.erp.holder.StatisticsLineChartHolder2;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.MyMarkerView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chain callback, so the five queued responses reach onApiSuccessChain and
 * onApiFailureChain here.
 */
public class OperationalReportDetailActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llAverageQuantify)
    LinearLayout llAverageQuantify;
    @BindView(R.id.llUserAnalysis)
    LinearLayout llUserAnalysis;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llQuantifyData)
    LinearLayout llQuantifyData;
    @BindView(R.id.llShowLookNum)
    LinearLayout llShowLookNum;
    @BindView(R.id.tvDealNum)
    CustomTextView tvDealNum;
    @BindView(R.id.tvDealArea)
    CustomTextView tvDealArea;
    @BindView(R.id.tvDealPrice)
    CustomTextView tvDealPrice;
    @BindView(R.id.tvExpectedCommission)
    CustomTextView tvExpectedCommission;
    @BindView(R.id.tvExpectedDiscountCommission)
    CustomTextView tvExpectedDiscountCommission;
    @BindView(R.id.tvExpectedReturnCommission)
    CustomTextView tvExpectedReturnCommission;
    @BindView(R.id.tvRealCommission)
    CustomTextView tvRealCommission;
    @BindView(R.id.tvDealProjectNum)
    CustomTextView tvDealProjectNum;
    @BindView(R.id.llDealCustomerShowLook)
    LinearLayout llDealCustomerShowLook;
    @BindView(R.id.llChangeData)
    LinearLayout llChangeData;
    @BindView(R.id.llCallAnalysis)
    LinearLayout llCallAnalysis;
    @BindView(R.id.llCallCount)
    LinearLayout llCallCount;
    @BindView(R.id.llCallTime)
    LinearLayout llCallTime;
    @BindView(R.id.tvStopUser)
    CustomTextView tvStopUser;
    @BindView(R.id.tvAverageAge)
    CustomTextView tvAverageAge;
    @BindView(R.id.tvMaxPercentage)
    CustomTextView tvMaxPercentage;
    @BindView(R.id.tvPercentage)
    TextView tvPercentage;
    @BindView(R.id.tvDealPercentage)
    CustomTextView tvDealPercentage;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlStopUserData)
    RelativeLayout rlStopUserData;
    @BindView(R.id.tvDealDataTitle)
    TextView tvDealDataTitle;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.vAverageQuantifyLine)
    View vAverageQuantifyLine;
    @BindView(R.id.vUserAnalysisLine)
    View vUserAnalysisLine;
    @BindView(R.id.tvStopUserData)
    TextView tvStopUserData;
    @BindView(R.id.vStopUserDataLine)
    View vStopUserDataLine;


    /**
     * Table of count figures. Its adapter tag is the form type that onEventMainThread matches to
     * open the new-customer report.
     */
    private StatisticsFormHolder quantifyDataHolder;

    /**
     * Horizontal bar chart of showings per project, filled by renderShowLookNumChart.
     */
    private StatisticsHorizontalBarChartHolder showLookNumChartHolder;

    /**
     * Grouped bar chart with three bars per date, filled by renderDealCustomerShowLook.
     */
    private StatisticsBarChartHolder2 dealCustomerShowLookHolder;

    /**
     * Date-by-date table, filled only when the list response carries a non-empty ptpList.
     */
    private StatisticsFormHolder changeDataHolder;

    /**
     * Three-column call table: label, total, per-day average.
     */
    private StatisticsFormHolder callAnalysisHolder;

    /**
     * Two-series line chart whose series order must match its marker items and indicator labels.
     */
    private StatisticsLineChartHolder2 callCountHolder;

    /**
     * Pie of call durations, set to whole-number values with a count unit.
     */
    private StatisticsPieChartHolder callTime;

    /**
     * Created on the first request and reused afterwards. It holds the queued requests and reports
     * back through this activity.
     */
    private RequestChainUtil chainUtil;

    /**
     * Set before queuing and not cleared anywhere in this class, so only the first requestData
     * call builds and starts requests.
     */
    private boolean isRequest;

    /**
     * Range values read from intent extras in onLayoutBefore. They go unchanged into every request
     * body and to each sub-report screen.
     */
    private String startDate;
    private String timeSlot;
    private String endDatess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so FormClickEvent posts are delivered to
        // this activity only while it is alive.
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

        // Extras are read before the layout is built so onLayoutAfter can send them with the first
        // request. The "type" extra becomes timeSlot, which render also uses to choose which entry
        // rows are visible.
        timeSlot = getIntentStr("type");
        startDate = getIntentStr("strExtra");
        endDatess= getIntentStr("strExtra2");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_operational_report_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();


        // The watermark text is the stored user name and user number joined by a space. The colour
        // 0x1f666666 has alpha 0x1f, so the text is drawn faintly over the content.
        String name = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
        String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
        Watermark.getInstance().
                setText(name.concat(" ").concat(userNo)).
                setTextSize(15).setTextColor(0x1f666666).show(_activity);


        titleView.setTitle("运营报表", true, false);

        quantifyDataHolder = new StatisticsFormHolder(_activity, llQuantifyData);
        // This tag must equal the form type tested in onEventMainThread; changing one without the
        // other stops the new-customer click from opening anything.
        quantifyDataHolder.setAdapterTag("量化数据");

        showLookNumChartHolder = new StatisticsHorizontalBarChartHolder(_activity, llShowLookNum).setBarColor(0xffc78f20);

        // A single marker item, matching the single showing-count series this chart receives.
        MyMarkerView customerAreaChartMarker = new MyMarkerView(_activity);
        customerAreaChartMarker.addItem("带看次数", "");
        showLookNumChartHolder.setMarker(customerAreaChartMarker);
        showLookNumChartHolder.setIsAutoSort(true);

        dealCustomerShowLookHolder = new StatisticsBarChartHolder2(_activity, llDealCustomerShowLook);

        changeDataHolder = new StatisticsFormHolder(_activity, llChangeData);

        callAnalysisHolder = new StatisticsFormHolder(_activity, llCallAnalysis);

        callCountHolder = new StatisticsLineChartHolder2(_activity, llCallCount);
        // Two marker items in the same order as the answered and unanswered series that
        // renderCallCount adds.
        MyMarkerView callCountMarker = new MyMarkerView(_activity);
        callCountMarker.addItem("正常接听", "");
        callCountMarker.addItem("未应答", "");
        callCountHolder.setMarker(callCountMarker);

        callTime = new StatisticsPieChartHolder(_activity, llCallTime);
        callTime.setListUnit("次");
        callTime.setIntValue(true);

        // Must run after every holder above exists, because requestData calls resetUIAndData,
        // which uses each holder.
        requestData(timeSlot, startDate,endDatess);
    }


    private void requestData(String timeSlot, String startDate,String endDatess) {
        if (!isRequest) {
            isRequest = true;
            // The chain is built once and kept in chainUtil. Its completion listener is given an
            // empty body.
            if (chainUtil == null) {
                chainUtil = new RequestChainUtil(_activity);
                chainUtil.setApiChainCallBack(this);
                chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                    @Override
                    public void onRequestComplete(String requestUrl) {

                    }
                });
            }

            // Puts "-" placeholders and cleared holders on screen before any response arrives.
            resetUIAndData();

            // All five requests send this same body. endDateSs is added only when the extra is
            // non-empty, so a missing end date gives a body with just timeSlot and startDate.
            ArrayMap<String, String> params = new ArrayMap();
            params.put("timeSlot", timeSlot);
            params.put("startDate", startDate);
            if(!TextUtils.isEmpty(endDatess)) {
                params.put("endDateSs", endDatess);
            }
            String requestStr = GsonUtil.toGsonString(params);

            // Each URL queued here must also appear in both callback methods. Success dispatch
            // compares against these exact strings, and an unlisted URL makes it return false.
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/ds/statisticsCollect/list").setRequestStr(requestStr));

            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/ds/statisticsCollect/findUnitCount").setRequestStr(requestStr));

            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/ds/statisticsCollect/findSuccLookDeal").setRequestStr(requestStr));

            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/ds/statisticsCollect/findTime").setRequestStr(requestStr));

            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/ds/statisticsCollect/findTimeing").setRequestStr(requestStr));

            chainUtil.setAddRequestFailureUrl(false);
            chainUtil.setHasShowLoadDialog(false);

            chainUtil.startMerge();
        }
    }

    @OnClick({R.id.llAverageQuantify, R.id.llUserAnalysis, R.id.rlStopUserData})
    @Override
    public void onClick(View view) {

        // Each entry row opens a sub-report with the same range values. The average-quantify
        // screen also receives a trailing null argument.
        switch (view.getId()) {
            case R.id.llAverageQuantify :
                UIHelper.showOperationalReportAverageQuantify(_activity, timeSlot, startDate,endDatess, null);
                break;
            case R.id.llUserAnalysis :
                UIHelper.showOperationalReportUserAnalysis(_activity, timeSlot, startDate,endDatess);
                break;
            case R.id.rlStopUserData :
                UIHelper.showOperationalReportStopUserData(_activity, timeSlot, startDate,endDatess);
                break;
        }
    }

    private void resetUIAndData() {
        quantifyDataHolder.resetUIAndData();
        showLookNumChartHolder.resetUIAndData();
        // The same "-" placeholder is used for every text figure; render later replaces each one.
        String value = "-";
        tvDealNum.setConcatText(value);
        tvDealArea.setConcatText(value);
        tvDealPrice.setConcatText(value);
        tvExpectedCommission.setConcatText(value);
        tvExpectedDiscountCommission.setConcatText(value);
        tvExpectedReturnCommission.setConcatText(value);
        tvRealCommission.setConcatText(value);
        tvDealProjectNum.setConcatText(value);
        dealCustomerShowLookHolder.resetUIAndData();
        changeDataHolder.resetUIAndData();
        callAnalysisHolder.resetUIAndData();
        callCountHolder.resetUIAndData();
        callTime.resetUIAndData();
        tvStopUser.setConcatText(value);
        tvAverageAge.setConcatText(value);
        tvMaxPercentage.setConcatText(value);
        // The percentage line keeps its bracketed label around the value, matching the format
        // render writes later.
        tvPercentage.setText("(占比：".concat(value).concat(" %)"));
    }

    private void render(ResultOperationalReportDetailBean.DataBean data) {

        // Skips rendering when a response arrives after the screen is finishing or destroyed, so
        // no views of a closing activity are touched.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }

        // With column 2, the first two strings form the header and the remaining fourteen form
        // seven label/total rows. Missing values default to "0". The new-customer total is passed
        // with ":onClick" appended to its value.
        createAndSetFormData(quantifyDataHolder,
                2,
                "类型",
                "总数",
                "量化人数",
                StrOperateUtils.handleEmptyData(data.getUserCount(), "0"),
                "客户维护",
                StrOperateUtils.handleEmptyData(data.getVisitCusSum(), "0"),
                "新增客户",
                StrOperateUtils.handleEmptyData(data.getCusSum(), "0").concat(":onClick"),
                "客户行程",
                StrOperateUtils.handleEmptyData(data.getTripAdd(), "0"),
                "带看次数",
                StrOperateUtils.handleEmptyData(data.getLookNum(), "0"),
                "带看客户",
                StrOperateUtils.handleEmptyData(data.getLookAdd(), "0"),
                "转介接收",
                StrOperateUtils.handleEmptyData(data.getNewReferral(), "0"));

        // Deal figures go through numberStrHandle with "0" as the fallback.
        tvDealNum.setConcatText(TvUtils.numberStrHandle(data.getSaleDealNum(),"0",true));
        tvDealArea.setConcatText(TvUtils.numberStrHandle(data.getArea(),"0",true));
        tvDealPrice.setConcatText(TvUtils.numberStrHandle(data.getTotalPrice(),"0",true));
        tvExpectedCommission.setConcatText(TvUtils.numberStrHandle(data.getPreReceiveMoney(),"0",true));
        tvExpectedDiscountCommission.setConcatText(TvUtils.numberStrHandle(data.getDiscountMoney(),"0",true));
        tvExpectedReturnCommission.setConcatText(TvUtils.numberStrHandle(data.getPreDealBack(),"0",true));
        tvRealCommission.setConcatText(TvUtils.numberStrHandle(data.getActReceiveMoney(),"0",true));
        tvDealProjectNum.setConcatText(TvUtils.numberStrHandle(data.getUnitNumber(),"0",true));

        // The table is built only for a non-empty list; otherwise it keeps its reset state. The
        // list is flattened as a header pair followed by date/count pairs. For example, two items
        // give six strings: one header and two rows.
        List<RowListItemBean> ptpList = data.getPtpList();
        if (ptpList != null && ptpList.size() > 0) {

            ArrayList<String> list = new ArrayList<>();

            list.add("日期");
            list.add("公转私客户");

            for (RowListItemBean itemBean : ptpList) {
                list.add(itemBean.getRow1());
                list.add(StrOperateUtils.handleEmptyData(itemBean.getRow2(), "-"));
            }

            // An exact-size array is passed so toArray fills it in place for the varargs call.
            String[] arr = new String[list.size()];

            createAndSetFormData(changeDataHolder, 2, list.toArray(arr));
        }

        // With column 3, the first three strings are the header and the other fifteen make five
        // rows. The dialling-staff row has "-" in place of a daily average.
        createAndSetFormData(callAnalysisHolder,
                3,
                "类型",
                "总数",
                "日人均",
                "拨号员工(人)",
                StrOperateUtils.handleEmptyData(data.getCallPersonCount(), "0"),
                "-",
                "拨号次数",
                StrOperateUtils.handleEmptyData(data.getCallNumber(),"0"),
                StrOperateUtils.handleEmptyData(data.getAvgCallNumber(),"0"),
                "正常接听次数",
                StrOperateUtils.handleEmptyData(data.getPassNumber(),"0"),
                StrOperateUtils.handleEmptyData(data.getAvgPassNumber(),"0"),
                "未应答次数",
                StrOperateUtils.handleEmptyData(data.getNoAnswerNumber(),"0"),
                StrOperateUtils.handleEmptyData(data.getAvgNoAnswerNumber(),"0"),
                "通话时长(分钟)",
                StrOperateUtils.handleEmptyData(data.getTotalCallTime(),"0"),
                StrOperateUtils.handleEmptyData(data.getAvgTotalCallTime(),"0"));

        tvStopUser.setConcatText(TvUtils.numberStrHandle(data.getNotWorkCount(),"0",true));
        tvAverageAge.setConcatText(StrOperateUtils.handleEmptyData(data.getNotWorkAgeAvg(),"0"));
        tvMaxPercentage.setConcatText(StrOperateUtils.handleEmptyData(data.getNotWorkMaxPosition(),"0"));
        tvPercentage.setText("(占比：".concat(StrOperateUtils.handleEmptyData(data.getNotWorkMaxRatio(), "0")).concat(" %)"));


        // A timeSlot of "2" shows only the average-quantify entry and hides the user-analysis and
        // stopped-user entries with their divider lines. Any other value, null included, shows all
        // three.
        if("2".equals(timeSlot)) {
            UIUtils.setVisibility(View.VISIBLE, vAverageQuantifyLine, llAverageQuantify);
            UIUtils.setVisibility(View.GONE,vUserAnalysisLine, llUserAnalysis,vStopUserDataLine,rlStopUserData);
        } else {
            UIUtils.setVisibility(View.VISIBLE, vUserAnalysisLine, llUserAnalysis,vStopUserDataLine,rlStopUserData,vAverageQuantifyLine, llAverageQuantify);
        }
    }

    /**
     * {
     "A":0,
     "B":0,
     "C":0,
     "D":0,
     }
     */
    private void renderCallTime(ResultOperationalReportDetailBean.DataBean data) {

        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }

        ArrayList<PieEntry> list = new ArrayList<>();

        ResultOperationalReportDetailBean.TimeingMapBean timeingMap = data.getTimeingMap();


        // Labels come from timeingXList by position. Indexes 0, 1 and 2 take A, B and C, and every
        // later index takes D, so five labels use D twice. If either source is null, the pie is
        // given an empty list.
        if (data.getTimeingXList() != null && timeingMap != null) {
            String value;

            for (int i = 0; i < data.getTimeingXList().size(); i++) {
                String label = data.getTimeingXList().get(i);

                if (i == 0) {
                    value = timeingMap.getA();
                } else if (i == 1) {
                    value = timeingMap.getB();
                } else if (i == 2) {
                    value = timeingMap.getC();
                } else {
                    value = timeingMap.getD();
                }

                list.add(new PieEntry(Func.toFloat(value), label));
            }
        }

        callTime.setData(list);
    }

    private void renderCallCount(ResultOperationalReportDetailBean.DataBean data) {

        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }

        // Both series are added to the outer list before filling. Answered comes first and
        // unanswered second, so the outer list always holds two series even when a source list is
        // null.
        ArrayList<ArrayList<Float>> list = new ArrayList<>();
        ArrayList<Float> answerList = new ArrayList<>();
        list.add(answerList);
        ArrayList<Float> notAnswerList = new ArrayList<>();
        list.add(notAnswerList);


        List<String> answer = data.getAnswer();
        if (answer != null) {
            for (String answerStr : answer) {
                answerList.add(Func.toFloat(answerStr));
            }
        }

        List<String> missedcalls = data.getMissedcalls();
        if (missedcalls != null) {
            for (String notAnswerStr : missedcalls) {
                notAnswerList.add(Func.toFloat(notAnswerStr));
            }
        }

        // The x labels come from getXDateList and are cast to the ArrayList type that setData
        // takes. The indicator labels follow the same series order.
        callCountHolder.setData(list, (ArrayList<String>) data.getXDateList());
        callCountHolder.setIndicatorStr(Arrays.asList("正常接听","未应答"));
    }

    private void renderDealCustomerShowLook(ResultOperationalReportDetailBean.DataBean data) {

        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }

        List<ViewBarBean> list = new ArrayList<>();

        // Tracks the largest bar value across every date and all three series, starting from 0.
        float maxYValue = 0;

        if (data.getXDataList() != null && data.getXDataList().size() > 0) {
            ViewBarBean bean;
            ViewBarBean.BarItemBean itemBeanDataAndAdd;

            for (int i = 0; i < data.getXDataList().size(); i++) {
                bean = new ViewBarBean().setItemBeans(new ArrayList<>());
                String dateStr = data.getXDataList().get(i);
                bean.setxValue(dateStr);
                list.add(bean);

                // Bars are added in blue, yellow, cyan order, which matches the colour and legend
                // order passed to setBarColors below.
                itemBeanDataAndAdd = setBarItemBeanDataAndAdd(bean.getItemBeans(), 0xff1890ff, data.getLUnitDataList(), i);
                if (itemBeanDataAndAdd.getyValue() > maxYValue) {
                    maxYValue = itemBeanDataAndAdd.getyValue();
                }

                itemBeanDataAndAdd = setBarItemBeanDataAndAdd(bean.getItemBeans(), 0xfffacc14, data.getLNumDataList(), i);
                if (itemBeanDataAndAdd.getyValue() > maxYValue) {
                    maxYValue = itemBeanDataAndAdd.getyValue();
                }

                itemBeanDataAndAdd = setBarItemBeanDataAndAdd(bean.getItemBeans(), 0xff13c2c2, data.getDealDataList(), i);
                if (itemBeanDataAndAdd.getyValue() > maxYValue) {
                    maxYValue = itemBeanDataAndAdd.getyValue();
                }
            }
        }

        // The shared maximum is applied to every group only after the loop, so all groups use one
        // scale. For example, dates with values 3, 7, 2 and 5, 1, 9 both get 9.
        for (ViewBarBean viewBarBean : list) {
            viewBarBean.setMaxYValue(maxYValue);
        }

        dealCustomerShowLookHolder.setData(list);

        dealCustomerShowLookHolder.setBarColors(new int[]{0xff1890ff, 0xfffacc14, 0xff13c2c2}, new String[]{"带看项目", "带看次数", "成交套数"});
    }

    private void renderShowLookNumChart(ResultOperationalReportDetailBean.DataBean data) {
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }

        ArrayList<BarChartData> list = new ArrayList<>();


        // One bar per project, with the project name as x and the showing total as y. A null list
        // sends an empty chart.
        if (data.getUnitCount() != null) {
            for (ResultOperationalReportDetailBean.UnitCountBean bean : data.getUnitCount()) {
                BarChartData item = new BarChartData();
                item.setXValue(bean.getUnitName());
                item.setYValue(Func.toFloat(bean.getTotalLook()));
                list.add(item);
            }
        }

        showLookNumChartHolder.setData(list, "(单位：次)", true);
    }

    /**
     * Builds one bar and appends it to the group. It returns the bar so the caller can compare its
     * value with the running maximum.
     */
    private ViewBarBean.BarItemBean setBarItemBeanDataAndAdd(ArrayList<ViewBarBean.BarItemBean> itemBeans, int color, List<String> list, int index) {
        ViewBarBean.BarItemBean barItemBean = new ViewBarBean.BarItemBean();
        barItemBean.setBarColor(color);
        float yValue = getYValue(list, index);
        barItemBean.setyValue(yValue);
        itemBeans.add(barItemBean);
        return barItemBean;
    }

    /**
     * Returns 0 when the list is null or too short. For example, a two-element list read at index
     * 2 gives 0, so a shorter series simply draws empty bars.
     */
    private float getYValue(List<String> list, int index) {
        float yValue = 0;

        if (list != null && list.size() > index) {
            yValue = Func.toFloat(list.get(index));
        }

        return yValue;
    }

    /**
     * Splits a flat string list into a table. The first column strings become the header and the
     * rest become rows of column cells, with empty values shown as "-". A row starts whenever i %
     * column is 0. For example, column 3 with eight strings gives a header of three, a row from
     * i=3 to 5 and a row from i=6 to 7. An empty list leaves the header null and the rows empty.
     */
    private void createAndSetFormData(StatisticsFormHolder formHolder, int column, String... list) {
        ViewStatisticsFormHeaderBean headerBean = null;
        ArrayList<ViewStatisticsFormItemBean> items = new ArrayList<>();
        ViewStatisticsFormItemBean itemBean = null;

        for (int i = 0; i < list.length; i++) {
            if (i < column) {
                if (headerBean == null) {
                    headerBean = ViewStatisticsFormHeaderBean.create();
                }
                headerBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
            } else {
                if (i % column == 0) {
                    itemBean = ViewStatisticsFormItemBean.create();
                    items.add(itemBean);
                }
                if (itemBean != null) {
                    itemBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
                }
            }
        }

        // When the last row has fewer cells than the header, "-" cells are appended to it.
        if (items.size() > 0) {
            ViewStatisticsFormItemBean item = items.get(items.size() - 1);
            if (headerBean != null && headerBean.getList().size() > item.getList().size()) {
                for (int i = 0; i < headerBean.getList().size() - item.getList().size(); i++) {
                    item.getList().add("-");
                }
            }
        }

        formHolder.setData(headerBean, items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormClickEvent event) {

        // Only the form tagged "量化数据", an item cell, at x 1 and y 3, reacts here. It opens the
        // new-customer report for the same range.
        if ("量化数据".equals(event.getFormType()) && "item".equals(event.getItemType()) && 3 == event.getY() && 1 == event.getX() ) {
            UIHelper.showOperationalReportNewCustomer(_activity, timeSlot, startDate, endDatess);
        }

    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean bean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String result, RequestChainUtil.RequestChainBean bean) {
        // Stays true unless parsing yields no data or the URL matches none of the five requests.
        boolean has = true;
        ResultOperationalReportDetailBean detailBean;

        // All five responses parse into the same result bean type, but each URL feeds only its own
        // section's renderer.
        if ("/m/ds/statisticsCollect/list".equals(url)) {
            detailBean = GsonUtil.toBean(result, ResultOperationalReportDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                render(detailBean.getData());
            } else {
                has = false;
            }
        } else if ("/m/ds/statisticsCollect/findUnitCount".equals(url)) {
            detailBean = GsonUtil.toBean(result, ResultOperationalReportDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                renderShowLookNumChart(detailBean.getData());
            } else {
                has = false;
            }
        } else if ("/m/ds/statisticsCollect/findSuccLookDeal".equals(url)) {
            detailBean = GsonUtil.toBean(result, ResultOperationalReportDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                renderDealCustomerShowLook(detailBean.getData());
            } else {
                has = false;
            }
        } else if ("/m/ds/statisticsCollect/findTime".equals(url)) {
            detailBean = GsonUtil.toBean(result, ResultOperationalReportDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                renderCallCount(detailBean.getData());
            } else {
                has = false;
            }
        } else if ("/m/ds/statisticsCollect/findTimeing".equals(url)) {
            detailBean = GsonUtil.toBean(result, ResultOperationalReportDetailBean.class);
            if (detailBean != null && detailBean.getData() != null) {
                renderCallTime(detailBean.getData());
            } else {
                has = false;
            }
        } else {
            has = false;
        }

        return has;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean bean) {
        // Renders the failed section from an empty bean, so it falls back to the defaults given to
        // each formatter instead of keeping the "-" placeholders. This method returns true for
        // every URL.
        if ("/m/ds/statisticsCollect/list".equals(url)) {
            render(new ResultOperationalReportDetailBean.DataBean());
        } else if ("/m/ds/statisticsCollect/findUnitCount".equals(url)) {
            renderShowLookNumChart(new ResultOperationalReportDetailBean.DataBean());
        } else if ("/m/ds/statisticsCollect/findSuccLookDeal".equals(url)) {
            renderDealCustomerShowLook(new ResultOperationalReportDetailBean.DataBean());
        } else if ("/m/ds/statisticsCollect/findTime".equals(url)) {
            renderCallCount(new ResultOperationalReportDetailBean.DataBean());
        } else if ("/m/ds/statisticsCollect/findTimeing".equals(url)) {
            renderCallTime(new ResultOperationalReportDetailBean.DataBean());
        }

        return true;
    }
}
