/*
 * Shows a paged, filterable list of reports for one of four scopes, chosen by the "intExtra"
 * argument. onLayoutBefore creates the dao and the shared request bean, and onLayoutAfter builds
 * the count header, the filter panel and the list. Filter and time callbacks write into that one
 * request bean and reload from page "1". requestData picks the endpoint for the scope.
 * onApiSuccess and onApiFailure match the request tag to replace, append or clear rows. Status
 * labels from bindData may arrive before or after layout, so they are cached and applied at the
 * end of onLayoutAfter. EventBus refresh events reload the list at once if the fragment is
 * visible, or on its next visibility.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.AddOhHouseReportActivity;
import com.cyleto.erp.activity.OhHouseRecordDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOhRecordListBean;
import com.cyleto.erp.bean.ResultOhRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhHouseRecordManagerListWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhHouseRecordManagerListFragment extends HeaderScrollFragment<ArrayList<Label>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

    /**
     * requestData maps 1, 2 and 4 to their own dao calls, and sends any other value, including 3
     * or 0, to the undo-filing endpoint.
     */
    @IntDef({FragType.my, FragType.dept, FragType.wait, FragType.data})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragType {
        int my = 1;
        int dept = 2;
        int wait = 3;
        int data = 4;
    }

    @BindView(R.id.space) Space space;
    @BindView(R.id.flNum) FrameLayout flNum;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.llListContent) LinearLayout llListContent;
    @BindView(R.id.flHeaderSearchContent) FrameLayout flHeaderSearchContent;

    private BusinessDao dao;
    /**
     * Stays 0 when the fragment has no arguments; requestData then treats it like the wait scope.
     */
    private int fragType;
    private ListNumHolder numHolder;
    private TimeConditionFilter conditionFilter;
    private TimeConditionFilter conditionFilter2;
    private ConditionFilterHolder filterHolder;
    /**
     * Holds status labels that bindData received before filterHolder existed; onLayoutAfter
     * applies them.
     */
    private ArrayList<Label> recordStatus;
    private RequestOhRecordListBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed response, replaced on every matching success, even an empty or unparsable one;
     * while it is null, the next visibility change reloads page "1".
     */
    private BaseListBean listBean;
    /**
     * Set by a refresh event while the fragment is hidden, and cleared at the start of every
     * requestData call.
     */
    private boolean isRefresh;
    private boolean isVisible;
    private HeaderViewPager2 hvp;

    /**
     * Registration here pairs with the unregister call in onDestroy, so events reach the fragment
     * across view recreation.
     */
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
        // Routes responses back into this fragment's onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            //1.我的  2.部门  3.待审核  4.数据
            fragType = bundle.getInt("intExtra");
        }
        requestBean = RequestOhRecordListBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_house_record_manager_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Only the non-data scopes call bindRecyclerView, with flNum, the list and its container.
        if (fragType == FragType.data) {
            numHolder = new ListNumHolder(_activity, flNum);
        } else {
            numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        }
        numHolder.setNumTip("共 %s 个报备");
        conditionFilter = new TimeConditionFilter(_activity, "预约时间", null);
        conditionFilter2 = new TimeConditionFilter(_activity, "报备时间", null);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // These titles are the keys that putFilterData, onFilter and onSelect look up, so they
        // must stay identical.
        filterHolder.addTitles("报备状态", "报备状态").addSpecialTitles("预约时间", conditionFilter).addSpecialTitles("报备时间", conditionFilter2).createTitle();
        filterHolder.setFilterListener(this);
        // hvp is checked for null before it is given the panel's visibility.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp != null) {
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        conditionFilter.setListener(this);
        conditionFilter2.setListener(this);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhHouseRecordManagerListWrapper.class);
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(fragType);
        LinearLayoutManager llm = new LinearLayoutManager(_activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more starts off; onApiSuccess turns it on for a non-empty page that reports more
        // data.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only when the last response had more, e.g. stored page
                // "2" requests "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Covers labels that bindData delivered before this method ran.
        if (recordStatus != null) {
            putFilterData(recordStatus);
        }
    }

    /**
     * The wait scope filters a copy down to "pending" and "received", so the caller's list keeps
     * every status. Other scopes pass recordStatus itself to addAndGetAllLabel. In both cases the
     * "全部" label with an empty value becomes the default selection.
     */
    private void putFilterData(ArrayList<Label> recordStatus){
        if (FragType.wait == fragType) {
            ArrayList<Label> labels = new ArrayList<>(recordStatus);
            Iterator<Label> iterator = labels.iterator();
            while (iterator.hasNext()) {
                Label next = iterator.next();
                if (!"pending".equals(next.value) && !"received".equals(next.value)) {
                    iterator.remove();
                }
            }
            Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("报备状态", labels);
            filterHolder.setDefaultSelectLabel("报备状态", allLabel);
        } else {
            Label allLabel = StrOperateUtils.addAndGetAllLabel(recordStatus, new Label().setLabel("全部").setValue(""));
            filterHolder.putFilterData("报备状态", recordStatus);
            filterHolder.setDefaultSelectLabel("报备状态", allLabel);
        }
    }

    @Override
    public void bindData(ArrayList<Label> recordStatus) {
        super.bindData(recordStatus);
        if (filterHolder != null) {
            putFilterData(recordStatus);
        } else {
            this.recordStatus = recordStatus;
        }
    }

    @Override
    public void onRequestData(String dict) {
    }

    //1.我的   2.部门   3.待审核  4.数据
    public void requestData(String pageNo) {
        // Writing the page into requestBean before the call lets the response handlers tell the
        // first page from later ones.
        isRefresh = false;
        requestBean.setPageNo(pageNo);
        if (FragType.my == fragType) {
            dao.saleCustomerFilingMineFiling(requestBean);
        } else if (FragType.dept == fragType) {
            dao.saleCustomerFilingOfficeFiling(requestBean);
        } else if (FragType.data == fragType) {
            dao.saleCustomerFilingCompanyFiling(requestBean);
        } else {
            dao.saleCustomerFilingUndoFiling(requestBean);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Closes an open filter panel when the fragment is hidden.
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        // Loads on first display, or when a refresh event arrived while the fragment was hidden.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    @Override
    public void onSelect(String firstLevelTitles, ArrayMap<String, Label> ids) {
        // Copies the matching time filter's range into the request; any other title just reloads
        // with the current request.
        if ("预约时间".equals(firstLevelTitles)) {
            String startTime = conditionFilter.getStartTime();
            String endTime = conditionFilter.getEndTime();
            requestBean.setStartAppointment(startTime);
            requestBean.setEndAppointment(endTime);
        } else if ("报备时间".equals(firstLevelTitles)) {
            String startTime = conditionFilter2.getStartTime();
            String endTime = conditionFilter2.getEndTime();
            requestBean.setStartFiling(startTime);
            requestBean.setEndFiling(endTime);
        }
        requestData("1");
        filterHolder.hide();
    }

    @Override
    public void onFilter(String fistLevelTitle, String secondLevelTitles, Label lable) {
        // Ignores the callback arguments and reads the current status selection directly.
        Label label = filterHolder.getSelectLabel("报备状态");
        if (label != null) {
            requestBean.setStatus(StrOperateUtils.handleEmptyData(label.value, null));
        } else {
            requestBean.setStatus(null);
        }
        requestData("1");
    }

    @Override
    public void onApiFailure(String requestTag, String responseCode, String failureMsg, Exception e) {
        super.onApiFailure(requestTag, responseCode, failureMsg, e);
        // Views are null after unbind, so late responses are dropped.
        if (recyclerView != null){
            if ("/m/oa/saleCustomerFiling/mineFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/officeFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/undoFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/companyFiling".equals(requestTag)
                    ){
                // A failed first page empties the list and shows zero. A failed later page rolls
                // the page back, e.g. "3" to "2", so the next load-more asks for "3" again.
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    setNumHolderData("0");
                    adapter.clearDataAndRefresh();
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
                }
            }
        }
    }

    @Override
    public void onApiSuccess(String requestTag, String data) {
        super.onApiSuccess(requestTag, data);
        if (recyclerView != null){
            if ("/m/oa/saleCustomerFiling/mineFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/officeFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/companyFiling".equals(requestTag)
                    || "/m/oa/saleCustomerFiling/undoFiling".equals(requestTag)
                    ){
                recyclerView.reset();
                ResultOhRecordListBean resultBean = GsonUtil.toBean(data, ResultOhRecordListBean.class);
                // Falls back to "0" when the response, its data or receivedTotal is missing or
                // empty.
                String count = "0";
                if (resultBean != null && resultBean.getData() != null) {
                    if (!TextUtils.isEmpty(resultBean.getData().getReceivedTotal())) {
                        count = resultBean.getData().getReceivedTotal();
                    }
                }
                numHolder.setSize(resultBean);
                setNumHolderData(count);
                listBean = resultBean;
                // A non-empty first page replaces the rows and scrolls to the top, and later pages
                // are appended.
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null && resultBean.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(resultBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(resultBean.getData().getList());
                    }
                } else {
                    // An empty later page keeps the rows already shown and only stops further
                    // loading.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                        setNumHolderData("0");
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    private void setNumHolderData(String count) {
        // For count "12" the text is "，待审核  12 个" of length 10. indexOf gives 6 and length minus 2
        // gives 8, so only "12" is styled and the trailing " 个" is not. The prefix holds no
        // digits, so indexOf always finds the count.
        String s = "，待审核  ".concat(count).concat(" 个");
        SpannableString span = new SpannableString(s);
        // The click handler does nothing; the span only sets a fixed opaque colour and removes the
        // underline.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffC78F20);
                ds.setUnderlineText(false);
            }
        }, s.indexOf(count), s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        numHolder.setSecondSize(span);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Only stores the key; a requestData call is needed for it to take effect.
     */
    public void setSearchKey(String query) {
        requestBean.setSearch1(query);
    }

    /**
     * Returns the live bean, so changes by callers go into the next request.
     */
    public RequestOhRecordListBean getRequestBean() {
        return requestBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only refreshes from the detail and add screens. When hidden, isRefresh defers the reload
        // to onFragmentVisibleChange.
        if (OhHouseRecordDetailActivity.class.getSimpleName().equals(event.getTag()) || AddOhHouseReportActivity.class.getSimpleName().equals(event.getTag())) {
            isRefresh = true;
            if (isVisible) {
                requestData("1");
            }
        }

    }
}
