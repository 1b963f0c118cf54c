/*
 * Shows a three-column table of staff with stopped orders for a reporting period taken from the
 * intent. The reply rows are flattened into one string array: three header titles, then name,
 * department and total days for each person. createAndSetFormData cuts that array back into a
 * header and rows for the form holder. A reply that cannot be parsed, or a failed request for this
 * endpoint, opens a dialog whose listener sends the request again with the same period.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.bean.ResultOperationalReportStopUserDataBean;
import com.cyleto.erp.bean.ViewStatisticsFormHeaderBean;
import com.cyleto.erp.bean.ViewStatisticsFormItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsFormHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 经营报表-停单数据
 */
public class OperationalReportStopUserDataActivity extends SubBaseActivity {
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.llContent)
  LinearLayout llContent;

  private BusinessDao dao;
  private String timeSlot;
  private String startDate;
  private String endDatess;

  private StatisticsFormHolder holder;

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
    return R.layout.activity_operational_report_stop_user_data;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    String userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
    String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
    Watermark.getInstance().setText(userName.concat(" ").concat(userNo)).setTextSize(15)
        .setTextColor(0x1F666666).show(_activity);

    titleView.setTitle("停单人员数据", true, false);
    holder = new StatisticsFormHolder(_activity, llContent);
    holder.setNestedScrollingEnabled(true);
    requestData();
  }

  private void requestData() {
    dao.statisticsCollectFindNotWorkList(timeSlot, startDate, endDatess);
  }

  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    if ("/m/ds/statisticsCollect/findNotWorkList".equals(url)) {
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
    if ("/m/ds/statisticsCollect/findNotWorkList".equals(url)) {
      ResultOperationalReportStopUserDataBean bean = GsonUtil
          .toBean(data, ResultOperationalReportStopUserDataBean.class);
      if (bean != null) {
        // An empty or missing data list takes the else branch, which passes no strings, so the
        // form gets a null header and no rows.
        if (bean.getData() != null && bean.getData().size() > 0) {
          ArrayList<String> list = new ArrayList<>();
          list.add("停单人员");
          list.add("所在部门");
          list.add("停单总天数");
          for (ResultOperationalReportStopUserDataBean.DataBean dataBean : bean.getData()) {
            list.add(dataBean.getName());
            list.add(dataBean.getOfficeName());
            list.add(dataBean.getNotDealDay());
          }
          String[] strs = new String[list.size()];
          // The 3 must match both the number of titles added above and the number of values added
          // per person, or cells shift into the wrong columns.
          createAndSetFormData(holder, 3, list.toArray(strs));
        } else {
          createAndSetFormData(holder, 3);
        }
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

  /**
   * Splits list into cells sortSize at a time: the first sortSize entries form the header, and
   * each later index that is a multiple of sortSize opens a new row. Empty entries are replaced by
   * a dash through handleEmptyData. For example, with sortSize 3 and seven strings, indexes 0-2
   * are the header, 3-5 the first row and 6 a second row of one cell, which is then padded with
   * two dashes.
   */
  private void createAndSetFormData(StatisticsFormHolder formHolder, int sortSize, String... list) {
    ViewStatisticsFormHeaderBean headerBean = null;
    ViewStatisticsFormItemBean itemBean = null;
    ArrayList<ViewStatisticsFormItemBean> itemBeans = new ArrayList<>();
    for (int i = 0; i < list.length; i++) {
      if (i < sortSize) {
        if (headerBean == null) {
          headerBean = ViewStatisticsFormHeaderBean.create();
        }
        headerBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
      } else {
        if (i % sortSize == 0) {
          itemBean = ViewStatisticsFormItemBean.create();
          itemBeans.add(itemBean);
        }
        // The first index to reach this branch equals sortSize, which is a multiple of itself, so
        // a row already exists whenever sortSize is positive.
        if (itemBean != null) {
          itemBean.getList().add(StrOperateUtils.handleEmptyData(list[i], "-"));
        }
      }
    }
    //根据表头数据补齐Item数据
    if (itemBeans.size() > 0) {
      // Only the last row can be short, because every earlier row received a full sortSize cells
      // before the next one opened.
      ViewStatisticsFormItemBean formItemBean = itemBeans.get(itemBeans.size() - 1);
      if (headerBean != null && headerBean.getList().size() > formItemBean.getList().size()) {
        int sub = headerBean.getList().size() - formItemBean.getList().size();
        for (int i = 0; i < sub; i++) {
          formItemBean.getList().add("-");
        }
      }
    }
    formHolder.setData(headerBean, itemBeans);
  }
}
