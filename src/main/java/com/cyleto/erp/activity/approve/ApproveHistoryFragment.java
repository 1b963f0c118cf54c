/*
 * Shows the paged history of finished approvals for one kind of request, inside a list hosted by
 * one of several approval list screens. onAttach reads the 'class' argument into historyType. That
 * key then picks the typed host field, the list height, the request builder run by getData, and,
 * through the reply URL, the renderer called from OnMessageResponse. Pull-down resets pageNo to 1
 * and pull-up increments it. Each builder reads the filter widgets on the host and sends through
 * Dao, whose reply returns to OnMessageResponse. The renderers share approvalBeanList and one
 * lazily created adapter: they clear on page 1 and append on later pages.
 */
package com.cyleto.erp.activity.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.ApproveChangeWorkDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveChangeWorkListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveClericalDetail;
import com.cyleto.erp.activity.approve.cfd.ApproveDesertListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveFixDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveFixListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveSignErrorDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveSignErrorListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveStamapListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveTimeOffDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveTimeOffListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao.ApproveReimburseDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao.ApproveReimburseListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney.ApproveBorrowMoneyDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney.ApproveBorrowMoneyListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveCashDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistributorBillsListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao.ApproveSaleTicketDetialActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao.ApproveSaleTicketListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness.ApproveShBusinessListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen.ApproveSaleCommissionListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen.ApprovesaleCommissionDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the Dao reply listener (BusinessResponse) and the refresh and load-more listener
 * of the list view. Both roles meet at the shared page counter and bean list declared below, so a
 * pull gesture and the reply it triggers always work on the same state.
 */
public class ApproveHistoryFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * 1-based page index sent with each request. onRefresh sets it back to 1 and onLoadMore raises
     * it before the request is built. A reply is rendered with whatever value the field holds when
     * the reply arrives, and renderers clear accumulated data only when that value is 1.
     */
    private int pageNo = 1;
    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView, so it can be used only
     * while the fragment's view exists. It is also handed to the header-scroll parent as the
     * scrollable child and receives the height copied from the host.
     */
    @BindView(R.id.XListView)
    MyListView XListView;
    /**
     * Beans for every page loaded so far. The adapter built by the first renderer wraps this same
     * list object, so renderers change it in place (clear on page 1, add afterwards) and then
     * notify the adapter instead of supplying a new list.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<ApproveBean>();
    /**
     * Typed references to the host activity, one per supported list screen. onAttach casts the
     * host into exactly one of them, chosen by historyType, and the rest stay null. Each request
     * builder and reply branch therefore reads only the field that matches its own type.
     */
    private ApproveTimeOffListActivity approveTimeOffListActivity;
    private ApproveStamapListActivity approveStamapListActivity;
    private ApproveDesertListActivity approveDesertListActivity;
    private ApproveSignErrorListActivity approveSignErrorListActivity;
    private ApproveChangeWorkListActivity approveChangeWorkListActivity;
    private ApproveFixListActivity approveFixListActivity;
    private ApproveDealReportListActivity approveDealReportListActivity;
    private ApproveReimburseListActivity approveReimburseListActivity;
    private ApproveSaleTicketListActivity approveSaleTicketListActivity;
    private ApproveDistributorBillsListActivity approveDistributorBillsListActivity;
    private ApproveSaleCommissionListActivity approveSaleCommissionListActivity;
    private ApproveShBusinessListActivity approveShBusinessListActivity;
    private ApproveBorrowMoneyListActivity approveBorrowMoneyListActivity;
    /**
     * Created once, by whichever renderer first runs while this is still null, and reused
     * afterwards. Later renders only call notifyDataSetChanged, so the row binding and click
     * handling of that first renderer stay in force for the life of the fragment.
     */
    private CommonAdapter adapter;
    /**
     * Value of the 'class' argument. It is compared by exact, case-sensitive string equality in
     * onAttach, onLayoutAfter and getData. The change-work key is the one written with a capital
     * A, and callers must use that spelling.
     */
    private String historyType;
    /**
     * Created lazily the first time the fragment becomes visible. Until then, the request builders
     * that check for null send nothing.
     */
    private Dao dao;
    /**
     * Pagination metadata of the latest reply. Each OnMessageResponse branch overwrites it before
     * showing the total count on the host.
     */
    public PaginatedBean paginatedBean;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * The 'iscash' argument exactly as read in onAttach, passed through to the distributor-bills
     * renderer.
     */
    public String iscash;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        historyType = getArguments().getString("class");
        iscash = getArguments().getString("iscash");
        // Example: with class set to 'approveFixListActivity', only approveFixListActivity is
        // assigned. Later, getFixListData reads its filters, and the assetsReturn reply branch
        // writes that host's total count.
        if (historyType.equals("approveTimeOffListActivity")) {
            approveTimeOffListActivity = (ApproveTimeOffListActivity) activity;
        } else if (historyType.equals("approveStamapListActivity")) {
            approveStamapListActivity = (ApproveStamapListActivity) activity;
        } else if (historyType.equals("approveDesertListActivity")) {
            approveDesertListActivity = (ApproveDesertListActivity) activity;
        } else if (historyType.equals("approveSignErrorListActivity")) {
            approveSignErrorListActivity = (ApproveSignErrorListActivity) activity;
        } else if (historyType.equals("ApproveChangeWorkListActivity")) {
            approveChangeWorkListActivity = (ApproveChangeWorkListActivity) activity;
        } else if (historyType.equals("approveFixListActivity")) {
            approveFixListActivity = (ApproveFixListActivity) activity;
        } else if (historyType.equals("approveDealReportListActivity")) {
            approveDealReportListActivity = (ApproveDealReportListActivity) activity;
        } else if (historyType.equals("approveReimburseListActivity")) {
            approveReimburseListActivity = (ApproveReimburseListActivity) activity;
        } else if (historyType.equals("approveSaleTicketListActivity")) {
            approveSaleTicketListActivity = (ApproveSaleTicketListActivity) activity;
        } else if (historyType.equals("approveDistributorBillsListActivity")) {
            approveDistributorBillsListActivity = (ApproveDistributorBillsListActivity) activity;
        } else if (historyType.equals("approveSaleCommissionListActivity")) {
            approveSaleCommissionListActivity = (ApproveSaleCommissionListActivity) activity;
        } else if (historyType.equals("approveShBusinessListActivity")) {
            approveShBusinessListActivity = (ApproveShBusinessListActivity) activity;
        } else if (historyType.equals("approveBorrowMoneyListActivity")) {
            approveBorrowMoneyListActivity = (ApproveBorrowMoneyListActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public View getScrollableView() {
        return XListView;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Pull-up stays off until the first reply arrives. Every renderer then turns it on or off
        // from the reply's isMore value.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();

        // The id 0 is handed back to onRefresh and onLoadMore, which ignore it and rely on
        // historyType instead.
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        // ARGB color int with full alpha, used as the list background behind the rows.
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();

        // Uses the same keys as onAttach, so the host field read here is the one onAttach
        // assigned. A key with no matching branch leaves the list height unchanged.
        if (historyType.equals("approveTimeOffListActivity")) {
            XListView.height = approveTimeOffListActivity.height;
        } else if (historyType.equals("approveStamapListActivity")) {
            XListView.height = approveStamapListActivity.height;
        } else if (historyType.equals("approveDesertListActivity")) {
            XListView.height = approveDesertListActivity.height;
        } else if (historyType.equals("approveSignErrorListActivity")) {
            XListView.height = approveSignErrorListActivity.height;
        } else if (historyType.equals("ApproveChangeWorkListActivity")) {
            XListView.height = approveChangeWorkListActivity.height;
        } else if (historyType.equals("approveFixListActivity")) {
            XListView.height = approveFixListActivity.height;
        } else if (historyType.equals("approveDealReportListActivity")) {
            XListView.height = approveDealReportListActivity.height;
        } else if (historyType.equals("approveDealReportListActivity")) {
            XListView.height = approveDealReportListActivity.height;
        } else if (historyType.equals("approveSaleTicketListActivity")) {
            XListView.height = approveSaleTicketListActivity.height;
        } else if (historyType.equals("approveDistributorBillsListActivity")) {
            XListView.height = approveDistributorBillsListActivity.height;
        } else if (historyType.equals("approveSaleCommissionListActivity")) {
            XListView.height = approveSaleCommissionListActivity.height;
        } else if (historyType.equals("approveShBusinessListActivity")) {
            XListView.height = approveShBusinessListActivity.height;
        } else if (historyType.equals("approveBorrowMoneyListActivity")) {
            XListView.height = approveBorrowMoneyListActivity.height;
        } else if (historyType.equals("approveReimburseListActivity")) {
            XListView.height = approveReimburseListActivity.height;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set on the first visible change and never reset, so the Dao setup below runs at most once
     * per fragment instance.
     */
    private boolean isLoadData = false;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && !isLoadData) {
            // The null check keeps a single Dao and a single listener registration. Registering
            // twice could deliver each reply to OnMessageResponse more than once.
            if (dao == null) {
                dao = new Dao(getActivity());
                dao.addResponseListener(this);
            }


            isLoadData = true;
        }
    }

    /**
     * Builds the leave history request from the host's filters. It sends the page number, a fixed
     * page size of 10, the host's leaveType, and the applicant name nested as act.startUser.name.
     * The start and end day texts go in as createDateStart and createDateEnd only when not empty.
     * The reply comes back to the leave branch of OnMessageResponse.
     */
    public void getApproveTimeoffHistoryData() {
        Map<Object, Object> params = new HashMap<>();
        Map<String, String> userMap = new HashMap<>();
        // pageNo is put in as an Integer, while pageSize is the string '10'.
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("leaveType", approveTimeOffListActivity.leaveType);
        // The applicant name is sent even when the field is empty. Only the two date filters are
        // left out when blank.
        userMap.put("name", approveTimeOffListActivity.name.getText().toString());
        // This nested map becomes the act object, giving the request the shape act, then
        // startUser, then name.
        Map<String, Object> actMap = new HashMap<>();
        actMap.put("startUser", userMap);
        params.put("act", actMap);
        if (!android.text.TextUtils.isEmpty(approveTimeOffListActivity.kssj.getText().toString()))
            params.put("createDateStart", approveTimeOffListActivity.kssj.getText().toString());
        if (!android.text.TextUtils.isEmpty(approveTimeOffListActivity.jssj.getText().toString()))
            params.put("createDateEnd", approveTimeOffListActivity.jssj.getText().toString());
        dao.post("/m/oa/leave/approval/historyList", params);
    }

    /**
     * Same request shape as the leave builder, with the host's lType sent as stampType, posted to
     * the stamp history endpoint. It sends nothing while dao is still null, that is, before the
     * fragment was first visible.
     */
    private void getStamapHistoryData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("stampType", approveStamapListActivity.lType);
            userMap.put("name", approveStamapListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveStamapListActivity.kssj.getText().toString()))
                params.put("createDateStart", approveStamapListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveStamapListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveStamapListActivity.jssj.getText().toString());
            dao.post("/m/oa/stamp/approval/historyList", params);
        }
    }

    /**
     * Resignation history request. It also sends the host's lType under the key stampType. The
     * date filters go to createDateStart and createDateEnd at the top level of the request.
     */
    private void getDesertData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("stampType", approveDesertListActivity.lType);
            userMap.put("name", approveDesertListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveDesertListActivity.kssj.getText().toString()))
                params.put("createDateStart", approveDesertListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveDesertListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveDesertListActivity.jssj.getText().toString());
            dao.post("/m/oa/desert/approval/historyList", params);
        }
    }

    /**
     * Attendance complaint history request. Unlike the leave-style builders, it sends lType as
     * type and puts the date filters inside the act map, not at the top level.
     */
    private void getSignErrorData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveSignErrorListActivity.lType);
            userMap.put("name", approveSignErrorListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            // Both dates are added to actMap, so they travel as act.procInsBeginDate and
            // act.procInsEndDate rather than as top-level fields.
            if (!android.text.TextUtils.isEmpty(approveSignErrorListActivity.kssj.getText().toString()))
                actMap.put("procInsBeginDate", approveSignErrorListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveSignErrorListActivity.jssj.getText().toString()))
                actMap.put("procInsEndDate", approveSignErrorListActivity.jssj.getText().toString());
            params.put("act", actMap);
            dao.post("/m/oa/attendanceComplaints/approval/historyList", params);
        }
    }

    /**
     * Shift change history request. lType is sent as stampType, and the date filters are placed
     * inside act as beginDate and endDate.
     */
    private void getChangeWorkData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("stampType", approveChangeWorkListActivity.lType);
            userMap.put("name", approveChangeWorkListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            if (!android.text.TextUtils.isEmpty(approveChangeWorkListActivity.kssj.getText().toString()))
                actMap.put("beginDate", approveChangeWorkListActivity.kssj.getText().toString() + " 00:00:00");
            if (!android.text.TextUtils.isEmpty(approveChangeWorkListActivity.jssj.getText().toString()))
                actMap.put("endDate", approveChangeWorkListActivity.jssj.getText().toString() + " 00:00:00");
            params.put("act", actMap);
            dao.post("/m/oa/transferClasses/approval/historyList", params);
        }
    }

    /**
     * Asset return history request. It has the same shape as the leave builder, with lType sent as
     * stampType, and is posted to the assetsReturn endpoint.
     */
    private void getFixListData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("stampType", approveFixListActivity.lType);
            userMap.put("name", approveFixListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveFixListActivity.kssj.getText().toString()))
                params.put("createDateStart", approveFixListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveFixListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveFixListActivity.jssj.getText().toString());
            dao.post("/m/oa/assetsReturn/approval/historyList", params);
        }
    }

    /**
     * Deal report history request. lType is sent as type, and the dates go to the top level as
     * createDateStart and createDateEnd.
     */
    private void getReportData() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveDealReportListActivity.lType);
            userMap.put("name", approveDealReportListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveDealReportListActivity.kssj.getText().toString()))
                params.put("createDateStart", approveDealReportListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveDealReportListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveDealReportListActivity.jssj.getText().toString());
            dao.post("/m/oa/saleDealReport/approval/historyList", params);
        }
    }

    /**
     * Reimbursement history request. Its start-date key is createDateBegin rather than
     * createDateStart, the same as in the borrow builder.
     */
    private void getReimburse() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveReimburseListActivity.lType);
            userMap.put("name", approveReimburseListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveReimburseListActivity.kssj.getText().toString()))
                params.put("createDateBegin", approveReimburseListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveReimburseListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveReimburseListActivity.jssj.getText().toString());
            dao.post("/m/oa/oaReimburse/approval/historyList", params);
        }
    }

    /**
     * Invoice application history request. The dates go to the top level as beginDate and endDate,
     * and the host's unitId is nested as saleUnit.id.
     */
    private void getSaleTicket() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveSaleTicketListActivity.lType);
            userMap.put("name", approveSaleTicketListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            if (!android.text.TextUtils.isEmpty(approveSaleTicketListActivity.kssj.getText().toString()))
                params.put("beginDate", approveSaleTicketListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveSaleTicketListActivity.jssj.getText().toString()))
                params.put("endDate", approveSaleTicketListActivity.jssj.getText().toString());
            params.put("act", actMap);
            // The saleUnit object is added on every call, whatever unitId holds, so this request
            // always carries a saleUnit entry.
            Map<String, Object> saleUnitMap = new HashMap<>();
            saleUnitMap.put("id", approveSaleTicketListActivity.unitId);
            params.put("saleUnit", saleUnitMap);
            dao.post("/m/oa/saleTicketApply/approval/historyList", params);
        }
    }

    /**
     * Distributor payout history request. Besides type, it sends the host's unitId and
     * distributorId at the top level and the dates as updateDateStart and updateDateEnd. isFinance
     * is sent only when the host's flag is set. The request goes to the om distributorBills
     * endpoint.
     */
    private void distributorBills() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveDistributorBillsListActivity.lType);
            params.put("unitId", approveDistributorBillsListActivity.unitId);
            params.put("distributorId", approveDistributorBillsListActivity.distributorId);
            userMap.put("name", approveDistributorBillsListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            // isFinance is sent as the string 'true' and is left out entirely when the host's flag
            // is false, rather than being sent as 'false'.
            if (approveDistributorBillsListActivity.isFinance) {
                params.put("isFinance", "true");
            }
            if (!android.text.TextUtils.isEmpty(approveDistributorBillsListActivity.kssj.getText().toString()))
                params.put("updateDateStart", approveDistributorBillsListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveDistributorBillsListActivity.jssj.getText().toString()))
                params.put("updateDateEnd", approveDistributorBillsListActivity.jssj.getText().toString());
            params.put("act", actMap);
            dao.post("/m/om/distributorBills/distriBillsApp/historyList", params);
        }
    }

    /**
     * Commission change history request. As in the attendance builder, lType is sent as type and
     * the dates sit inside act as procInsBeginDate and procInsEndDate.
     */
    private void getSaleCommission() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveSaleCommissionListActivity.lType);
            userMap.put("name", approveSaleCommissionListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            if (!android.text.TextUtils.isEmpty(approveSaleCommissionListActivity.kssj.getText().toString()))
                actMap.put("procInsBeginDate", approveSaleCommissionListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveSaleCommissionListActivity.jssj.getText().toString()))
                actMap.put("procInsEndDate", approveSaleCommissionListActivity.jssj.getText().toString());
            params.put("act", actMap);
            dao.post("/m/om/saleCommission/approval/historyList", params);
        }
    }

    /**
     * Second-hand deal process history request. Unlike every other builder, it uses a flat String
     * map and dao.get. It sends pageNo as text, a fixed procDefKey, the host's pageType, and the
     * applicant name as a plain startUser string rather than a nested object.
     */
    private void getBusiness() {
        if (dao != null) {
            Map<String, String> params = new HashMap<>();
            // Appending an empty string turns the int into its decimal text, so page 2 is sent as
            // '2'.
            params.put("pageNo", pageNo + "");
            params.put("pageSize", "10");
            params.put("procDefKey", "sh_deal_process");
            params.put("pageType", approveShBusinessListActivity.pageType);


            params.put("startUser", approveShBusinessListActivity.name.getText().toString());


            if (!android.text.TextUtils.isEmpty(approveShBusinessListActivity.kssj.getText().toString())) {
                params.put("beginDate", approveShBusinessListActivity.kssj.getText().toString());
            }
            if (!android.text.TextUtils.isEmpty(approveShBusinessListActivity.jssj.getText().toString())) {
                params.put("endDate", approveShBusinessListActivity.jssj.getText().toString());
            }
            // A non-empty house name is sent under two keys, houseName and shHouseName, with the
            // same value in both.
            if (!android.text.TextUtils.isEmpty(approveShBusinessListActivity.etHouseName.getText().toString())) {
                params.put("houseName", approveShBusinessListActivity.etHouseName.getText().toString());
                params.put("shHouseName", approveShBusinessListActivity.etHouseName.getText().toString());
            }
            // A GET to this path comes back with the /m/act/task/getHistory URL, which routes the
            // reply to the ApproveBusiness branch.
            dao.get("/m/act/task/getHistory", params);
        }
    }

    /**
     * Borrow money history request. lType is sent as type, and the date keys are createDateBegin
     * and createDateEnd, the same as in the reimbursement builder.
     */
    private void getBorrow() {
        if (dao != null) {
            Map<Object, Object> params = new HashMap<>();
            Map<String, String> userMap = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveBorrowMoneyListActivity.lType);
            userMap.put("name", approveBorrowMoneyListActivity.name.getText().toString());
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("startUser", userMap);
            params.put("act", actMap);
            if (!android.text.TextUtils.isEmpty(approveBorrowMoneyListActivity.kssj.getText().toString()))
                params.put("createDateBegin", approveBorrowMoneyListActivity.kssj.getText().toString());
            if (!android.text.TextUtils.isEmpty(approveBorrowMoneyListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveBorrowMoneyListActivity.jssj.getText().toString());
            dao.post("/m/oa/borrowMoney/approval/historyList", params);
        }
    }


    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        pageNo++;
        getData();
    }

    /**
     * Runs the request builder that matches historyType. The keys are the same thirteen checked in
     * onAttach, so each builder reads the host field that onAttach assigned. An unknown key sends
     * nothing.
     */
    private void getData() {
        if (historyType.equals("approveTimeOffListActivity")) {
            getApproveTimeoffHistoryData();
        } else if (historyType.equals("approveStamapListActivity")) {
            getStamapHistoryData();
        } else if (historyType.equals("approveDesertListActivity")) {
            getDesertData();
        } else if (historyType.equals("approveSignErrorListActivity")) {
            getSignErrorData();
        } else if (historyType.equals("ApproveChangeWorkListActivity")) {
            getChangeWorkData();
        } else if (historyType.equals("approveFixListActivity")) {
            getFixListData();
        } else if (historyType.equals("approveDealReportListActivity")) {
            getReportData();
        } else if (historyType.equals("approveReimburseListActivity")) {
            getReimburse();
        } else if (historyType.equals("approveSaleTicketListActivity")) {
            getSaleTicket();
        } else if (historyType.equals("approveDistributorBillsListActivity")) {
            distributorBills();
        } else if (historyType.equals("approveSaleCommissionListActivity")) {
            getSaleCommission();
        } else if (historyType.equals("approveShBusinessListActivity")) {
            getBusiness();
        } else if (historyType.equals("approveBorrowMoneyListActivity")) {
            getBorrow();
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // 离职
        if (url.equals("/m/oa/desert/approval/historyList")) {
            // Example: for a reply whose paginated.totalRow is 23, the host shows '共计23条记录' before
            // any row is rendered.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveDesertListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // The 1 before true is the isView value. The desert, leave, stamp and borrow branches
            // pass 1, and the others pass 0.
            ApproveDesert(approveDesertListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 1, true);
        }
        // 请假
        if (url.equals("/m/oa/leave/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveTimeOffListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveTimeOff(approveTimeOffListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 1, true);
        }
        // 印章
        if (url.equals("/m/oa/stamp/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveStamapListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveStamap(approveStamapListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 1, true);
        }
        // 考勤异常
        if (url.equals("/m/oa/attendanceComplaints/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveSignErrorListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // The attendance branch calls ApproveSingnError, the method name as it is spelled
            // below.
            ApproveSingnError(approveSignErrorListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 调班
        if (url.equals("/m/oa/transferClasses/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveChangeWorkListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveChangeWork(approveChangeWorkListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 申请归还
        if (url.equals("/m/oa/assetsReturn/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveFixListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveFix(approveFixListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 合同
        if (url.equals("/m/oa/saleDealReport/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveDealReportListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveDealReport(approveDealReportListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 报销
        if (url.equals("/m/oa/oaReimburse/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveReimburseListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveReimburse(approveReimburseListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 开票
        if (url.equals("/m/oa/saleTicketApply/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveSaleTicketListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveSaleTicket(approveSaleTicketListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 放款
        if (url.equals("/m/om/distributorBills/distriBillsApp/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveDistributorBillsListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // The total here comes from the top-level paginated object. The renderer takes its
            // load-more flag from data.paginated whenever data is a JSON object. The iscash value
            // from the arguments is passed along too.
            ApprovedistributorBills(approveDistributorBillsListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true, iscash);
        }
        // 提成变更、强制结佣
        if (url.equals("/m/om/saleCommission/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveSaleCommissionListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveSaleCommission(approveSaleCommissionListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true);
        }
        // 二手房业务流
        if (url.equals("/m/act/task/getHistory")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveShBusinessListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // This branch also forwards the host's pageType, which the renderer uses for the
            // amount label and the detail screen title.
            ApproveBusiness(approveShBusinessListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, true, approveShBusinessListActivity.pageType);
        }
        // 借款
        if (url.equals("/m/oa/borrowMoney/approval/historyList")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveBorrowMoneyListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // The borrow branch is the last URL check. A reply that matches none of the URLs
            // updates nothing here beyond the super call.
            ApproveBorrow(approveBorrowMoneyListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 1, true);
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveBorrow(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                              PaginatedBean paginatedBean, int isView, final boolean history) {
        // Shared renderer steps: stop the refresh animation, turn load-more on only when
        // paginated.isMore is not 0, read rows from data.list, reset both lists on page 1, append
        // the parsed beans, then create or notify the adapter. Any exception inside this try ends
        // the method without further updates.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // isMore is read again from the raw JSON, not from the paginatedBean argument. A value
            // of 0 means the last page has arrived, so pull-up is switched off.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // optJSONArray returns null when list is missing, and the length check below allows
            // for that. A missing data object makes optJSONObject return null, so the chained call
            // throws into the catch.
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 means a refresh or the first load, so earlier rows are removed from both the
            // bean list and the list view's own list.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is turned into an ApproveBean by ApproveBean.fromJSON,
                    // with null as the second argument.
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            // Copies the accumulated bean list into the list view's list field, then calls
            // addlisthead on the view.
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // The adapter is built once over approveBeanList. The anonymous convert below sets the
            // text and click target of every row for the rest of the fragment's life.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        // Pending-mode labels are set first. The history block below overwrites
                        // tv2, tv3, approveDay and approveTime.
                        holder.setText(R.id.tv2, "借款金额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        // Uses the fixed title 借款申请 when the bean has no sale unit name.
                        if (TextUtils.isEmpty(approveBean.saleUnitName)) {
                            holder.setText(R.id.name, "借款申请");
                        } else {
                            holder.setText(R.id.name, approveBean.saleUnitName);
                        }
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalAmount)) + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // In history mode, the task name and show views become visible and the two
                        // fields switch to apply time and approval time. taskName shows the
                        // outcome: 已同意 when otherParameter equals that text, 已驳回 for any other
                        // non-empty value, and blank when it is empty.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    // ARGB color ints passed straight to setTextColor, one for
                                    // agreed rows and the other for rejected rows.
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A row click opens the borrow detail screen with the bean's ids. It is
                        // started from the host activity, so the result for request code 100 goes
                        // to that activity's onActivityResult, not to this fragment.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveBorrowMoneyDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("taskId", approveBean.taskId);
                                // history tells the detail screen it was opened from this finished
                                // list. The comment is added only in that case.
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                intent.putExtra("procInsId", approveBean.procInsId);
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                // The first render attaches the adapter. Later renders only notify it, because it
                // already wraps the same list object that was just changed.
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveBusiness(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                PaginatedBean paginatedBean, int isView, final boolean history, final String pageType) {
        // Follows the same renderer steps as the borrow method. The difference is that the rows
        // come from a top-level data array instead of data.list.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // For this endpoint, data is itself the array. If it is missing or not an array, the
            // result is null and no rows are added, while page-1 clearing still happens.
            JSONArray jsonArray = jo.optJSONArray("data");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        if (history) {
                            // The title line uses sourceName only in history mode. Outside it, the
                            // title keeps whatever the layout or an earlier bind left there,
                            // unless the pageType fallback below sets it.
                            holder.setText(R.id.name, approveBean.sourceName);
                        }

                        // 显示待办时隐藏的审批点showaction
                        holder.setVisibility(R.id.showaction, View.VISIBLE);
                        // The amount comes from moeny; handleEmptyData replaces it with '0' when
                        // empty, TvUtils.numberStrHandle then processes it with true, and 元 is
                        // appended.
                        holder.setText(R.id.approveDay, TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(approveBean.moeny, "0"), true).concat("元"));
                        // pageType chooses the amount label: '1' and '5' give 付款金额, '2' and '3'
                        // give 放款金额, '4' gives 退款金额. Any other value turns the row into a generic
                        // second-hand flow item that shows the house name instead of an amount.
                        // pageType must be non-null here, or equals throws.
                        if (pageType.equals("1")) {
                            holder.setText(R.id.tv2, "付款金额:");
                        } else if (pageType.equals("2")) {
                            holder.setText(R.id.tv2, "放款金额:");
                        } else if (pageType.equals("3")) {
                            holder.setText(R.id.tv2, "放款金额:");
                        } else if (pageType.equals("4")) {
                            holder.setText(R.id.tv2, "退款金额:");
                        } else if (pageType.equals("5")) {
                            holder.setText(R.id.tv2, "付款金额:");
                        } else {
                            holder.setText(R.id.name, "二手业务流程");
                            holder.setText(R.id.tv2, "房源名称:");
                            holder.setText(R.id.approveDay, approveBean.sourceName);
                        }

                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // History mode then overrides tv2, tv3 and both value fields with create
                        // and update dates. Because this fragment always passes true, those dates
                        // replace the pageType labels above. The approval time here comes from
                        // updateDate, not endDate.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");

                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.updateDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Detail title by pageType: '1' to '5' each map to one fixed
                                // title, and any other value leaves the title empty.
                                String title = "";
                                if (pageType.equals("1")) {
                                    title = "意向收款审批详情";
                                }
                                if (pageType.equals("2")) {
                                    title = "定金放款审批详情";
                                }
                                if (pageType.equals("3")) {
                                    title = "意向退款审批详情";
                                }
                                if (pageType.equals("4")) {
                                    title = "定金退款审批详情";
                                }
                                if (pageType.equals("5")) {
                                    title = "佣金收款审批详情";
                                }

                                // Opens the shared process detail through UIHelper instead of an
                                // Intent, so no request code is used. hasShowAction is the inverse
                                // of history, so rows from this fragment pass false. The process
                                // instance id is taken from processInstanceId rather than
                                // procInsId.
                                UIHelper.showShProcessApprovalDetail(activity, new ViewShProcessApprovalDetailBundleBean()
                                        .setHasShowAction(!history)
                                        .setActTaskId(approveBean.taskId)
                                        .setVarStatus(approveBean.varStatus)
                                        .setActProcInsId(approveBean.processInstanceId)
                                        .setTaskName(approveBean.taskName)
                                        .setTitle(title)
                                        .setFromTag(""));
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveSaleCommission(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                      PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders commission change rows. It uses the same load, clear-on-page-1, append and
        // create-or-notify steps as the other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "变更金额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.fullName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Shows changeMoney through the shared amount formatter, then 元, then
                        // basicPoint and a percent sign in brackets. For example, a basicPoint of
                        // 5 ends the text with '(5%)'.
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.changeMoney)) + "元" + " (" + approveBean.basicPoint + "%)");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // Type '3' replaces the amount with the fixed text 强制结佣 and relabels tv2.
                        // The bean's type must be non-null for this equals call.
                        if (approveBean.type.equals("3")) {
                            holder.setText(R.id.tv2, "变更类型:");
                            holder.setText(R.id.approveDay, "强制结佣");
                        }
                        // The history overrides follow the same rules as in the other renderers,
                        // using createDate and endDate.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");

                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A click opens the commission detail with request code 10011. Besides the
                        // usual ids, it sends assetsId, type and the applicant's name as userName.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApprovesaleCommissionDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                intent.putExtra("userName", approveBean.startUserName);

                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveSaleTicket(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                  PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders invoice application rows. The rows come from data.list and are appended after
        // page 1, as in the other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "开票总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.saleUnitName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);

                        // In pending mode the apply time is procInsStartTime, where most other
                        // renderers use createDate.
                        holder.setText(R.id.approveTime, approveBean.procInsStartTime);
                        // Here the amount is set only outside history mode, in the else branch
                        // below. Because OnMessageResponse always passes true, rows from this
                        // fragment show createDate in that field instead.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        } else {
                            holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalMoney)) + "元");

                        }
                        // A click opens the invoice detail with request code 10011, sending id,
                        // process and task ids, assetsId and type.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveSaleTicketDetialActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveReimburse(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                 PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders reimbursement rows, using the same page handling and shared adapter creation as
        // the other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "报销总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "报销申请");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // totalAmount is shown as received, followed by 元, without the amount
                        // formatter that the borrow renderer applies.
                        holder.setText(R.id.approveDay, approveBean.totalAmount + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A click opens the reimbursement detail with request code 10011. The
                        // result returns to the host activity.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveReimburseDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveDealReport(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                  PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders deal report rows. The activity and list parameters are not declared final, yet
        // the inner classes can still use them because they are never reassigned.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "合同总价:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.fullName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // The contract total comes from totalPrice through the shared amount
                        // formatter. The pending-mode apply time here is submitDate.
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalPrice)) + "元");
                        holder.setText(R.id.approveTime, approveBean.submitDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A click opens the deal report detail with request code 10011 and the
                        // same extras as the reimbursement rows.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveDealReportDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveFix(Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                           PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders asset return rows, with the same pagination handling and adapter reuse as the
        // other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "资产名称:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // The second field shows assetsName instead of an amount, and the title
                        // comes from proceDefName.
                        holder.setText(R.id.approveDay, approveBean.assetsName);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A click opens the asset return detail with request code 10011. assetsId
                        // is among the extras.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveFixDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveChangeWork(Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                  PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders shift change rows, with the same pagination handling and adapter reuse as the
        // other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "调班天数:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // listCount followed by 天 gives the number of changed days. For example, 2
                        // is shown as '2天'.
                        holder.setText(R.id.approveDay, approveBean.listCount + "天");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // The extras for this detail leave out the assetsId, type and
                                // unconditional taskName that the contract-style renderers send.
                                // taskName is added only in history mode.
                                Intent intent = new Intent(activity, ApproveChangeWorkDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveSingnError(Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                  PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders attendance complaint rows, with the same pagination handling and adapter reuse
        // as the other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "异常时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        // The title comes from applyTypesLabel, and the second field shows the
                        // attendance value.
                        holder.setText(R.id.name, approveBean.applyTypesLabel);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, approveBean.attendance);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(activity, ApproveSignErrorDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                // This screen is also sent detailtype 'stamap', together with the
                                // process and task ids.
                                intent.putExtra("detailtype", "stamap");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);

                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveStamap(Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                              PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders stamp request rows, with the same pagination handling and adapter reuse as the
        // other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "用印时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        // The title is the stamp type label followed by 用印申请.
                        holder.setText(R.id.name, approveBean.stampTypeLabel + "用印申请");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Keeps only the text before the first space of stampTime, so a date
                        // followed by a time shows just the date. A value with no space is shown
                        // whole.
                        holder.setText(R.id.approveDay, approveBean.stampTime.split(" ")[0]);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Stamp rows open ApproveClericalDetail with detailtype 'stamap'
                                // and request code 100. The desert renderer opens the same screen
                                // with 'desert'.
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "stamap");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     * @param iscash          未使用
     */
    public void ApprovedistributorBills(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList,
                                        CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                                        PaginatedBean paginatedBean, int isView, final boolean history, String iscash) {
        // Renders distributor payout rows. It accepts two reply shapes, and iscash is received but
        // not read inside this method.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // When data is a JSON object, pagination is read from data.paginated. Otherwise it is
            // read from the top-level paginated object.
            PaginatedBean obj = jo.optJSONObject("data") == null ? PaginatedBean.fromJson(jo.optJSONObject("paginated")) : PaginatedBean.fromJson(jo.optJSONObject("data").optJSONObject("paginated"));

            if (obj.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // Rows likewise come from data.list when data is an object, or from data itself when
            // data is an array.
            JSONArray jsonArray = jo.optJSONObject("data") == null ? jo.optJSONArray("data") : jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "放款总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.distributorName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // putOutMoney is formatted and followed by 元. In history mode this
                        // renderer shows applyDate, where the others show createDate.
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.putOutMoney)) + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.applyDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Statuses 'oa_cashier_approver' and 'partial_loan' open the cash
                                // payout detail, and every other status opens the regular
                                // distributor detail. Both paths send the same extras, including
                                // status, and use request code 10011. status must be non-null for
                                // the equals call.
                                if (approveBean.status.equals("oa_cashier_approver") || approveBean.status.equals("partial_loan")) {

                                    Intent intent = new Intent(activity, ApproveCashDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);

                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    intent.putExtra("status", approveBean.status);

                                    activity.startActivityForResult(intent, 10011);
                                } else {
                                    Intent intent = new Intent(activity, ApproveDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("status", approveBean.status);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    activity.startActivityForResult(intent, 10011);
                                }

                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否为历史
     */
    public void ApproveDesert(Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo,
                              PaginatedBean paginatedBean, int isView, final boolean history) {
        // Renders resignation rows, with the same pagination handling and adapter reuse as the
        // other renderers.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);

                        holder.setText(R.id.tv2, "离职时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "离职申请:");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // The second field shows planDate, and the title is the fixed text 离职申请:.
                        holder.setText(R.id.approveDay, approveBean.planDate);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // detailtype 'desert' tells apart these rows from the stamp rows
                                // that open the same detail screen. The result for request code
                                // 100 goes to the host activity.
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("history", history);
                                intent.putExtra("detailtype", "desert");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 列表的适配器
     *
     * @param jo              返回的json
     * @param approveBeanList 数据集
     * @param commonAdapter   未使用
     * @param XListView       自定义的listview
     * @param pageNo          页数
     * @param paginatedBean   页数对象
     * @param history         是否是历史
     */
    public void ApproveTimeOff(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, final int pageNo,
                               PaginatedBean paginatedBean, final int isView, final boolean history) {
        // Renders leave rows. Unlike the other renderers, it declares pageNo and isView final,
        // because isView is read later inside the click handler.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {

                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        // In pending mode, leave rows keep the layout's own tv2 and tv3 labels and
                        // show the leave type label, the start time and the number of leave days.
                        holder.setText(R.id.name, approveBean.leaveTypeDictLabel);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveTime, approveBean.startTime);
                        holder.setText(R.id.approveDay, approveBean.leaveDays);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveTimeOffDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                // isView is sent to the leave detail screen. The leave branch of
                                // OnMessageResponse passes 1.
                                intent.putExtra("isView", isView);
                                intent.putExtra("history", history);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

}
