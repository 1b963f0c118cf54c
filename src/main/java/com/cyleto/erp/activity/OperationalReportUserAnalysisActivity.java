/*
 * Shows staff analysis for a reporting period from the intent: five counts, two percentages, four
 * pie charts and a bar chart of leavers' length of service. onLayoutBefore reads the period and
 * registers the activity with the DAO. onLayoutAfter creates one chart holder per container and
 * sends the single request, and onApiSuccess hands the parsed data to render, which fills the
 * views from that one reply. A failed request, an unparsable reply or a reply without data opens a
 * dialog whose listener repeats the same request.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.PieEntry;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.bean.BarChartData;
import com.cyleto.erp.bean.NameValueBean;
import com.cyleto.erp.bean.ResultOperationalReportDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsBarChartHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.MyMarkerView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营报表-人员分析
 */
public class OperationalReportUserAnalysisActivity extends SubBaseActivity {
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.llContent)
  LinearLayout llContent;

  @BindView(R.id.tvJobNum)
  TextView tvJobNum;
  @BindView(R.id.tvNewJobNum)
  TextView tvNewJobNum;
  @BindView(R.id.tvResignNum)
  TextView tvResignNum;
  @BindView(R.id.tvResignNumPercentage)
  CustomTextView tvResignNumPercentage;
  @BindView(R.id.tvInitiativeResignNum)
  TextView tvInitiativeResignNum;
  @BindView(R.id.tvInitiativeResignNumPercentage)
  CustomTextView tvInitiativeResignNumPercentage;
  @BindView(R.id.tvDisuseNum)
  TextView tvDisuseNum;
  @BindView(R.id.tvDisuseNumPercentage)
  CustomTextView tvDisuseNumPercentage;
  @BindView(R.id.llUserStructure)
  LinearLayout llUserStructure;
  @BindView(R.id.llEducationInfo)
  LinearLayout llEducationInfo;
  @BindView(R.id.llAgePercentage)
  LinearLayout llAgePercentage;
  @BindView(R.id.llJobAge)
  LinearLayout llJobAge;
  @BindView(R.id.llResignAge)
  LinearLayout llResignAge;

  private BusinessDao dao;
  private String timeSlot;
  private String startDate;
  private String endDatess;

  //人员结构
  private StatisticsPieChartHolder userStructure;
  //学历信息
  private StatisticsPieChartHolder educationInfo;
  //年龄占比
  private StatisticsPieChartHolder agePercentage;
  //工龄占比
  private StatisticsPieChartHolder jobAge;
  //离职员工工龄分布
  private StatisticsBarChartHolder resignAge;

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    dao = new BusinessDao(_activity);
    dao.addApiCallBack(this);
    timeSlot = getIntentStr("type");
    startDate = getIntentStr("strExtra");
    endDatess = getIntentStr("strExtra2");
  }

  @Override
  protected int onLayoutId() {
    return R.layout.activity_operational_report_user_analysis;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    String userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
    String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
    Watermark.getInstance().setText(userName.concat(" ").concat(userNo)).setTextSize(15)
        .setTextColor(0x1F666666).show(_activity);

    titleView.setTitle("人员分析", true, false);
    // The four pie holders share the same setup, counting people as whole numbers, and each is
    // tied to its own container so render can fill them independently.
    userStructure = new StatisticsPieChartHolder(_activity, llUserStructure);
    userStructure.setListUnit("人");
    userStructure.setIntValue(true);
    educationInfo = new StatisticsPieChartHolder(_activity, llEducationInfo);
    educationInfo.setListUnit("人");
    educationInfo.setIntValue(true);
    agePercentage = new StatisticsPieChartHolder(_activity, llAgePercentage);
    agePercentage.setListUnit("人");
    agePercentage.setIntValue(true);
    jobAge = new StatisticsPieChartHolder(_activity, llJobAge);
    jobAge.setListUnit("人");
    jobAge.setIntValue(true);
    // setBarColor returns a StatisticsBarChartHolder, which is what resignAge keeps; the colour
    // 0xFF33BEFF is fully opaque.
    resignAge = new StatisticsBarChartHolder(_activity, llResignAge)
        .setBarColor(0xFF33BEFF);
    MyMarkerView marker1 = new MyMarkerView(_activity);
    marker1.addItem("离职员工", "人");
    resignAge.setMarker(marker1);

    // The request is sent here and from both retry dialogs, always with the same three period
    // values read in onLayoutBefore.
    dao.statisticsCollectPersonnelAnalysis(timeSlot, startDate, endDatess);
  }

  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    if ("/m/ds/statisticsCollect/personnelAnalysis".equals(url)) {
      UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dao.statisticsCollectPersonnelAnalysis(timeSlot, startDate, endDatess);
        }
      });
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    if ("/m/ds/statisticsCollect/personnelAnalysis".equals(url)) {
      ResultOperationalReportDetailBean detailBean = GsonUtil
          .toBean(data, ResultOperationalReportDetailBean.class);
      // A parsed reply with null data is treated like a parse failure and offers a retry instead
      // of rendering empty charts.
      if (detailBean != null && detailBean.getData() != null) {
        render(detailBean.getData());
      } else {
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dao.statisticsCollectPersonnelAnalysis(timeSlot, startDate, endDatess);
          }
        });
      }
    }
  }

  /**
   * Fills the count views first, then the percentage views, then the charts; every part comes from
   * the same data object, so each reply redraws the whole screen.
   */
  private void render(ResultOperationalReportDetailBean.DataBean data) {
    tvJobNum.setText(TvUtils.numberStrHandle(data.getInJobCount()));
    tvNewJobNum.setText(TvUtils.numberStrHandle(data.getHireCount()));
    tvResignNum.setText(TvUtils.numberStrHandle(data.getLeaveUserCount()));
    tvInitiativeResignNum.setText(TvUtils.numberStrHandle(data.getLeaverOnlyCount()));
    tvDisuseNum.setText(TvUtils.numberStrHandle(data.getDieOutUserCount()));
    String str = TvUtils.numberStrHandle(data.getDrainRatio());
    // An empty formatted ratio shows a dash; otherwise a percent sign is appended to the value as
    // given, so a formatted 12.5 becomes 12.5%.
    if (!TextUtils.isEmpty(str)) {
      tvResignNumPercentage.setConcatText(str.concat("%"));
    } else {
      tvResignNumPercentage.setConcatText("-");
    }
    str = TvUtils.numberStrHandle(data.getLeaveRatio());
    if (!TextUtils.isEmpty(str)) {
      tvInitiativeResignNumPercentage.setConcatText(str.concat("%"));
    } else {
      tvInitiativeResignNumPercentage.setConcatText("-");
    }

    // Each list may be null, which gives its chart an empty entry list rather than skipping
    // setData.
    setPieChartData(userStructure, data.getPosList());
    setPieChartData(educationInfo, data.getEducatList());
    setPieChartData(agePercentage, data.getAgeList());
    setPieChartData(jobAge, data.getWorkAgeList());
    ArrayList<BarChartData> list = new ArrayList<>();
    List<String> lanList = data.getLeaveWorkAgeXList();
    List<String> lanList2 = data.getLeaveWorkAgeYList();
    // The x list decides how many bars there are. A y value is used only when the y list has an
    // element at the same index, otherwise that bar is 0. For example, x labels a, b, c with y
    // values 4 and 5 give bars 4, 5 and 0, and a null x list gives no bars.
    if (lanList != null) {
      for (int i = 0; i < lanList.size(); i++) {
        String xStr = lanList.get(i);
        float yValue = 0;
        if (lanList2 != null && lanList2.size() > i) {
          yValue = Func.toFloat(lanList2.get(i));
        }
        BarChartData barChartData = new BarChartData();
        barChartData.setXValue(xStr);
        barChartData.setYValue(yValue);
        list.add(barChartData);
      }
    }
    resignAge.setData(list);
  }

  /**
   * Builds one slice per NameValueBean, taking the value converted to float and the name as the
   * label, and calls setData even with an empty list.
   */
  private void setPieChartData(StatisticsPieChartHolder pieChartHolder, List<NameValueBean> data) {
    ArrayList<PieEntry> entries = new ArrayList<>();
    if (data != null) {
      for (NameValueBean bean : data) {
        entries.add(new PieEntry(Func.toFloat(bean.getValue()), bean.getName()));
      }
    }
    pieChartHolder.setData(entries);
  }
}
