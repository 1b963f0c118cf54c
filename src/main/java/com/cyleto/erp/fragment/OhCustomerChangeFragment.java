/*
 * Shows a paged list of customer transfer records above a count header, with two dictionary-backed
 * dropdown filters and a button that opens a side drawer. Pull-to-refresh, load-more, filter
 * changes and RefreshChangeDeptEvent all go through requestData, which writes the page number into
 * the shared requestBean and asks dao to fetch the list. The result comes back through
 * onApiSuccess or onApiFailure, matched by URL. Page "1" replaces the list and any other page
 * appends to it. Dictionary data may arrive before the view exists, so bindData keeps it in
 * initData until onLayoutAfter applies it. binView supplies the header pager and the drawer.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.ResultOhCustomerChangeBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshChangeDeptEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhChangeCustomerWrapper;
import com.cyleto.erp.wrapper.SpecialEmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhCustomerChangeFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>>
    implements ConditionFilterHolder.ConditionFilterListener {

  @BindView(R.id.space)
  Space space;
  @BindView(R.id.flNum)
  FrameLayout flNum;
  @BindView(R.id.recyclerView)
  XRecyclerView recyclerView;
  @BindView(R.id.flHeaderSearchContent)
  FrameLayout flHeaderSearchContent;
  @BindView(R.id.llListContent)
  LinearLayout llListContent;

  /**
   * Created in onLayoutBefore with this fragment registered as its callback, so list responses
   * arrive in onApiSuccess and onApiFailure.
   */
  private BusinessDao dao;

  private SimpleBaseRecyclerAdapter adapter;


  /**
   * Last parsed list response, or null. Until it is set, becoming visible or receiving dictionary
   * data triggers a first load of page 1.
   */
  private BaseListBean listBean;
  /**
   * Holds the filters and the page of the latest request; the response handlers read its page
   * number to choose between replacing and appending.
   */
  private RequestCustomerChangeBean requestBean;

  private boolean isVisible;

  private HeaderViewPager2 hvp;

  private DrawerLayout drawer;
  private ConditionFilterHolder filterHolder;
  /**
   * Dictionary data that bindData received while rootView was still null, applied once the layout
   * exists.
   */
  private ArrayMap<String, DictTypeBean> initData;
  private ListNumHolder numHolder;


  /*****************************************************************
   *                           生命周期
   *****************************************************************/

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so RefreshChangeDeptEvent reloads page 1 for
    // as long as the fragment lives.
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
    // Must exist before onLayoutAfter wires listeners that call requestData.
    requestBean = RequestCustomerChangeBean.create();
  }

  @Override
  protected int onLayoutId() {
    return R.layout.frag_oh_customer_change;
  }

  @Override
  public void onLayoutAfter() {
    super.onLayoutAfter();
    numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView,llListContent);
    filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
    // The first two titles are keyed by dictionary type and filled later by putFilterData; the
    // third has an empty type and is styled as a compact button, which onFilter treats as the
    // drawer trigger.
    filterHolder.addTitles("未维护天数", "customer_last_follow_days")
        .addTitles("转介状态", "oa_customer_transfer_status")
        .addTitles("筛选", "",
            new ViewConditionFilterTitleStyleBean()
                .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                .setDrawable(R.drawable.house_select).setDrawableOrientation(2)
                .setHeight(TDevice.dpToPixel(30)).setWidth(TDevice.dpToPixel(65))
                .setPaddingLeft(TDevice.dpToPixel(10)).setPaddingRight(TDevice.dpToPixel(10))
                .setMarginRight(TDevice.dpToPixel(15))).createTitle();

    filterHolder.setFilterListener(this);

    // Forwards each dropdown show/hide to the header pager, but only once binView has supplied it.
    filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
      @Override
      public void onHolderVisibleChange(boolean isVisible) {
        if (hvp != null) {
          hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
        }
      }
    });
    adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
        OhChangeCustomerWrapper.class);
    adapter.setShowNoMoreData(true);
    final SpecialEmptyWrapper wrapper = new SpecialEmptyWrapper((SubBaseActivity) _activity);
    // Waits for the count header to get a real height. For example, if 98dp is 294px and the
    // header is 120px, the empty view gets a bottom margin of (294 + 120) / 2 = 207px. The
    // listener removes itself after that first non-zero height, so this runs once.
    numHolder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            if (numHolder.getRoot().getHeight() > 0) {
              int margin = TDevice.dpToPixel(98) + numHolder.getRoot().getHeight();
              wrapper.setEmptyDataMargins(0, 0, 0, margin / 2);

              int padding10 = TDevice.dpToPixel(10);
              int padding5 = TDevice.dpToPixel(5);
              wrapper.setRootContentPadding(padding10, padding5, padding10, padding10);
              numHolder.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });
    adapter.setEmptyWrapper(wrapper);

    LinearLayoutManager lm = new LinearLayoutManager(_activity);
    lm.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(lm);
    recyclerView.setAdapter(adapter);
    recyclerView.setPullRefreshEnabled(true);
    // Load-more starts off; the response handlers turn it on only when the server reports more
    // pages.
    recyclerView.setLoadingMoreEnable(false);
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        requestData("1");
      }

      @Override
      public void onLoadMore() {
        if (listBean != null) {
          if (listBean.hasMore()) {
            // Next page is the current one plus one, e.g. "2" becomes "3"; nothing is requested if
            // no response has been parsed yet or the last one had no more pages.
            int pageNo = Func.toInt(requestBean.getPageNo()).intValue() + 1;
            requestData(String.valueOf(pageNo));
          }
        }
      }
    });

    if (initData != null) {
      putFilterData(initData);
    }
  }

  public void requestData(String page) {
    // Closing the drawer here means any filter applied from the drawer also hides it as the new
    // request starts.
    if (drawer != null) {
      drawer.closeDrawer(Gravity.RIGHT);
    }
    requestBean.setPageNo(page);
    dao.customerTransferTransferList(requestBean);
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    this.isVisible = isVisible;
    if (!isVisible) {
      if (filterHolder != null) filterHolder.hide();
    }
    // Hiding also closes any open dropdown; the first visible moment with nothing loaded fetches
    // page 1.
    if (listBean == null & isVisible) {
      requestData("1");
    }
  }

  @Override
  public void onFilter(String fistLevelTitle, String dictType, Label lable) {
    // The filter button only opens the drawer and sends no request. A dropdown choice copies the
    // selected label's value into the request, or an empty string when none is selected, then
    // reloads from page 1.
    if ("筛选".equals(fistLevelTitle)) {
      drawer.openDrawer(Gravity.RIGHT);
    } else {
      if ("未维护天数".equals(fistLevelTitle)) {
        Label selectLabel = filterHolder.getSelectLabel("未维护天数");
        if (selectLabel != null) {
          requestBean.getCustomer().setFollowDays(selectLabel.value);
        } else {
          requestBean.getCustomer().setFollowDays("");
        }
      } else if ("转介状态".equals(fistLevelTitle)) {
        Label selectLabel = filterHolder.getSelectLabel("转介状态");
        if (selectLabel != null) {
          requestBean.setStatus(selectLabel.value);
        } else {
          requestBean.setStatus("");
        }
      }
      requestData("1");
    }
  }

  @Override
  public void onRequestData(String dict) {}

  @Override
  public void bindData(ArrayMap<String, DictTypeBean> data) {
    super.bindData(data);
    // Applies the filter options now if the view exists, otherwise defers them to onLayoutAfter.
    if (rootView != null) {
      putFilterData(data);
    } else {
      initData = data;
    }
    if (listBean == null & isVisible) {
      requestData("1");
    }
  }

  private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
    // The transfer-status list is copied before filtering, so removing entries labeled "已失效" or
    // with value "4" leaves the dictionary bean's own list unchanged.
    ArrayList<Label> data = new ArrayList<>(initData.get("oa_customer_transfer_status").getData());
    Iterator<Label> iterator = data.iterator();
    for (; iterator.hasNext(); ) {
      Label item = iterator.next();
      if ("已失效".equals(item.label) || "4".equals(item.value)) {
        iterator.remove();
      }
    }

    // Adds a "不限" entry with an empty value and makes it the default, so the initial state sends
    // no status filter.
    Label addAndGetAllLabel =
        StrOperateUtils.addAndGetAllLabel(data, new Label().setLabel("不限").setValue(""));
    filterHolder.putFilterData("oa_customer_transfer_status", data);
    filterHolder.setDefaultSelectLabel("转介状态", addAndGetAllLabel);

    data = initData.get("customer_last_follow_days").getData();
    addAndGetAllLabel =
        StrOperateUtils.addAndGetAllLabel(data, new Label().setLabel("全部").setValue(""));
    filterHolder.putFilterData("customer_last_follow_days", data);
    filterHolder.setDefaultSelectLabel("未维护天数", addAndGetAllLabel);
  }

  @Override
  public View getScrollableView() {
    return recyclerView;
  }





  /**
   * Must be called by the host to make the drawer and header pager available; requestData and the
   * dropdown listener skip them while they are null.
   */
  public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
    this.hvp = hvp;
    this.drawer = drawer;
  }



  /**
   * Only failures of the transfer list are handled. A failed first page empties the list and
   * zeroes both counts, while a failed later page keeps what is shown. Load-more is turned off
   * either way.
   */
  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception exception) {
    super.onApiFailure(url, errorCode, tip, exception);
    if (recyclerView != null) {
      if ("/m/oa/customerTransfer/transferList".equals(url)) {
        recyclerView.reset();
        if ("1".equals(requestBean.getPageNo())) {
          numHolder.setSize(0).setSecondSize("(待接收：%s)", "0");
          adapter.clearDataAndRefresh();
        }
        recyclerView.setLoadingMoreEnable(false);
      }
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    if (recyclerView != null) {
      if ("/m/oa/customerTransfer/transferList".equals(url)) {
        recyclerView.reset();
        // Copies the response's top-level personal and department values onto every item so each
        // row carries them.
        ResultOhCustomerChangeBean listBean =
            GsonUtil.toBean(data, ResultOhCustomerChangeBean.class);

        if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
          for (int i = 0; i < listBean.getData().getList().size(); i++) {
            listBean.getData().getList().get(i).setPersonal(listBean.getData().getPersonal());
            listBean.getData().getList().get(i).setDepartment(listBean.getData().getDepartment());
          }
        }

        numHolder.setSize(listBean);

        this.listBean = listBean;

        // The pending count falls back to "0" when the response or its data is missing or the
        // value is empty.
        numHolder.setSecondSize("(待接收：%s)",
            listBean != null && listBean.getData() != null
                ? StrOperateUtils.handleEmptyData(listBean.getData().getWaitAcceptNum(), "0") : "0");

        // A non-empty page replaces the list and scrolls to the top on page 1, or appends
        // otherwise. An empty page 1 clears the list and zeroes the count.
        if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null
            && listBean.getData().getList().size() != 0) {
          recyclerView.setLoadingMoreEnable(listBean.hasMore());
          if ("1".equals(requestBean.getPageNo())) {
            adapter.setDataAndRefresh(listBean.getData().getList());
            recyclerView.smoothScrollToPosition(0);
          } else {
            adapter.addData(listBean.getData().getList());
          }
        } else {
          if ("1".equals(requestBean.getPageNo())) {
            adapter.clearDataAndRefresh();
            numHolder.setSize(0);
          }
          recyclerView.setLoadingMoreEnable(false);
        }
      }
    }
  }


  /**
   * Returns the live request object, so changes made through it apply to the next requestData
   * call.
   */
  public RequestCustomerChangeBean getRequestBean() {
    return requestBean;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RefreshChangeDeptEvent event) {
    requestData("1");
  }
}
