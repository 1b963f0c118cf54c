/*
 * Shows a paged ranking of department deal performance, with a filter bar, a right-side drawer of
 * search conditions and a chart view. onLayoutBefore builds the shared request bean and the fixed
 * time-range labels. onLayoutAfter wires the filter holder, drawer, date fields and list, then
 * copies the form into the request through search() and sends the first page through commit().
 * Every query path mutates the single requestBean and calls
 * BusinessDao.officePerformanceRankingsList, whose result returns through onApiSuccess or
 * onApiFailure, which tell responses apart by URL. Department and staff picks come back as
 * EventBus events tagged with this class's simple name.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.DepartmentDealAchievementAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DepartmentDealAchievementBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDepartmentDealAchievementBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.holder.AchievementListChartHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Implements ConditionFilterListener so that the filter holder can call back into onFilter when a
 * title or option is chosen, and into onRequestData when a dictionary list is needed.
 */
@Deprecated
public class DepartmentDealAchievementActivity extends SubBaseActivity implements
    ConditionFilterHolder.ConditionFilterListener {

  @BindView(R.id.flSearchContent) FrameLayout flSearchContent;
  @BindView(R.id.flChartContent) FrameLayout flChartContent;
  @BindView(R.id.titleView) TitleView titleView;
  @BindView(R.id.scrollView) ScrollView scrollView;

  /**
   * Options for the view-dimension filter. Whenever it is filled, userLable goes in first and the
   * dictionary entries follow, so the person option always heads the list.
   */
  private ArrayList<Label> showType = new ArrayList<>();

  /**
   * Last department picked through NewSelectDeptEvent. search() reads its office id only when
   * tvDepartment has text, and only that event writes non-empty text there.
   */
  private DepartmentBean.DataBean officeNode;

  /**
   * Last staff member picked through NewSelectDepartmentUserEvent. search() uses it in the same
   * way as officeNode, keyed on tvStaff's text.
   */
  private SelectUserBean userNode;

  /**
   * 按部门查询条件
   */
  @BindView(R.id.tvDepartment) TextView tvDepartment;

  @BindView(R.id.tvStaff) TextView tvStaff;

  @BindView(R.id.tvStartTime) TextView tvStartTime;

  @BindView(R.id.tvEndTime) TextView tvEndTime;

  @BindView(R.id.tvRest) TextView tvRest;

  @BindView(R.id.tvCommit) TextView tvCommit;

  @BindView(R.id.recyclerView) XRecyclerView recyclerView;

  private DepartmentDealAchievementAdapter adapter;

  @BindView(R.id.drawer) DrawerLayout drawer;

  private ConditionFilterHolder filterHolder;
  private AchievementListChartHolder chartHolder;
  private BusinessDao dao;
  /**
   * The one request object shared by search(), handleLabel(), onFilter() and both paging
   * callbacks. The chart button also reads it, so the chart shows the last submitted conditions
   * rather than unsaved drawer edits.
   */
  private RequestDepartmentDealAchievementBean requestBean;
  /**
   * The last list response. onLoadMore uses it to work out the next page number, and the totals
   * dialog reads its summary.
   */
  private DepartmentDealAchievementBean bean;
  /**
   * Default dimension with value "0". It is written into the request at setup and preselected in
   * the filter bar, so the first query and the UI agree.
   */
  private Label userLable;
  /**
   * Default time-range selection. It matches the current-month dates that onLayoutAfter puts into
   * the date fields.
   */
  private Label month;
  private ArrayList<Label> timeLabels;
  @BindView(R.id.flNum) FrameLayout flNum;
  private ListNumHolder numHolder;
  @BindView(R.id.right) LinearLayout right;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtil.register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  /**
   * Back first closes an open right drawer and returns false, so the activity is not finished.
   * Only a back press with the drawer closed reaches the default handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 右侧抽屉
      if (drawer.isDrawerOpen(Gravity.RIGHT)) {
        drawer.closeDrawer(Gravity.RIGHT);
        return false;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onLayoutBefore() {
    super.onLayoutBefore();
    // Created before the layout so that the listeners wired in onLayoutAfter can already read and
    // write it.
    requestBean = RequestDepartmentDealAchievementBean.create();
    dao = new BusinessDao(_activity);
    // Registers this activity so that dictionary and ranking responses reach onApiSuccess and
    // onApiFailure.
    dao.addApiCallBack(this);
    userLable = new Label();
    userLable.label = "人员";
    userLable.value = "0";
    requestBean.setLabel(userLable.value);
    timeLabels = new ArrayList<>();
    // The values "", "0", "1" and "2" line up with the branches of handleLabel. The empty value of
    // "全部" clears both dates instead of choosing a period.
    Label e = new Label();
    e.value = "";
    e.label = "全部";
    timeLabels.add(e);
    month = new Label();
    month.value = "0";
    month.label = "本月";
    timeLabels.add(month);
    Label ea = new Label();
    ea.value = "1";
    ea.label = "本季度";
    timeLabels.add(ea);
    Label eaa = new Label();
    eaa.value = "2";
    eaa.label = "本年";
    timeLabels.add(eaa);
  }

  @Override protected int onLayoutId() {
    return R.layout.activity_department_deal_achievement;
  }

  @Override protected void onLayoutAfter() {
    super.onLayoutAfter();
    setStatusBar(R.color.blue);

    titleView.setTitle("部门业绩", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    }).setRightTxt(Color.WHITE,"图表").setRightTxtClick(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes the submitted start date, end date, dimension label and office id and name from
        // requestBean, not the current text of the drawer fields.
        chartHolder.setDeptChartData(requestBean.getStartDate(), requestBean.getEndDate(), requestBean.getLabel(),
            requestBean.getUserOffice().getId(), requestBean.getUserOffice().getName());
        chartHolder.show();
      }
    }).setBgRes(R.mipmap.tab_lan);
    // 初始化 筛选内容
    filterHolder = new ConditionFilterHolder(_activity, flSearchContent);
    chartHolder = new AchievementListChartHolder(_activity, flChartContent);
    chartHolder.setTitle("部门业绩");
    // 设置筛选标題
    filterHolder.addTitles("查看维度", "sys_office_label")
        .addTitles("成交时间范围", "成交时间范围")
        .addTitles("筛选", "")
        .addTitles("总计", "")
        .createTitle();

    // The time-range options are supplied locally. The dimension options arrive later through
    // onRequestData and getCacheOrRequest.
    filterHolder.putFilterData("成交时间范围", timeLabels);
    filterHolder.setSelectLabel("成交时间范围",month);
    filterHolder.setSelectLabel("查看维度", userLable);
    filterHolder.setFilterListener(this);

    numHolder = new ListNumHolder(_activity,flNum);
    // 抽屉开闭事件
    drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override public void onDrawerSlide(View drawerView, float slideOffset) {

      }

      @Override public void onDrawerOpened(View drawerView) {
        // The check runs only on API levels above 21. There the status bar is recoloured while the
        // drawer is open and restored to blue when it closes.
        if (Build.VERSION.SDK_INT > 21) {
          UltimateBar ultimateBar = new UltimateBar(_activity);
          ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.colorPrimary));
        }
      }

      @Override public void onDrawerClosed(View drawerView) {
        // 还原状态栏颜色
        if (Build.VERSION.SDK_INT > 21) {
          UltimateBar ultimateBar = new UltimateBar(_activity);
          ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.blue));
        }
      }

      @Override public void onDrawerStateChanged(int newState) {
      }
    });

    // This watcher and the next one only show a warning when the start date is after the end date.
    // The blocking check is in search(), which stops submission.
    tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String endTime = tvEndTime.getText().toString();
        String startTime = tvStartTime.getText().toString();
        if (endTime.length() > 0 && startTime.length() > 0) {
          if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") >
              DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
            ToastUtil.showToast("成交的开始时间不能大于结束时间");
          }
        }
      }
    });
    tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String endTime = tvEndTime.getText().toString();
        String startTime = tvStartTime.getText().toString();
        if (endTime.length() > 0 && startTime.length() > 0) {
          if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") >
              DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
            ToastUtil.showToast("成交的开始时间不能大于结束时间");
          }
        }
      }
    });
    adapter = new DepartmentDealAchievementAdapter(_activity);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Pull-to-refresh is on and load-more starts off. onApiSuccess turns load-more on only when
    // the response reports more pages.
    recyclerView.setPullRefreshEnabled(true);
    recyclerView.setLoadingMoreEnable(false);
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // Going back to page "1" makes onApiSuccess replace the list instead of appending to it.
        requestBean.setPageNo("1");
        dao.officePerformanceRankingsList(requestBean);
      }

      @Override public void onLoadMore() {
        if (bean != null && bean.hasMore()) {
          // The next page is derived from the last response. For example, a response for page 2
          // leads to a request with page "3".
          requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber() + 1));
          dao.officePerformanceRankingsList(requestBean);
        }
      }
    });
    // 初始化 日期
    tvStartTime.setText(DateUtil.getCurrentMonthFirstDay());
    tvEndTime.setText(DateUtil.getCurrentMonthLastDay());
    // 默认查询一下
    search();
    commit();
  }

  /**
   * Reads the dictionary JSON from a cache that has a deadline. If the cache is empty, fails to
   * parse or holds no entries, it asks the server, and onApiSuccess then stores the response and
   * fills the list. Only sys_office_label pushes the rebuilt list to the filter holder.
   */
  private void getCacheOrRequest(String dict, ArrayList<Label> showType) {
    String property = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dict);
    if (TextUtils.isEmpty(property)) {
      dao.getDictList(dict);
    } else {
      DictTypeBean bean = GsonUtil.toBean(property, DictTypeBean.class);
      if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
        if ("sys_office_label".equals(dict)) {
          showType.clear();
          showType.add(userLable);
          showType.addAll(bean.getData());
          filterHolder.putFilterData("sys_office_label", showType);
        } else {
          showType.clear();
          showType.addAll(bean.getData());
        }
      } else {
        dao.getDictList(dict);
      }
    }
  }

  @Override @OnClick(
      { R.id.tvDepartment, R.id.tvStaff, R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvCommit })
  public void onClick(View view) {
    // The picker requests carry this class's simple name as their tag, so the result events are
    // handled only by this screen.
    switch (view.getId()) {
      case R.id.tvDepartment:// 点击部门
        UIHelper.showSearchDepartment(_activity,
            new SearchDepartmentBean<>().setTag(getClass().getSimpleName())
                .setType(OfficeDataType.office)
                .setIsOnlyShowChildrens("true"));
        break;
      case R.id.tvStaff:// 点击员工
        UIHelper.showSearchDeptUser(_activity,
            new SearchDepartmentUserBean<>().setTag(getClass().getSimpleName())
                .setType(OfficeDataType.user)
                .setIsShowStaff("true")
                .setIsOnlyShowChildrens("true")
                .setHasMultiSelect(false)
                .setHasSelectDept(false));
        break;
      case R.id.tvStartTime:// 成交的时间
        Utils.showDatePicker(_activity, (TextView) view);
        break;
      case R.id.tvEndTime:
        Utils.showDatePicker(_activity, (TextView) view);
        break;
      case R.id.tvRest:// 重置
        rest();
        break;
      case R.id.tvCommit:// 提交
        // The drawer closes even when validation fails. In that case the toast from search() is
        // the only feedback and no request is sent.
        if (search()) {
          commit();
        }
        drawer.closeDrawer(Gravity.RIGHT);
        break;
    }
  }

  /**
   * Always asks for page "1", so a successful response replaces the adapter data and scrolls to
   * the top.
   */
  private void commit() {
    requestBean.setPageNo("1");
    dao.officePerformanceRankingsList(requestBean);
  }

  /**
   * Returns false and leaves the request unchanged when both dates are set and the start is later
   * than the end. Otherwise it copies the dates, the department and the staff member into
   * requestBean, and empty fields become "" so that the filter is cleared.
   */
  private boolean search() {
    // 搜索
    String endTime = tvEndTime.getText().toString();
    String startTime = tvStartTime.getText().toString();
    if (endTime.length() > 0 && startTime.length() > 0) {
      if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") >
          DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")) {
        ToastUtil.showToast("开始时间不能大于结束时间");
        return false;
      }
    }
    if (startTime.length() > 0) {
      requestBean.setStartDate(startTime);
    } else {
      requestBean.setStartDate("");
    }

    if (endTime.length() > 0) {
      requestBean.setEndDate(endTime);
    } else {
      requestBean.setEndDate("");
    }

    String deaprtment = tvDepartment.getText().toString().trim();
    if (deaprtment.length() > 0) {
      // The text is non-empty only after a department event has also set officeNode, because
      // rest() clears the text to empty.
      requestBean.getUserOffice().setId(officeNode.getOfficeId());
      requestBean.getUserOffice().setName(deaprtment);
    } else {
      requestBean.getUserOffice().setId("");
      requestBean.getUserOffice().setName("");
    }

    String staff = tvStaff.getText().toString().trim();
    if (staff.length() > 0) {
      // Only the user id is sent. The staff member's name stays in the text field.
      requestBean.getUser().setId(userNode.getUserId());
    } else {
      requestBean.getUser().setId("");
    }

    return true;
  }

  /**
   * Clears only the form. The request keeps its old conditions until the commit button runs
   * search() again.
   */
  private void rest() {
    tvDepartment.setText("");
    tvStaff.setText("");
    tvStartTime.setText("");
    tvEndTime.setText("");
  }

  /**
   * These getters return the submitted request values, which can differ from what the date fields
   * show.
   */
  public String getStartTime() {
    return requestBean.getStartDate();
  }

  public String getEndTime() {
    return requestBean.getEndDate();
  }

  public String getLabel() {
    return requestBean.getLabel();
  }

  /**
   * A failure on page "1" empties the list and sets the count to zero. A failure on a later page
   * keeps the rows already loaded.
   */
  @Override public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    if ("/m/ds/officePerformanceRankings/list".equals(url)) {
      if ("1".equals(requestBean.getPageNo())) {
        numHolder.setSize(0);
        adapter.clearDataAndRefresh();
        if (recyclerView != null) {
          recyclerView.setLoadingMoreEnable(false);
        }
      }
    }
  }

  @Override public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    // The response's dictionary type is read from its first entry. Only sys_office_label is cached
    // and applied.
    if ("/m/common/dict/getDictList".equals(url)) {
      DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
      if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
        String type = bean.getData().get(0).type;
        if ("sys_office_label".equals(type)) {
          SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), "sys_office_label", data);
          showType.clear();
          showType.add(userLable);
          showType.addAll(bean.getData());
          filterHolder.putFilterData("sys_office_label", showType);
        }
      }
    } else if ("/m/ds/officePerformanceRankings/list".equals(url)) {
      DepartmentDealAchievementBean bean = GsonUtil.toBean(data, DepartmentDealAchievementBean.class);
      if (recyclerView != null) {
        // setSize is called with the parsed bean even when parsing gave null, before the null
        // check below.
        numHolder.setSize(bean);
        // Ends any running refresh or load-more animation before the new data is applied.
        recyclerView.reset();
        if (bean != null) {
          recyclerView.setLoadingMoreEnable(bean.hasMore());
          this.bean = bean;
          if (bean.getData() != null && bean.getData().getList().size() > 0) {
            // The page number in the request decides between replacing the rows (page "1") and
            // appending them.
            if ("1".equals(requestBean.getPageNo())) {
              adapter.setDataAndRefresh(bean.getData().getList());
              recyclerView.smoothScrollToPosition(0);
            } else {
              adapter.addData(bean.getData().getList());
            }
          } else {
            if ("1".equals(requestBean.getPageNo())) {
              adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
          }
        }
        // Also covers a null bean, so an unusable first page always leaves an empty list rather
        // than stale rows.
        if ("1".equals(requestBean.getPageNo()) && (bean == null
            || bean.getData() == null
            || bean.getData().getList().size() == 0)) {
          adapter.clearDataAndRefresh();
        }
        // With no parsed response there is no hasMore flag, so paging is switched off.
        if (bean == null) recyclerView.setLoadingMoreEnable(false);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(NewSelectDeptEvent event) {
    if (getClass().getSimpleName().equals(event.getTag())) {
      // The picker allows a single selection, so only the first checked node is used.
      officeNode = event.getCheckNodes().get(0);
      tvDepartment.setText(officeNode.getName());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(NewSelectDepartmentUserEvent event) {
    if (getClass().getSimpleName().equals(event.getTag())) {
      userNode = event.getDataBeans().get(0);
      tvStaff.setText(userNode.getUserName());
    }
  }

  /**
   * "筛选" opens the drawer. "总计" shows the totals of the last response. A time-range pick resets
   * the dates and queries again. A dimension pick sets the label and queries again.
   */
  @Override public void onFilter(String fistLevelTitle, String dictType, Label lable) {
    if ("筛选".equals(fistLevelTitle)) {
      drawer.openDrawer(Gravity.RIGHT);
    } else if ("总计".equals(fistLevelTitle)) {
      drawer.closeDrawer(Gravity.RIGHT);
      String tileStr = "总计";
      Label dealRange = filterHolder.getSelectLabel("成交时间范围");
      if (dealRange != null) {
        // The chosen period goes into the title, for example "总计（本月）".
        tileStr =tileStr.concat("（").concat(dealRange.label).concat("）");
      }
      MsgDialog titles = MsgDialog.getInstance(_activity).setMagDialogTitle(tileStr)
          .putTitles("一手卖单：", "二手卖单：", "二手租单：", "二手代办：", "一手业绩：", "二手业绩：", "总业绩：");
      if (bean != null && bean.getData() != null) {
        titles.putValue(
            TvUtils.numberStrHandle(bean.getData().getTotal().getSaleSellBill(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getShSellBill(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getShRents(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getShAgency(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getSalePerformance(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getShPerformance(), true),
            TvUtils.numberStrHandle(bean.getData().getTotal().getTotalPerformance(), true));
      }else{
        // Without a loaded response the dialog shows zeros for every row.
        titles.putValue("0", "0", "0", "0", "0", "0", "0");
      }
      titles.show();
    } else {
      if ("成交时间范围".equals(fistLevelTitle)) {
        Label selectLabel = filterHolder.getSelectLabel("成交时间范围");
        handleLabel(selectLabel);
        commit();
      }
      else if ("sys_office_label".equals(dictType)) {
        Label selectLabel = filterHolder.getSelectLabel("查看维度");
        if (selectLabel != null) {
          requestBean.setLabel(selectLabel.value);
        } else {
          // With nothing selected the label is sent as null.
          requestBean.setLabel(null);
        }
        commit();
      }
    }
  }

  /**
   * Value "0" gives the current month, "1" the current quarter, and any other non-empty value the
   * current year. A null label or empty value clears both dates. The dates go straight into the
   * request without the order check in search(), and the department and staff fields are not
   * reapplied.
   */
  private void handleLabel(Label lable) {
    if (lable != null && !TextUtils.isEmpty(lable.value)) {
      if ("0".equals(lable.value)) {
        tvStartTime.setText(DateUtil.getCurrentMonthFirstDay());
        tvEndTime.setText(DateUtil.getCurrentMonthLastDay());
      } else if ("1".equals(lable.value)) {
        tvStartTime.setText(DateUtil.getCurrentQuarterStartTime());
        tvEndTime.setText(DateUtil.getCurrentQuarterEndTime());
      } else {
        tvStartTime.setText(DateUtil.getCurrentYearFirstDay());
        tvEndTime.setText(DateUtil.getCurrentYearLastDay());
      }
    } else {
      tvEndTime.setText("");
      tvStartTime.setText("");
    }

    String endTime = tvEndTime.getText().toString();
    String startTime = tvStartTime.getText().toString();
    if (startTime.length() > 0) {
      requestBean.setStartDate(startTime);
    } else {
      requestBean.setStartDate("");
    }
    if (endTime.length() > 0) {
      requestBean.setEndDate(endTime);
    } else {
      requestBean.setEndDate("");
    }
  }

  /**
   * Only the dimension dictionary is loaded. Other dictionary types are ignored.
   */
  @Override public void onRequestData(String dict) {
    if ("sys_office_label".equals(dict)) {
      getCacheOrRequest(dict, showType);
    }
  }
  /**
   * Returns the value of the selected time-range label, for example "" for "全部" or "0" for "本月".
   */
  public String getDealRangeLabel(){
    Label selectLabel = filterHolder.getSelectLabel("成交时间范围");
    return selectLabel.value;
  }
}
