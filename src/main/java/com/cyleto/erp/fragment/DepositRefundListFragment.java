/*
 * Shows a pull-to-refresh list of deposit refund records, filtered by refund status and by a
 * return-date range that starts as the current month. Setup runs in two steps: onLayoutBefore
 * creates the dao and requestBean, then onLayoutAfter builds the count header, the filter bar and
 * the recycler view. Every refresh, load-more, filter change, visibility change or dictionary
 * arrival goes through requestData, which stores the page number in requestBean and calls the dao.
 * The dao answers through onApiSuccess or onApiFailure, which read that same page number to decide
 * whether to replace or append rows. Filter dictionary data may reach bindData before the views
 * exist; it is then kept in initData and applied at the end of onLayoutAfter.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDepositListBean;
import com.cyleto.erp.bean.ResultDepositRefundListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.DepositRefundListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/** 保证金退款列表  退回时间默认当月。
 */
public class DepositRefundListFragment  extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>>
        implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    /**退回时间*/
    private TimeConditionFilter conditionFilter;

    private BusinessDao dao;
    /**
     * Holds every query parameter; its page number also tells the response handlers whether a
     * reply belongs to the first page.
     */
    private RequestDepositListBean requestBean;
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed reply; while it is null, becoming visible or receiving bindData triggers a first
     * load, and onLoadMore asks it whether more pages exist.
     */
    private BaseListBean listBean;

    private ConditionFilterHolder filterHolder;
    /**
     * Filter dictionary that bindData received before the root view existed; onLayoutAfter applies
     * it.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    /**
     * When true, the next time the fragment becomes visible it reloads page 1; each requestData
     * clears it.
     */
    private boolean isRefresh;
    /**
     * Last visibility reported by onFragmentVisibleChange, read by bindData to decide whether to
     * load at once.
     */
    private boolean isVisible;

    /**
     * Set only by binView, so it is null until then and every use is guarded.
     */
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        // The dao reports replies to this fragment's onApiSuccess/onApiFailure, so it is
        // registered before any requestData can run.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        requestBean = RequestDepositListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_deposit_refund_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // The header shows the row total with the tip format; setNumHolderData adds the refund sum
        // beside it.
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条数据");

        conditionFilter = new TimeConditionFilter(_activity,"退回时间",null);
        // The bounds go into both the time filter and the request, so the first load uses the same
        // range the filter displays.
        String currentMonthFirstDay = DateUtil.getCurrentMonthFirstDay();
        String currentMonthLastDay = DateUtil.getCurrentMonthLastDay();
        conditionFilter.setStartTime(currentMonthFirstDay);
        conditionFilter.setEndTime(currentMonthLastDay);
        requestBean.setBackDateStart(currentMonthFirstDay);
        requestBean.setBackDateEnd(currentMonthLastDay);

        filterHolder = new ConditionFilterHolder(_activity,flHeaderSearchContent);
        // The status title takes its options from the earnest_back_status key, the same key
        // putFilterData fills; the date title uses the custom time filter.
        filterHolder.addTitles("退款状态","earnest_back_status")
                .addSpecialTitles("退回时间",conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While a filter drop-down is visible, the outer pager is told not to intercept touches,
        // so the drop-down keeps its gestures.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if(hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });
        // Date picks come back through onSelect, status picks through onFilter.
        conditionFilter.setListener(this);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, DepositRefundListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current one plus one, e.g. pageNo "2" requests "3"; nothing
                // is requested when the last reply had no more.
                if(listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()).intValue() + 1));
                }
            }
        });

        // bindData may already have run before the views existed.
        if(initData != null) {
            putFilterData(initData);
        }
    }

    /**
     * Uses StrOperateUtils to put an "all" label with an empty value into the status options and
     * selects the label it returns, so the default status sent is empty.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData){
        ArrayList<Label> dataList = initData.get("earnest_back_status");
        Label allLabel = StrOperateUtils.addAndGetAllLabel(dataList,new Label().setLabel("全部").setValue(""));//退款状态
        filterHolder.putFilterData("earnest_back_status", dataList);
        filterHolder.setDefaultSelectLabel("退款状态",allLabel);
    }
    /**
     * The page is stored in requestBean before the dao call because onApiSuccess later compares it
     * with "1" to choose replace versus append.
     */
    public void requestData(String page) {
        isRefresh = false;
        // Closes the side drawer, if one is bound, whenever a new query starts.
        if(drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }

        requestBean.setPageNo(page);
        dao.shEarnestBackEarnestList(requestBean);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        this.isVisible = isVisible;
        // Hides any open drop-down when the fragment leaves the screen.
        if(!isVisible && filterHolder != null) {
            filterHolder.hide();
        }

        // Loads page 1 the first time the fragment is shown, or when isRefresh is set.
        if(isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    /**
     * 退回时间选择回调
     * */
    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // Both bounds are read back from the time filter, not from lables, then the list restarts
        // at page 1.
        String backDateStart = conditionFilter.getStartTime();
        String backDateEnd = conditionFilter.getEndTime();
        requestBean.setBackDateStart(backDateStart);
        requestBean.setBackDateEnd(backDateEnd);
        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {

        // The status is read from the holder whichever title fired; with no selection an empty
        // status is sent.
        Label selectLabel = filterHolder.getSelectLabel("退款状态");
        if (selectLabel != null) {
            requestBean.setConfirmStatus(selectLabel.value);
        } else {
            requestBean.setConfirmStatus("");
        }
        requestData("1");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The dao may report other urls to this callback; only the list endpoint is handled.
        if(recyclerView != null && "/m/oa/shEarnest/backEarnestList".equals(url)) {
            recyclerView.reset();
            // A failed first page empties the list and shows zero rows and a zero sum; a failed
            // later page keeps the rows already shown.
            if("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                setNumHolderData(String.valueOf(0));
                adapter.clearDataAndRefresh();
            }

            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if(recyclerView != null && "/m/oa/shEarnest/backEarnestList".equals(url)) {
            recyclerView.reset();
            ResultDepositRefundListBean listBean = GsonUtil.toBean(data, ResultDepositRefundListBean.class);
            // The sum stays "0" when the reply, its data or its statics field is missing or empty.
            String countMoneyStr = "0";
            if(listBean != null && listBean.getData() != null && !TextUtils.isEmpty(listBean.getData().getStatics())){
                countMoneyStr = TvUtils.numberStrHandle(listBean.getData().getStatics(), true);
            }
            numHolder.setSize(listBean);
            setNumHolderData(countMoneyStr);

            // Stored before the empty check so onLoadMore sees the latest hasMore.
            this.listBean = listBean;
            if(listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top; later pages append.
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            } else {
                // An empty first page clears the list and zeroes both figures; an empty later page
                // only stops load-more.
                if("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                    setNumHolderData(String.valueOf(0));
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }
    /**
     * Colours only the sum inside the text, e.g. for "12.5" the text ",共计退回 12.5 元" has length 12,
     * the sum starts at index 6, and the span ends at 12 - 2 = 10, leaving out the trailing " 元".
     */
    private void setNumHolderData(String countMoneyStr){
        String numAll = ",共计退回 ".concat(countMoneyStr).concat(" 元");
        SpannableString ssScribe = new SpannableString(numAll);

        // The span is clickable only so it can set the colour and drop the underline; a click does
        // nothing.
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //没点击
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffC78F20);
                ds.setUnderlineText(false);
            }
        };
        int startIndex = numAll.indexOf(countMoneyStr);
        int endIndex = numAll.length()-2;//" 元"两个字符
        ssScribe.setSpan(cs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        numHolder.setSecondSize(ssScribe);
    }


    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if(rootView != null) {
            putFilterData(data);
        } else {
            this.initData = data;
        }

        if(listBean == null & isVisible) {
            requestData("1");
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    /**
     * Needs a non-null drawer and must follow onLayoutAfter, since the drawer listener calls
     * filterHolder.hide(); any drawer state change closes the open drop-down.
     */
    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    /**
     * Returns the live request object held in the field, so changes made through it affect the
     * next load.
     */
    public RequestDepositListBean getRequestBean() {
        return requestBean;
    }

}
