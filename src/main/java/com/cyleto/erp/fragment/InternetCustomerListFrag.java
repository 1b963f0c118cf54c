/*
 * Shows a paged list of internet customers under a row of filter tabs, with a side drawer for
 * extra filters. Filter option lists arrive through bindData and are held until the layout exists.
 * They are then loaded into the filter holder, each with an added "全部" (all) choice. Picking a tab
 * value rewrites the shared request bean and reloads page one. Every load goes through
 * requestData, which sets the page on requestBean and calls the DAO. onApiSuccess or onApiFailure
 * then fill or clear the adapter and the count, while visibility changes and refresh events decide
 * when page one is fetched again.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.InternetCustomerListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.ResultInternetCustomerListBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.InternetCustomerListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客互联件列表
 */
public class InternetCustomerListFrag extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener {
  @BindView(R.id.llListContent)
  LinearLayout llListContent;
  @BindView(R.id.space)
  Space space;
  @BindView(R.id.flNum)
  FrameLayout flNum;
  @BindView(R.id.recyclerView)
  XRecyclerView recyclerView;
  @BindView(R.id.flHeaderSearchContent)
  FrameLayout flHeaderSearchContent;
  /**
   * Filter options that bindData received before the view existed; onLayoutAfter applies them.
   */
  private ArrayMap<String, ArrayList<Label>> initData;
  /**
   * Shared request criteria: filter choices and the page number are written here, and every list
   * request sends this object.
   */
  private RequestCustomerListBean requestBean;
  private BusinessDao dao;
  private ListNumHolder numHolder;
  private SimpleBaseRecyclerAdapter adapter;
  private ConditionFilterHolder filterHolder;
  /**
   * Mirrors fragment visibility so that bindData and refresh events fetch only while the list is
   * shown.
   */
  private boolean isVisible;
  /**
   * Set by a refresh event that may arrive while hidden; the next visible change then reloads page
   * one, and requestData clears it again.
   */
  private boolean isRefresh;
  /**
   * Read in onLayoutBefore and onLayoutAfter, so setListType has to be called before the layout is
   * built for it to take effect.
   */
  private String listType;
  /**
   * Last parsed list result; it stays null until a response arrives or when one fails to parse,
   * and null makes the next visible change refetch page one.
   */
  private BaseListBean listBean;
  /**
   * Header pager and drawer supplied by the host through binView; both stay null until then.
   */
  private HeaderViewPager2 hvp;
  private DrawerLayout drawer;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtil.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  @Override
  public void onLayoutBefore() {
    super.onLayoutBefore();
    dao = new BusinessDao(_activity);
    dao.addApiCallBack(this);
    requestBean = RequestCustomerListBean.create();
    // Maps list type to the office flag: "1" sends "2", "2" sends "1", and anything else,
    // including null, sends "0".
    requestBean.setIsOffice("1".equals(listType) ? "2" : ("2".equals(listType) ? "1" : "0"));
    // Starts at status "2", matching the "待分配" label that putFilterData preselects for the status
    // tab.
    requestBean.setStatus("2");
  }

  @Override
  protected int onLayoutId() {
    return R.layout.frag_internet_customer_list;
  }

  @Override
  public void onLayoutAfter() {
    super.onLayoutAfter();
    numHolder = new ListNumHolder(_activity, flNum)
        .bindRecyclerView(flNum, recyclerView, llListContent);
    // The tip reads "共计%s个客户" (total %s customers), with the number filled in by numHolder.
    numHolder.setNumTip("共计%s个客户");

    filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
    // Three dictionary tabs plus a styled "筛选" (filter) button; the second argument is the key the
    // options are stored under, and the button has an empty key.
    filterHolder
        .addTitles("分配状态", "分配状态")
        .addTitles("客户来源", "客户来源")
        .addTitles("未维护天数", "sale_last_follow_days")
        .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean()
            .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
            .setDrawable(R.drawable.house_select)
            .setDrawableOrientation(2)
            .setHeight(TDevice.dpToPixel(30))
            .setWidth(TDevice.dpToPixel(65))
            .setPaddingLeft(TDevice.dpToPixel(10))
            .setPaddingRight(TDevice.dpToPixel(10))
            .setMarginRight(TDevice.dpToPixel(15)))
        .createTitle();
    filterHolder.setFilterListener(this);
    // Forwards the dropdown's visibility to the header pager's disallow-intercept request; nothing
    // happens before binView supplies hvp.
    filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
      @Override
      public void onHolderVisibleChange(boolean isVisible) {
        if (hvp != null) {
          hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
        }
      }
    });


    adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
        InternetCustomerListWrapper.class);
    adapter.setOtherData(listType);
    adapter.setShowNoMoreData(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setPullRefreshEnabled(true);
    // Load-more starts off and is switched on only when a response reports further pages.
    recyclerView.setLoadingMoreEnable(false);
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        InternetCustomerListFrag.this.requestData("1");
      }

      @Override
      public void onLoadMore() {
        // The next page is the current page number plus one, e.g. "2" becomes "3"; nothing is
        // requested before the first result arrives or once the last page is reached.
        if(listBean != null && listBean.hasMore()){
          InternetCustomerListFrag.this.requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
        }
      }
    });

    // Applies filter options that bindData buffered before the layout existed.
    if (initData != null) {
      putFilterData(initData);
    }
  }

  public String getListType() {
    return StrOperateUtils.handleEmptyData(listType, "");
  }

  public void setListType(String listType) {
    this.listType = listType;
  }

  public void requestData(String page) {
    // Clearing the flag here means this request satisfies any pending refresh.
    isRefresh = false;
    if (drawer != null) {
      drawer.closeDrawer(Gravity.RIGHT);
    }
    requestBean.setPageNo(page);
    dao.csCustomerList(requestBean);
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    this.isVisible = isVisible;
    if (!isVisible) {
      if (filterHolder != null) {
        filterHolder.hide();
      }
    }
    if (isVisible) {
      // Fetches page one the first time the list is shown, or when a refresh event arrived while
      // it was hidden.
      if (listBean == null || isRefresh) {
        requestData("1");
      }
    }
  }


  @Override
  public void onFilter(String fistLevelTitle, String dictType, Label lable) {
    // The "筛选" button only opens the right drawer and sends no request.
    if ("筛选".equals(fistLevelTitle)) {
      drawer.openDrawer(Gravity.RIGHT);
    } else {
      // Each filter field is rebuilt from the current tab selection, and a tab with no selection
      // sends null for its field.
      Label selectLabel = filterHolder.getSelectLabel("分配状态");
      requestBean.setStatus(selectLabel == null ? null : selectLabel.value);
      selectLabel = filterHolder.getSelectLabel("客户来源");
      requestBean.setSource(selectLabel == null ? null : selectLabel.value);
      selectLabel = filterHolder.getSelectLabel("未维护天数");
      requestBean.setFollowDays(selectLabel == null ? null : selectLabel.value);
      requestData("1");
    }
  }

  @Override
  public void onRequestData(String dict) {
  }

  @Override
  public void bindData(ArrayMap<String, ArrayList<Label>> data) {
    super.bindData(data);
    // A null rootView means the layout is not built yet, so the data is buffered for
    // onLayoutAfter.
    if (rootView != null) {
      putFilterData(data);
    } else {
      initData = data;
    }
    // Fetches page one only if nothing has loaded yet and the fragment is showing.
    if (listBean == null & isVisible) {
      requestData("1");
    }
  }

  private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
    // For each tab, an "全部" (all) label with an empty value is passed to addAndGetAllLabel
    // together with the options, and the label it returns becomes the tab's default choice.
    ArrayList<Label> labels = initData.get("分配状态");
    Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部")
        .setValue(""));
    filterHolder.putFilterData("分配状态", labels);
    filterHolder.setDefaultSelectLabel("分配状态", allLabel);
    // Preselects "待分配" (value "2") so that the tab agrees with the initial request status.
    filterHolder.setSelectLabel("分配状态", new Label().setValue("2")
        .setLabel("待分配"));

    labels = initData.get("客户来源");
    allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部")
        .setValue(""));
    filterHolder.putFilterData("客户来源", labels);
    filterHolder.setDefaultSelectLabel("客户来源", allLabel);

    // Options for the days tab are stored under the dictionary key, while its default is set under
    // the tab title.
    labels = initData.get("sale_last_follow_days");
    allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部")
        .setValue(""));
    filterHolder.putFilterData("sale_last_follow_days", labels);
    filterHolder.setDefaultSelectLabel("未维护天数", allLabel);
  }

  @Override
  public View getScrollableView() {
    return recyclerView;
  }

  public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
    this.hvp = hvp;
    this.drawer = drawer;
  }

  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    // Only responses for the customer list URL are handled; recyclerView is null once the view is
    // gone.
    if (recyclerView != null && "/m/oa/csCustomer/list".equals(url)) {
      recyclerView.reset();
      // Only a failed first page empties the list and zeroes the count; a failed later page keeps
      // the rows already shown.
      if ("1".equals(requestBean.getPageNo())) {
        numHolder.setSize(0);
        adapter.clearDataAndRefresh();
      }
      recyclerView.setLoadingMoreEnable(false);
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    if (recyclerView != null && "/m/oa/csCustomer/list".equals(url)) {
      recyclerView.reset();
      ResultInternetCustomerListBean listBean = GsonUtil.toBean(data, ResultInternetCustomerListBean.class);
      numHolder.setSize(listBean);
      // Stored even when parsing yields null, which disables load-more until page one is fetched
      // again.
      this.listBean = listBean;
      if (listBean == null ||
          listBean.getData() == null ||
          listBean.getData().getPage() == null ||
          listBean.getData().getPage().getList() == null ||
          listBean.getData().getPage().getList().size() == 0) {
        // An empty first page clears the list, while an empty later page leaves the existing rows.
        if ("1".equals(requestBean.getPageNo())) {
          adapter.clearDataAndRefresh();
          numHolder.setSize(0);
        }
        recyclerView.setLoadingMoreEnable(false);
      } else {
        // Load-more follows the result's hasMore flag.
        recyclerView.setLoadingMoreEnable(listBean.hasMore());
        if ("1".equals(requestBean.getPageNo())) {
          adapter.setDataAndRefresh(listBean.getData()
              .getPage()
              .getList());
          // A new first page scrolls back to the top; later pages are appended without scrolling.
          recyclerView.smoothScrollToPosition(0);
        } else {
          adapter.addData(listBean.getData()
              .getPage()
              .getList());
        }
      }
    }
  }

  public RequestCustomerListBean getRequestBean() {
    return requestBean;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RefreshAdapterEvent event) {
    // Only refresh events tagged for the internet customer list activity apply; when the fragment
    // is visible it reloads at once, and otherwise the flag defers the reload.
    if(InternetCustomerListActivity.TAG.equals(event.getTag())) {
      this.isRefresh = true;
      if(isVisible){
        requestData("1");
      }
    }
  }

  /**
   * filterHolder exists only after onLayoutAfter, so call this after layout.
   */
  public void hideFilterContent() {
    filterHolder.hide();
  }

  public BaseRecyclerAdapter getAdapter() {
    return adapter;
  }
}
