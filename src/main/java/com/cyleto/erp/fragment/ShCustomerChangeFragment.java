/*
 * Shows a paged list of customer transfer records from the referral status list endpoint, with two
 * dictionary-driven dropdown filters and a drawer-opening title above it. One request bean holds
 * the filter values and page number: onFilter writes the chosen values into it, requestData sets
 * the page and sends it through the dao, and onApiSuccess and onApiFailure fill or clear the
 * adapter and the count header. Dictionary data can arrive before the view exists, so bindData
 * keeps it in initData and onLayoutAfter applies it. binView must run before any fetch, because
 * requestData closes the drawer it stores.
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
import com.cyleto.erp.bean.DeleteChangeCustomerSuccess;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.bean.ResultShCustomerChangeBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShChangeCustomerWrapper;
import com.cyleto.erp.wrapper.SpecialEmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShCustomerChangeFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {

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
    private BusinessDao dao;
    /**
     * Latest visibility from onFragmentVisibleChange; bindData uses it together with listBean to
     * decide on a first load.
     */
    private boolean isVisible;
    /**
     * Last parsed response, null until a response arrives; it gates the first load and load-more.
     */
    private BaseListBean listBean;
    /**
     * Shared filter and paging state that every request reuses, so a reload keeps the current
     * filter values.
     */
    private RequestCustomerChangeBean requestBean;
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;
    /**
     * Dictionary data received while rootView was still null, applied once the layout exists.
     */
    private ArrayMap<String, DictTypeBean> initData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so deletion events reload the list
        // even while the fragment is hidden.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_customer_change;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // Created before layout so that onLayoutAfter and onFilter can write into it.
        requestBean = RequestCustomerChangeBean.create();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each title is paired with a dictionary key that putFilterData later fills; the third
        // title has an empty key and a custom button style, and onFilter treats it as the drawer
        // trigger.
        filterHolder.addTitles("转介状态", "oa_customer_transfer_status")
                .addTitles("成交状态", "om_deal_the_state")
                .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean()
                        .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                        .setDrawable(R.drawable.house_select)
                        .setDrawableOrientation(2)
                        .setHeight(TDevice.dpToPixel(30))
                        .setWidth(TDevice.dpToPixel(65))
                        .setPaddingLeft(TDevice.dpToPixel(10))
                        .setPaddingRight(TDevice.dpToPixel(10))
                        .setMarginRight(TDevice.dpToPixel(15))).createTitle();
        filterHolder.setFilterListener(this);
        // Passes the dropdown's visibility to the header pager, so the pager's touch interception
        // follows whether the dropdown is open.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });
        adapter = new SimpleBaseRecyclerAdapter(((SubBaseActivity) _activity), null, ShChangeCustomerWrapper.class);
        // Clearing the stored response makes the next visible change or bindData load page one
        // again.
        listBean = null;
        adapter.setShowNoMoreData(true);
        SpecialEmptyWrapper wrapper = new SpecialEmptyWrapper(((SubBaseActivity) _activity));
        // The empty view's margins depend on the count header's height, which is only known after
        // layout. The listener waits for a non-zero height, sets the bottom margin to half of 98dp
        // plus that height (for example (294 + 40) / 2 = 167px at density 3 with a 40px header),
        // then removes itself so it runs once.
        numHolder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (numHolder.getRoot().getHeight() > 0) {
                    int heightTotal = TDevice.dpToPixel(98) + numHolder.getRoot().getHeight();
                    wrapper.setEmptyDataMargins(0, 0, 0, heightTotal / 2);
                    int leftPadding = TDevice.dpToPixel(10);
                    int topPadding = TDevice.dpToPixel(5);
                    wrapper.setRootContentPadding(leftPadding, topPadding, leftPadding, leftPadding);
                    numHolder.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        adapter.setEmptyWrapper(wrapper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response with hasMore turns it on.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current page plus one, so "1" becomes "2", and it is only
                // requested when the last response reported more data.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        if (initData != null) {
            putFilterData(initData);
        }
    }

    @Override
    public void onRequestData(String dictType) {
    }

    /**
     * Stores pageNo in the shared bean before sending, so the response handlers can tell a
     * first-page load (replace) from a later page (append).
     */
    public void requestData(String pageNo) {
        drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(pageNo);
        dao.customerTransferReferralStatusList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hiding the fragment also closes any open filter dropdown.
        if (!isVisible) {
            if (filterHolder != null) {
                filterHolder.hide();
            }
        }
        // Loads only on the first visible change with no stored response; later visits keep the
        // list already shown.
        if (listBean == null && isVisible) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String firstTitle, String dictType, Label label) {
        // The third title opens the drawer instead of filtering. Any other title resets to page
        // one, copies the selected label's value into status or deal state (an empty string when
        // nothing is selected), and reloads.
        if ("筛选".equals(firstTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestBean.setPageNo("1");
            if ("转介状态".equals(firstTitle)) {
                Label lable = filterHolder.getSelectLabel("转介状态");
                if (lable != null) {
                    requestBean.setStatus(lable.value);
                } else {
                    requestBean.setStatus("");
                }
            } else if ("成交状态".equals(firstTitle)) {
                Label lable = filterHolder.getSelectLabel("成交状态");
                if (lable != null) {
                    requestBean.setDealTheState(lable.value);
                } else {
                    requestBean.setDealTheState("");
                }
            }
            requestData("1");
        }
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // A null rootView means the layout is not inflated yet, so the data waits for
        // onLayoutAfter.
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    /**
     * Both dictionary keys must be present, because a missing key gives null and fails at getData.
     * Transfer statuses whose label is the expired label or whose value is "4" are dropped, an
     * unrestricted label with an empty value is added and used as the default, and the deal-state
     * list is used as given with a default value of "0".
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> data) {
        // Copies the list so that removing items leaves the dictionary map's own list unchanged.
        ArrayList<Label> arrayList = new ArrayList<>(data.get("oa_customer_transfer_status").getData());
        Iterator<Label> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Label label = iterator.next();
            if ("已失效".equals(label.label) || "4".equals(label.value)) {
                iterator.remove();
            }
        }
        Label label = StrOperateUtils.addAndGetAllLabel(arrayList, new Label().setLabel("不限").setValue(""));
        filterHolder.putFilterData("oa_customer_transfer_status", arrayList);
        filterHolder.setDefaultSelectLabel("转介状态", label);
        arrayList = data.get("om_deal_the_state").getData();
        filterHolder.putFilterData("om_deal_the_state", arrayList);
        filterHolder.setDefaultSelectLabel("成交状态", new Label().setLabel("全部").setValue("0"));
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called before requestData runs, since requestData uses drawer and the touch listener
     * uses hvp.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiFailure(String url, String statusCode, String msg, Exception e) {
        super.onApiFailure(url, statusCode, msg, e);
        if (recyclerView != null) {
            // Failures from other endpoints reported through the shared callback are ignored here.
            if ("/m/oa/customerTransfer/referralStatusList".equals(url)) {
                recyclerView.reset();
                // A failed first page resets both counts to 0 and empties the list; a failed later
                // page keeps the rows already loaded.
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0).setSecondSize("(待接收：%s)", "0");
                    adapter.clearDataAndRefresh();
                    adapter.setOtherData("false");
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            if ("/m/oa/customerTransfer/referralStatusList".equals(url)) {
                // Ends the pull-refresh or loading indicator before the response is applied.
                recyclerView.reset();
                ResultShCustomerChangeBean bean = GsonUtil.toBean(data, ResultShCustomerChangeBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getList() != null &&
                        bean.getData().getList().size() != 0) {
                    // each list item carries the shared personal and department info of the response
                    for (int i = 0; i < bean.getData().getList().size(); i++) {

                        (bean.getData().
                                getList().get(i)).setPersonal(bean.getData().getPersonal());
                        bean.getData().getList().get(i).
                                setDepartment(bean.getData().getDepartment());
                    }
                }
                numHolder.setSize(bean);
                // A null parse result is stored too, so the next visible change or bindData loads
                // page one again.
                listBean = bean;
                // The pending count falls back to "0" when the bean or its data is missing, or
                // when handleEmptyData replaces an empty value.
                numHolder.setSecondSize("(待接收：%s)", bean == null
                        || bean.getData() == null ? "0" :
                        StrOperateUtils.handleEmptyData(bean.getData().getWaitAcceptNum(), "0"));
                if (bean != null && bean.getData() != null && bean.getData().getList() != null &&
                        bean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    adapter.setOtherData(bean.getData().getMode());
                    // Page "1" replaces the rows and scrolls to the top; any other page appends.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                } else {
                    // An empty first page clears the list; an empty later page keeps the existing
                    // rows and only stops load-more.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    adapter.setOtherData("false");
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    public RequestCustomerChangeBean getRequestBean() {
        return requestBean;
    }

    /**
     * Delivered on the main thread and reloads from page one after a deletion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteChangeCustomerSuccess bean) {
        requestData("1");
    }
}
