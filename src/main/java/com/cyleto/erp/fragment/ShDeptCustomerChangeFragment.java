/*
 * Shows a pull-to-refresh list of customer transfers, filtered by transfer status and deal state,
 * and loads it page by page through BusinessDao. Dictionary data arrives through bindData, either
 * before or after the layout exists, and fills the two dropdown filters. Any filter change,
 * refresh or first visibility resets requestBean to page 1 and calls requestData. The result comes
 * back asynchronously in onApiSuccess or onApiFailure, matched by URL, where page 1 replaces the
 * adapter contents and later pages append. The host must call binView to supply the header pager
 * and the side drawer.
 */
package com.cyleto.erp.fragment;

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
import com.cyleto.erp.bean.ResultShDeptCustomerChangeBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShDeptChangeCustomerWrapper;
import com.cyleto.erp.wrapper.SpecialEmptyWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class ShDeptCustomerChangeFragment extends HeaderScrollFragment<ArrayMap<String,DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener {

    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;

    /**
     * Shows the total row count and the second count for items waiting to be accepted, placed
     * above the list.
     */
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    /**
     * Supplied by binView and may stay null; it is asked to stop intercepting touches while the
     * filter dropdown is open.
     */
    private HeaderViewPager2 hvp;
    private BusinessDao dao;
    /**
     * Last visibility reported to onFragmentVisibleChange; bindData reads it to decide whether to
     * load right away.
     */
    private boolean isVisible;
    /**
     * Single request object reused for every page and filter change, so status and deal-state
     * filters persist across refreshes.
     */
    private RequestCustomerChangeBean requestBean;
    /**
     * Last parsed response, null until a successful call. It stays null after a failure, so the
     * next visibility change loads again.
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;
    private DrawerLayout drawer;
    /**
     * Holds dictionary data that arrived through bindData before the view existed, until
     * onLayoutAfter can apply it.
     */
    private ArrayMap<String,DictTypeBean> initData;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao and requestBean must exist before any requestData call; this callback
        // registration routes results to onApiSuccess and onApiFailure below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestCustomerChangeBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_dept_customer_change;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity,flNum).bindRecyclerView(flNum,recyclerView,llListContent);
        filterHolder = new ConditionFilterHolder(_activity,flHeaderSearchContent);
        // The first two titles are backed by dictionary types and receive their options in
        // putFilterData; the third has an empty dictionary type and a custom button style, and
        // onFilter turns it into a drawer toggle.
        filterHolder.addTitles("转介状态","oa_customer_transfer_status")
                .addTitles("成交状态","om_deal_the_state")
                .addTitles("筛选","", new ViewConditionFilterTitleStyleBean()
                        .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                        .setDrawable(R.drawable.house_select)
                        .setDrawableOrientation(2)
                        .setHeight(TDevice.dpToPixel(30)).setWidth(TDevice.dpToPixel(65))
                        .setPaddingLeft(TDevice.dpToPixel(10)).setPaddingRight(TDevice.dpToPixel(10))
                        .setMarginRight(TDevice.dpToPixel(15))).createTitle();
        filterHolder.setFilterListener(this);
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
            }
        });
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity,null,
                ShDeptChangeCustomerWrapper.class);
        adapter.setShowNoMoreData(true);
        SpecialEmptyWrapper wrapper = new SpecialEmptyWrapper((SubBaseActivity)_activity);
        // The empty-state margin depends on the count header's height, which is only known after
        // layout. The listener waits for a positive height, then removes itself so it runs once.
        // Example: a 40px header and 98dp equal to 196px give a bottom margin of (196 + 40) / 2 =
        // 118px.
        numHolder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (numHolder.getRoot().getHeight() > 0){
                    int height = TDevice.dpToPixel(98) + numHolder.getRoot().getHeight();
                    wrapper.setEmptyDataMargins(0,0,0,height/2);
                    int padding = TDevice.dpToPixel(10);
                    int verPadding = TDevice.dpToPixel(5);
                    wrapper.setRootContentPadding(padding,verPadding,padding,padding);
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
        // Loading more stays off until a successful response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()){
                    // The next page is the current page number plus one, for example "2" becomes
                    // "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies dictionary data that bindData stored before the layout was ready.
        if (initData != null){
            putFilterData(initData);
        }
    }

    /**
     * Closes the right drawer first so a search started from it is not hidden behind it. The page
     * is written into the shared requestBean, and the handlers read it back to choose between
     * replacing and appending.
     */
    public void requestData(String page){
        if (drawer != null) drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo(page);
        dao.customerTransferShDeptTransferList(requestBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hides an open filter dropdown when the fragment leaves the screen, and loads page 1 only
        // if no response has been kept yet.
        if (!isVisible && filterHolder != null) filterHolder.hide();
        if (listBean == null && isVisible){
            requestData("1");
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The drawer title only opens the drawer, so binView must have supplied a drawer first.
        // The other titles read the holder's current selection, and a null selection becomes an
        // empty string, which removes that condition, before reloading from page 1.
        if ("筛选".equals(fistLevelTitle)){
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestBean.setPageNo("1");
            if ("转介状态".equals(fistLevelTitle)){
                Label selectLabel = filterHolder.getSelectLabel("转介状态");
                if (selectLabel != null) requestBean.setStatus(selectLabel.value);
                else requestBean.setStatus("");
            } else if ("成交状态".equals(fistLevelTitle)){
                Label selectLabel = filterHolder.getSelectLabel("成交状态");
                if (selectLabel != null) requestBean.setDealTheState(selectLabel.value);
                else requestBean.setDealTheState("");
            }
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {}

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // Before the layout exists, filterHolder is not created yet, so the data is stored in
        // initData and applied in onLayoutAfter.
        if (rootView != null){
            putFilterData(data);
        } else {
            initData = data;
        }
        if (listBean == null & isVisible) requestData("1");
    }

    /**
     * Both dictionary keys must be present, because a missing key makes get return null and the
     * getData call then fails.
     */
    private void putFilterData(ArrayMap<String, DictTypeBean> data){
        // 转介状态
        ArrayList<Label> labels = new ArrayList<>(data.get("oa_customer_transfer_status").getData());
        for (Iterator<Label> iterator = labels.iterator(); iterator.hasNext();) {
            Label label = iterator.next();
            // 移除已失效
            if ("已失效".equals(label.label) || "4".equals(label.value)){
                iterator.remove();
            }
        }
        // Adds a "不限" option with an empty value, which clears the status condition, and makes it
        // the default selection.
        Label defLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("不限").setValue(""));
        filterHolder.putFilterData("oa_customer_transfer_status", labels);
        filterHolder.setDefaultSelectLabel("转介状态",defLabel);
        // 成交状态
        labels = data.get("om_deal_the_state").getData();
        filterHolder.putFilterData("om_deal_the_state", labels);
        filterHolder.setDefaultSelectLabel("成交状态",
                new Label().setLabel("全部").setValue("0"));
    }

    @Override
    public View getScrollableView() {
        // Gives the header-scroll base the list to coordinate scrolling with.
        return recyclerView;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the transfer-list URL is handled; other failures are left to the base class.
        if (recyclerView != null && "/m/oa/customerTransfer/shDeptTransferList".equals(url)){
            recyclerView.reset();
            // Only a failed first page clears rows and resets both counts to 0; a failed later
            // page keeps the rows already shown.
            if ("1".equals(requestBean.getPageNo())){
                numHolder.setSize(0).setSecondSize("(待接收：%s)","0");
                adapter.clearDataAndRefresh();
                adapter.setOtherData("false");
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null && "/m/oa/customerTransfer/shDeptTransferList".equals(url)){
            recyclerView.reset();
            // Parsing can yield null, so every access below checks listBean and its nested data
            // before use.
            ResultShDeptCustomerChangeBean listBean = GsonUtil.toBean(data,ResultShDeptCustomerChangeBean.class);

            if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
                // copy the response-level personal and department settings onto each item
                for (int i = 0; i < listBean.getData().getList().size(); i++) {
                    // Each item receives the same personal and department objects from the
                    // response, so the item wrapper can read them per row.
                    listBean.getData().getList().get(i).setPersonal(listBean.getData().getPersonal());
                    listBean.getData().getList().get(i).setDepartment(listBean.getData().getDepartment());
                }
            }
            numHolder.setSize(listBean);
            // Stored before the empty check, so an empty or unparsable response still counts as
            // loaded, and hasMore is read from it on the next load-more.
            this.listBean = listBean;
            numHolder.setSecondSize("(待接收：%s)"
                    ,listBean != null && listBean.getData() != null ?
                            StrOperateUtils.handleEmptyData(listBean.getData().getOfficeWaitAcceptNum(),"0") :
                            "0");
            // With no rows, page 1 clears the list and the count, while a later page leaves
            // existing rows in place. In both cases loading more is turned off.
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null
                    || listBean.getData().getList().size() == 0){
                if ("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                adapter.setOtherData("false");
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            adapter.setOtherData(listBean.getData().getMode());
            // Page 1 replaces the data and scrolls to the top; later pages append to what is
            // already shown.
            if ("1".equals(requestBean.getPageNo())){
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    /**
     * Both references may be null until the host calls this.
     */
    public void binView(HeaderViewPager2 hvp,DrawerLayout drawer){
        this.hvp = hvp;
        this.drawer = drawer;
    }

    /**
     * Returns the same instance this fragment sends, so changes made through it apply to the next
     * requestData call.
     */
    public RequestCustomerChangeBean getRequestBean() {
        return requestBean;
    }
}
