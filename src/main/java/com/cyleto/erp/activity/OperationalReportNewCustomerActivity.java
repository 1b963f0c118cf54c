/*
 * Shows a pie chart of new customers for a reporting period passed in through the intent.
 * onLayoutBefore reads the period and registers the activity as the DAO's callback. onLayoutAfter
 * draws a user watermark, prepares the chart holder and sends the request, and onApiSuccess turns
 * the reply into one pie slice per returned row. A failed or unparsable reply for this endpoint
 * opens a dialog whose listener sends the same request again.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.data.PieEntry;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.bean.ResultOperationalReportNewCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 经营报表-新增客户
 */
public class OperationalReportNewCustomerActivity extends SubBaseActivity {
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.llContent)
  LinearLayout llContent;

  private BusinessDao dao;
  private String timeSlot;
  private String startDate;
  private String endDatess;

  private StatisticsPieChartHolder holder;

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    // The DAO and its callback must exist before onLayoutAfter calls requestData, which uses them.
    dao = new BusinessDao(_activity);
    dao.addApiCallBack(this);
    timeSlot = getIntentStr("type");
    startDate = getIntentStr("strExtra");
    endDatess = getIntentStr("strExtra2");
  }

  @Override
  protected int onLayoutId() {
    return R.layout.activity_operational_report_new_customer;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    String userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
    String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
    // The colour is ARGB: alpha 0x1F is about 12 percent opacity over a grey of 0x666666, so the
    // name and number show faintly behind the content.
    Watermark.getInstance().setText(userName.concat(" ").concat(userNo)).setTextSize(15)
        .setTextColor(0x1F666666).show(_activity);

    titleView.setTitle("新增客户", true, false);
    holder = new StatisticsPieChartHolder(_activity, llContent);
    holder.setListUnit("人");
    holder.setIntValue(true);
    requestData();
  }

  private void requestData() {
    dao.statisticsCollectFindCustomerList(timeSlot, startDate, endDatess);
  }

  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    // Only this endpoint's failures are handled; callbacks for other urls do nothing further after
    // the superclass call.
    if ("/m/ds/statisticsCollect/findCustomerList".equals(url)) {
      UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          requestData();
        }
      });
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    if ("/m/ds/statisticsCollect/findCustomerList".equals(url)) {
      ResultOperationalReportNewCustomerBean bean = GsonUtil
          .toBean(data, ResultOperationalReportNewCustomerBean.class);
      if (bean != null) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A parsed reply with no data list still calls setData, with an empty list, rather than
        // opening the retry dialog.
        if (bean.getData() != null) {
          for (ResultOperationalReportNewCustomerBean.DataBean dataBean : bean.getData()) {
            // Each slice takes its value from getCountSet converted to float and its label from
            // getCurrencyTwo.
            entries.add(new PieEntry(Func.toFloat(dataBean.getCountSet()), dataBean.getCurrencyTwo()));
          }
        }
        holder.setData(entries);
      } else {
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            requestData();
          }
        });
      }
    }
  }
}
