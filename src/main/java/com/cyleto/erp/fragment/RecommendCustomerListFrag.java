/*
 * Shows a paged, pull-to-refresh customer list whose request, filter titles and row layout depend
 * on listType and isOh. The host calls the setters and binView first, because onLayoutBefore reads
 * them to preset requestBean and onLayoutAfter reads them to build the filter bar, adapter and
 * recycler. bindData supplies the filter dictionaries, and filter callbacks write the user's
 * choices into the shared requestBean. requestData sends one of four BusinessDao calls, and
 * onApiSuccess or onApiFailure then fills or clears the adapter and count. Visibility changes and
 * EventBus events trigger page-1 reloads, while isRequest blocks overlapping requests.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.cyleto.erp.activity.RecommendCustomerListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.RequestTransferBean;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshCustomerListEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerListOhWrapper;
import com.cyleto.erp.wrapper.CustomerListRecommendWrapper;
import com.cyleto.erp.wrapper.CustomerListShWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameter is the filter dictionary map, with lists of labels keyed by dictionary type.
 * The filter bar reports to onFilter and onRequestData, and drawer or time-filter confirmation
 * reports to onSelect.
 */
public class RecommendCustomerListFrag extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.space)
    Space space;

    /**
     * Shows the total count above the list and is reset to 0 when page 1 comes back empty or
     * fails.
     */
    private ListNumHolder numHolder;
    private DrawerLayout drawer;
    /**
     * Holds the last parsed response and stays null until the first success, so it doubles as the
     * "nothing loaded yet" marker. Load-more reads its hasMore().
     */
    private BaseListBean listBean;
    /**
     * True from onApiStart until success or failure; while true, requestData does nothing.
     */
    private boolean isRequest;
    private boolean isVisible;
    private boolean isOh;

    /**
     * When true, the host drives visibility through onFragmentShow, and onFragmentVisibleChange is
     * ignored.
     */
    private boolean isChild;

    private BusinessDao dao;
    private HeaderViewPager2 hvp;
    private ConditionFilterHolder filterHolder;

    private String listType;
    /**
     * Shared with the adapter through setOtherData and changed in place by the filters, so rows
     * and requests see the same criteria.
     */
    private RequestCustomerListBean requestBean;
    /**
     * Used only for the transfer-list request. It is built lazily and refilled from requestBean on
     * each such request.
     */
    private RequestCustomerListBean requestChangeBean;
    private SimpleBaseRecyclerAdapter adapter;
    private Label defaultLabel;
    /**
     * Filter data that arrived through bindData before the view existed, applied later in
     * onLayoutAfter.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    private TimeConditionFilter conditionFilter;
    /**
     * Called with the space view when the customer-type filter is switched to the other kind.
     */
    private View.OnClickListener listener;
    private String searchKey;
    private String office;
    /**
     * Set by refresh events so that the next show reloads page 1; each requestData call clears it.
     */
    private boolean isRefresh;
    private boolean isRecommend;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so refresh events still arrive while the
        // fragment is hidden; the handlers only reload when isVisible is true.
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
        // Results come back through onApiStart, onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);
        // Its value is null, so choosing this entry in a filter sets the matching request field to
        // null.
        defaultLabel = new Label().setLabel("全部").setValue(null);

        // getRequestBean() may already have created and filled the bean before layout, so it is
        // not replaced here.
        if (requestBean == null) {
            requestBean = RequestCustomerListBean.create();
        }

        // For listType "3", a non-Oh list sets the office-my-list flag and view type "3". An Oh
        // list instead attaches a transfer object with flag "1".
        if ("3".equals(listType)) {
            if (!isOh) {
                requestBean.setOfficeMyList("1");
                requestBean.setViewType("3");
            } else {
                requestBean.setCustomerTransfer(new RequestTransferBean());
                requestBean.getCustomerTransfer().setCustomerTransferFlag("1");
            }

            if (isRecommend) {
                // Source is "30" when isOh and "13" otherwise. Oh also stores changeSource "13",
                // which requestData copies into the transfer customer's source.
                requestBean.setSource(isOh ? "30" : "13");
                if (isOh) {
                    requestBean.setChangeSource("13");
                }
            }

        } else if ("2".equals(listType)) {
            // For listType "2", the office comes from setOffice. listType "4" gets no preset here.
            requestBean.setOffice(office);

            if (!isOh) {
                requestBean.setViewType("1");
            } else {
                requestBean.setCustomerTransfer(new RequestTransferBean());
                requestBean.getCustomerTransfer().setCustomerTransferFlag("1");
            }

            if (isRecommend) {
                requestBean.setSource(isOh ? "30" : "13");
                if (isOh) {
                    requestBean.setChangeSource("13");
                }
            }
        }
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.frag_recommend_customer_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        // The holder fills %s with the count: type "4" counts records and the others count
        // customers.
        numHolder.setNumTip("4".equals(listType)?"共计%s条记录":"共计%s个客户");

        // Any type other than "3" or "2" gets the recommend-time filter. For "3" and "2",
        // conditionFilter stays null, which onSelect checks.
        if (!"3".equals(listType) && !"2".equals(listType)) {
            conditionFilter = new TimeConditionFilter(_activity, "推荐时间", null);
            conditionFilter.setListener(this);
            filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
            // The second argument of addTitles is the dictionary key later filled by
            // putFilterData. "筛选" has an empty key and opens the drawer in onFilter instead of a
            // dropdown.
            filterHolder.addTitles("分配状态", "分配状态")
                    .addTitles("分类", "oa_customer_type")
                    .addSpecialTitles("推荐时间", conditionFilter)
                    .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean().setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500).setDrawable(R.drawable.house_select).setDrawableOrientation(2).setHeight(TDevice.dpToPixel(30)).setWidth(TDevice.dpToPixel(65)).setPaddingLeft(TDevice.dpToPixel(10)).setPaddingRight(TDevice.dpToPixel(10)).setMarginRight(TDevice.dpToPixel(15)))
                    .createTitle();
        } else {
            filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
            // The key for "未维护天数" depends on isOh and must match the key chosen in putFilterData.
            filterHolder.addTitles("客户类型", "客户类型")
                    .addTitles("未维护天数", isOh?"sale_last_follow_days":"sh_last_follow_days")
                    .addTitles("分类", "oa_customer_type")
                    .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean().setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500).setDrawable(R.drawable.house_select).setDrawableOrientation(2).setHeight(TDevice.dpToPixel(30)).setWidth(TDevice.dpToPixel(65)).setPaddingLeft(TDevice.dpToPixel(10)).setPaddingRight(TDevice.dpToPixel(10)).setMarginRight(TDevice.dpToPixel(15)))
                    .createTitle();
        }
        filterHolder.setFilterListener(this);
        // Forwards the dropdown's visibility to the header pager's disallow-intercept request, so
        // touches inside an open dropdown stay with it.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        // The row wrapper comes from getWrapper. requestBean is handed to the adapter as other
        // data.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, getWrapper());
        adapter.setOtherData(requestBean);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off; onApiSuccess turns it on only when the response reports more
        // pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current pageNo plus one, e.g. "2" becomes "3".
                    int i = Func.toInt(requestBean.getPageNo());
                    requestData(String.valueOf(i + 1));
                }
            }
        });

        // Applies dictionaries that bindData buffered before the view existed.
        if (initData != null) {
            putFilterData(initData);
        }

        // A child shown before layout found rootView null in onFragmentShow and did nothing, so
        // the show is replayed here.
        if (isChild && isVisible) {
            onFragmentShow(true);
        }
    }

    private Class<? extends BaseRecyclerViewWrapper> getWrapper() {
        // Type "4" uses the recommend wrapper; every other type picks the Oh or Sh wrapper by
        // isOh.
        return "4".equals(listType)?CustomerListRecommendWrapper.class:(isOh?CustomerListOhWrapper.class:CustomerListShWrapper.class);
    }

    public String getListType() {
        // Passes listType through handleEmptyData with "" as the fallback.
        return StrOperateUtils.handleEmptyData(listType, "");
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void requestData(String page) {
        // The pending-refresh flag is cleared even when an in-flight request makes this call a
        // no-op.
        isRefresh = false;
        if (drawer != null)
            drawer.closeDrawer(Gravity.RIGHT);
        if (!isRequest) {
            requestBean.setPageNo(page);
            // Lists "3" and "2" always send label "0". Any type other than "4", "3" or "2" sends
            // no request.
            if ("3".equals(listType) || "2".equals(listType)) {
                requestBean.setLabel("0");
            }

            if ("4".equals(listType)) {
                dao.recCustomerList(requestBean);
            } else if ("3".equals(listType) || "2".equals(listType)) {
                if (isOh) {
                    // When the transfer flag is "1", the transfer list is queried with the
                    // separate change bean. Search fields, follow days, protection, times and
                    // office are copied over, requestBean's agent id becomes the transfer
                    // customer's owner id, and changeReceipt becomes both toUser and the agent id.
                    if ("1".equals(requestBean.getIsTransferCustomer())) {
                        RequestCustomerListBean changeBean = getRequestChangeBean();
                        changeBean.setPageNo(page);
                        changeBean.getCustomerTransfer().getCustomer().setName(requestBean.getName());
                        changeBean.getCustomerTransfer().getCustomer().setPhone(requestBean.getPhone());
                        changeBean.getCustomerTransfer().getCustomer().setMainType(requestBean.getMainType());
                        changeBean.getCustomerTransfer().getCustomer().setCustomerType(requestBean.getCustomerType());
                        changeBean.getCustomerTransfer().getCustomer().setFollowDays(requestBean.getFollowDays());
                        changeBean.getCustomerTransfer().getCustomer().setName(requestBean.getName());
                        changeBean.getCustomerTransfer().getCustomer().setPhone(requestBean.getPhone());
                        changeBean.getCustomerTransfer().getCustomer().setSource(requestBean.getChangeSource());
                        changeBean.getCustomerTransfer().getCustomer().setIsProtect(requestBean.getIsProtect());
                        changeBean.getCustomerTransfer().getCustomer().getOwner().setId(requestBean.getAgent().getId());
                        changeBean.getCustomerTransfer().setToUser(requestBean.getChangeReceipt());
                        changeBean.getCustomerTransfer().setSaleDealStatus(requestBean.getChangeSaleDealStatus());
                        changeBean.getCustomerTransfer().getCustomer().setLabel("0");
                        changeBean.setToUser(requestBean.getChangeReceipt());
                        changeBean.getAgent().setId(requestBean.getChangeReceipt());
                        changeBean.setIsProtect(requestBean.getIsProtect());
                        changeBean.setStartTime(requestBean.getStartTime());
                        changeBean.setEndTime(requestBean.getEndTime());
                        changeBean.setFollowDays(requestBean.getFollowDays());
                        changeBean.setOffice(requestBean.getOffice());
                        changeBean.getCustomerTransfer().getCustomer().getAnchor().setName(requestBean.getAnchor().getName());
                        dao.saleCustomerTransferList(changeBean);
                    } else {
                        // nameOrMobile takes the name, with the phone as the fallback value.
                        requestBean.setNameOrMobile(StrOperateUtils.handleEmptyData(requestBean.getName(), requestBean.getPhone()));
                        dao.saleCustomerList(requestBean);
                    }
                } else {
                    dao.shCustomerList(requestBean);
                }
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isChild) {
            this.isVisible = isVisible;
            if (!isVisible && filterHolder != null) {
                filterHolder.hide();
            }
            if (isVisible) {
                if (listBean == null || isRefresh) {
                    requestData("1");
                }
            }
        }
    }

    /**
     * Records isShow even before the view exists, but acts only once rootView is set;
     * onLayoutAfter replays a show that came too early.
     */
    public void onFragmentShow(boolean isShow) {
        if (isChild) {
            isVisible = isShow;
            if (rootView != null) {
                if (!isShow && filterHolder != null) {
                    filterHolder.hide();
                }
                if (isVisible) {
                    if (listBean == null || isRefresh) {
                        requestData("1");
                    }
                }
            }
        }
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if (rootView != null) {
            putFilterData(data);
        } else {
            this.initData = data;
        }
        if (listBean == null && isVisible && !isChild) {
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("筛选".equals(fistLevelTitle)) {
            // drawer comes from binView.
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            // Picking the other customer kind resets the selection to this list's kind and
            // notifies the host. For example, with isOh true and "二手客户" picked, the label goes
            // back to "一手客户" and listener.onClick(space) runs with the space tagged true.
            if ("客户类型".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("客户类型");
                space.setTag(isOh);
                if (isOh) {
                    if ("二手客户".equals(selectLabel.label)) {
                        filterHolder.setSelectLabel("客户类型", new Label().setLabel("一手客户"));
                        listener.onClick(space);
                    }
                } else {
                    if ("一手客户".equals(selectLabel.label)) {
                        filterHolder.setSelectLabel("客户类型", new Label().setLabel("二手客户"));
                        listener.onClick(space);
                    }
                }
            } else {
                // For type "4", the status and category selections go to customerStatus and
                // customerType; the others map "未维护天数" to followDays. The list then reloads from
                // page 1.
                if ("4".equals(listType)) {
                    Label selectLabel = filterHolder.getSelectLabel("分配状态");
                    requestBean.setCustomerStatus(selectLabel == null ? null : selectLabel.value);
                    selectLabel = filterHolder.getSelectLabel("分类");
                    requestBean.setCustomerType(selectLabel == null ? null : selectLabel.value);
                } else {
                    Label selectLabel = filterHolder.getSelectLabel("未维护天数");
                    requestBean.setFollowDays(selectLabel == null ? null : selectLabel.value);
                    selectLabel = filterHolder.getSelectLabel("分类");
                    requestBean.setCustomerType(selectLabel == null ? null : selectLabel.value);
                }

                requestData("1");
            }
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    /**
     * Each dictionary is handed to the filter holder, and the label that addAndGetAllLabel returns
     * for defaultLabel becomes the default selection.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        if ("4".equals(listType)) {
            ArrayList<Label> labels = initData.get("分配状态");
            filterHolder.putFilterData("分配状态", labels);
            Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, defaultLabel);
            filterHolder.setDefaultSelectLabel("分配状态", allLabel);

            labels = initData.get("oa_customer_type");
            allLabel = StrOperateUtils.addAndGetAllLabel(labels, defaultLabel);
            filterHolder.putFilterData("oa_customer_type", labels);
            filterHolder.setDefaultSelectLabel("分类", allLabel);
        } else if ("3".equals(listType) || "2".equals(listType)) {
            ArrayList<Label> labels = initData.get("客户类型");
            filterHolder.putFilterData("客户类型", labels);
            // The customer-type selection is fixed to this list's own kind, the same rule onFilter
            // enforces.
            filterHolder.setSelectLabel("客户类型", isOh ? new Label().setLabel("一手客户") : new Label().setLabel("二手客户"));

            String type = isOh ? "sale_last_follow_days" : "sh_last_follow_days";
            labels = initData.get(type);
            Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, defaultLabel);
            filterHolder.putFilterData(type, labels);
            filterHolder.setDefaultSelectLabel("未维护天数", allLabel);

            labels = initData.get("oa_customer_type");
            allLabel = StrOperateUtils.addAndGetAllLabel(labels, defaultLabel);
            filterHolder.putFilterData("oa_customer_type", labels);
            filterHolder.setDefaultSelectLabel("分类", allLabel);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Must be called before the "筛选" title is used. requestData skips closing the drawer when it
     * is null.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
    }

    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        isRequest = true;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        isRequest = false;
        // recyclerView is null once the view is gone. Only the four list endpoints are handled. A
        // failure on page 1 clears the rows and the count, while a failure on a later page keeps
        // the rows already loaded.
        if (recyclerView != null) {
            if ("/m/oa/recCustomer/list".equals(url) || "/m/oa/saleCustomer/transferList".equals(url) || "/m/oa/saleCustomer/list".equals(url) || "/m/oa/shCustomer/list".equals(url)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        isRequest = false;
        if (recyclerView != null) {
            if ("/m/oa/recCustomer/list".equals(url) || "/m/oa/saleCustomer/transferList".equals(url) || "/m/oa/saleCustomer/list".equals(url) || "/m/oa/shCustomer/list".equals(url)) {
                recyclerView.reset();
                // The count holder gets the parsed bean before the null and empty checks below.
                ResultCustomerListBean listBean = GsonUtil.toBean(data, ResultCustomerListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    List<ResultCustomerListBean.ListBean> dataList = listBean.getData().getList();
                    for (ResultCustomerListBean.ListBean bean:
                            dataList) {
                        bean.setSaleCustomerIsContainProVisitInfo(listBean.getData().getSaleCustomerIsContainProVisitInfo());
                        // Transfer rows carry their data inside a nested customer. It is copied to
                        // the top-level fields the row wrapper reads, and the agent is built from
                        // the toUser name and status.
                        if ("1".equals(requestBean.getIsTransferCustomer())) {
                            if (bean.getCustomer() != null) {
                                bean.setName(bean.getCustomer().getName());
                                bean.setSex(bean.getCustomer().getSex());
                                bean.setCustomerTypeLabel(bean.getCustomer().getCustomerTypeLabel());
                                bean.setMainType(bean.getCustomer().getMainType());
                                bean.setTypeLabel(bean.getCustomer().getTypeLabel());
                                bean.setSourceLabel(bean.getCustomer().getSourceLabel());
                                bean.setReferralStatusLabel(bean.getCustomer().getReferralStatusLabel());
                                bean.setCity(bean.getCustomer().getCity());
                                bean.setSize(bean.getCustomer().getSize());
                                bean.setFollowDays(bean.getCustomer().getFollowDays());
                                bean.setTransferStatus(bean.getCustomer().getTransferStatus());
                                bean.setCreateDate(bean.getCustomer().getCreateDate());
                                bean.setAge(bean.getCustomer().getAge());
                            }

                            bean.setAgent(new UserBean());
                            bean.getAgent().setName(bean.getToUserName());
                            bean.getAgent().setStatus(bean.getToUserStatus());
                            bean.setOwnerLastFollowDate(bean.getLinkLastFollowDate());
                        }
                    }

                    // Page 1 replaces the rows and scrolls to the top; later pages are appended.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(dataList);
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(dataList);
                    }
                } else {
                    // An empty page 1 clears the list and count; an empty later page only turns
                    // load-more off.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    public RequestCustomerListBean getRequestBean() {
        // Created lazily so the host can fill fields before onLayoutBefore runs.
        if (requestBean == null) {
            requestBean = RequestCustomerListBean.create();
        }
        return requestBean;
    }

    public RequestCustomerListBean getRequestChangeBean() {
        // Built with createChange and then reused, so requestData overwrites its fields on every
        // transfer request.
        if (requestChangeBean == null) {
            requestChangeBean = RequestCustomerListBean.createChange();
        }
        return requestChangeBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged by RecommendCustomerListActivity count. A hidden fragment keeps the
        // isRefresh flag and reloads on its next show.
        if (RecommendCustomerListActivity.TAG.equals(event.getTag())) {
            isRefresh = true;
            if (isVisible) {
                requestData("1");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCustomerListEvent event) {
        // Same handling for follow submissions tagged by SubmitFollowActivity.
        if (SubmitFollowActivity.TAG.equals(event.getTag())) {
            isRefresh = true;
            if (isVisible) {
                requestData("1");
            }
        }
    }

    /**
     * Requires onLayoutAfter to have created filterHolder.
     */
    public void hideFilterContent() {
        filterHolder.hide();
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // The time range is copied only for lists that have the time filter, and empty strings
        // become null. The dropdown then closes and page 1 reloads.
        if (conditionFilter != null) {
            requestBean.setStartTime(TextUtils.isEmpty(conditionFilter.getStartTime()) ? null : conditionFilter.getStartTime());
            requestBean.setEndTime(TextUtils.isEmpty(conditionFilter.getEndTime()) ? null : conditionFilter.getEndTime());
        }

        filterHolder.hide();
        requestData("1");
    }

    /**
     * onFilter calls this listener when the customer type is switched.
     */
    public void setOnChangeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public boolean isOh() {
        return isOh;
    }

    public void setOh(boolean oh) {
        isOh = oh;
    }

    /**
     * Stored and returned only; requests here take their search fields from requestBean.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSearchHint() {
        return "请输入客户姓名或手机号码";
    }

    public void setOffice(String office) {
        this.office = office;
    }

    /**
     * Chooses whether visibility arrives through onFragmentShow (true) or onFragmentVisibleChange
     * (false).
     */
    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }

    /**
     * Read in onLayoutBefore to set the source fields, so it must be set before layout.
     */
    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
