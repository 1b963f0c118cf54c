/*
 * Shows a paged, pull-to-refresh list of one team's standard quantification figures for a day,
 * week or month period. The arguments choose the period type and, through the booleanKey flag,
 * which of two BusinessDao team-detail requests is sent. Both choices are stored on the shared
 * requestBean, whose qfDate is stamped with the current time before layout. requestData writes the
 * page number into that bean, updates the date-range label for week or month, and sends the
 * request. The API callbacks then replace rows on page "1" or append them otherwise, and keep the
 * parsed page in listBean.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.ResultShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.StandardQuantificationType;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.StandardQuantificationTeamDetailWrapper;
import com.quick.core.util.common.DateUtil;

/**
 * 部门标准量化明细
 */

public class StandardQuantificationTeamDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvDateRange)
    TextView tvDateRange;
    private BusinessDao dao;
    private RequestShQuantificationTeamDetailsBean requestBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BaseListBean listBean;
    private String type;
    private boolean isVisible;
    private boolean isOh;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // type falls back to the day period when the argument is absent; getArguments() must not
        // be null here, so the fragment has to be created with an arguments bundle.
        type = getArguments().getString("type", StandardQuantificationType.day);
        isOh = getArguments().getBoolean("booleanKey", false);
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        requestBean = RequestShQuantificationTeamDetailsBean.create();
        requestBean.setType(type);
        // qfDate is written as yyyyMMddHHmmss text, and requestData parses it back with the same
        // pattern, so both places must keep one format.
        requestBean.setQfDate(DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMddHHmmss));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_standard_quantification_team_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        tv.setText("部门已完成人数/部门标准量化人数");
        // The date-range label is hidden only for the day type and shown for any other type value.
        UIUtils.setVisibility(StandardQuantificationType.day.equals(type) ? View.GONE : View.VISIBLE, tvDateRange);

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, StandardQuantificationTeamDetailWrapper.class);
        adapter.setOtherData(requestBean);

        requestBean.setOh(isOh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only by onApiSuccess, when a non-empty page
        // reports that more data exists.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current pageNo plus one, so "2" becomes "3"; nothing
                    // happens until a response has set listBean and reported more data.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // The first page is fetched on becoming visible only while listBean is still null, so
        // returning to an already loaded tab does not reload it.
        if (isVisible && listBean == null) {
            requestData("1");
        }
    }

    public void requestData(String page) {
        // The range comes from the stored qfDate, not the clock, so it stays tied to the time set
        // in onLayoutBefore; for the day type the label is not touched.
        long millis = DateUtil.convertTimeToLong(requestBean.getQfDate(), DateUtil.yyyyMMddHHmmss);
        if (StandardQuantificationType.week.equals(type)) {
            tvDateRange.setText(handleData(DateUtil.getCurrentWeekFirstDay(millis)).concat("-").concat(handleData(DateUtil.getCurrentWeekLastDay(millis))));
        } else if (StandardQuantificationType.month.equals(type)) {
            tvDateRange.setText(handleData(DateUtil.getCurrentMonthFirstDay(millis)).concat("-").concat(handleData(DateUtil.getCurrentMonthLastDay(millis))));
        }
        // pageNo has to be set before the call because both callbacks read it back to choose
        // between replacing and appending rows.
        requestBean.setPageNo(page);
        if (isOh) {
            dao.saleQuantificationTeamDetails(requestBean);
        } else {
            dao.shQuantificationTeamDetails(requestBean);
        }
    }

    /**
     * Missing input becomes an empty string through handleEmptyData, and every hyphen turns into a
     * slash, so the two range ends can be joined with a single hyphen.
     */
    public String handleData(String str) {
        return StrOperateUtils.handleEmptyData(str, "").replace("-", "/");
    }

    @Override
    public void onApiFailure(String actionName, String errorCode, String errorMessage, Exception exception) {
        super.onApiFailure(actionName, errorCode, errorMessage, exception);
        // Both team-detail action names are matched because isOh decides which one was sent; other
        // actions that reach this shared callback are ignored.
        if (recyclerView != null && ("/m/om/shQuantification/teamDetails".equals(actionName) || "/m/om/saleQuantification/teamDetails".equals(actionName))) {
            recyclerView.reset();
            // A failed first page empties the list, while a failed later page keeps the rows
            // already shown.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String actionName, String result) {
        super.onApiSuccess(actionName, result);
        if (recyclerView != null && ("/m/om/shQuantification/teamDetails".equals(actionName) || "/m/om/saleQuantification/teamDetails".equals(actionName))) {
            recyclerView.reset();
            // The local variable shadows the field; the field is overwritten even with null or an
            // empty page, and onLoadMore and the visibility check read that value next.
            ResultShQuantificationTeamDetailsBean listBean = GsonUtil.toBean(result, ResultShQuantificationTeamDetailsBean.class);
            this.listBean = listBean;
            if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData());
                    // After a fresh first page the list scrolls back to the top.
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData());
                }
            } else {
                // A null, data-less or empty result turns load-more off and clears the rows only
                // when it answered page "1".
                recyclerView.setLoadingMoreEnable(false);
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
            }
        }
    }

    /**
     * Returns the live request instance, so any change a caller makes to it is used by the next
     * requestData call.
     */
    public RequestShQuantificationTeamDetailsBean getRequestBean() {
        return requestBean;
    }
}
