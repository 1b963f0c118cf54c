/*
 * Shows a filterable, pull-to-refresh list of sale deal reports and lets the user act on single
 * entries. The "type" intent extra decides which filter fields are visible, which row wrapper the
 * adapter uses and which list request is sent. Filter state lives in one RequestOhDealReportBean:
 * the dropdown tabs, the right-hand drawer form and several EventBus handlers write into it, set
 * its page back to "1" and ask BusinessDao for the list again. Responses come back through
 * onApiSuccess and onApiFailure and are routed by URL path. Row actions arrive as
 * OhDealReportActionEvent, pass through a confirm dialog or the reason panel, and each successful
 * change reloads page one.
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
import android.widget.EditText;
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestChangeDealReportStatusBean;
import com.cyleto.erp.bean.RequestOhDealReportBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.OhAddDealReportEvent;
import com.cyleto.erp.event.OhDealReportActionEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.event.SubmitReturnReasonEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.SubmitReturnReasonHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.OhDealReportActionType;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.inter.ViewDealType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhDeptDealReportWrapper;
import com.cyleto.erp.wrapper.OhMyCommissionWrapper;
import com.cyleto.erp.wrapper.OhMyDealReportWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 成交报备
 */
@Deprecated
public class OhDealReportListActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.etDistributorName)
    EditText etDistributorName;
    @BindView(R.id.tvDeptUserName)
    TextView tvDeptUserName;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.flSelectContent)
    FrameLayout flSelectContent;
    @BindView(R.id.flSubmitReturnReason)
    FrameLayout flSubmitReturnReason;

    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.llDeptUserName)
    LinearLayout llDeptUserName;

    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;

    @BindView(R.id.llSubmitDate)
    LinearLayout llSubmitDate;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    private ConditionFilterHolder filterHolder;
    private SubmitReturnReasonHolder submitHolder;

    /**
     * Users last returned by the department-user picker; replaced on each matching
     * NewSelectDepartmentUserEvent and emptied by rest().
     */
    private ArrayList<SelectUserBean> nodes = new ArrayList<>();

    /**
     * Value of the "type" intent extra, compared with ViewDealType constants to choose field
     * visibility, the row wrapper and which list request goes out.
     */
    private String viewType;
    private BusinessDao dao;
    /**
     * Shared query for every list request. Its page number also tells onApiSuccess whether to
     * replace the rows (page "1") or append them.
     */
    private RequestOhDealReportBean requestBean;
    /**
     * Label lists for the three dictionary tabs. Each list is rebuilt with allLabel in front of
     * the dictionary entries.
     */
    private ArrayList<Label> statusLabels = new ArrayList<>();
    private ArrayList<Label> dealOrderLabels = new ArrayList<>();
    private ArrayList<Label> typeLabels = new ArrayList<>();
    /**
     * The "全部" choice with an empty value, so choosing it sends "" for that filter, the same as
     * having no selection.
     */
    private Label allLabel;

    private String title;
    /**
     * Null until an officeList response sets it; passed as it stands to the project picker.
     */
    private Boolean hasUnitDataScope;
    /**
     * Latest list response, kept even when null. It supplies paging for onLoadMore and the
     * statistics for the "总计" dialog.
     */
    private OhDealReportListBean reportListBean;
    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Current user's id, read from preferences the first time the user picker opens and reused
     * afterwards.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe handlers below receive picker and row-action events;
        // onDestroy unregisters to match.
        EventBusUtil.register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Back closes the open drawer first, and otherwise the visible reason panel, one per press.
     * Returning without calling super keeps the activity from being finished in those cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(drawer.isDrawerOpen(Gravity.RIGHT)){
                drawer.closeDrawer(Gravity.RIGHT);
                return false;
            }
            if (submitHolder.getRoot().getVisibility() == View.VISIBLE) {
                submitHolder.hide();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        viewType = getIntentStr("type");
        title = getIntentStr("title");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        statusLabels = new ArrayList<>();
        dealOrderLabels = new ArrayList<>();
        typeLabels = new ArrayList<>();

        allLabel = new Label();
        allLabel.label = "全部";
        allLabel.value = "";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_report_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
            if (llDistributorName.getVisibility() == View.VISIBLE) {
                llDistributorName.setVisibility(View.GONE);
            }
            if (llDeptUserName.getVisibility() == View.GONE) {
                llDeptUserName.setVisibility(View.VISIBLE);
            }
        } else {
            if (llDistributorName.getVisibility() == View.GONE) {
                llDistributorName.setVisibility(View.VISIBLE);
            }
            if (llDeptUserName.getVisibility() == View.VISIBLE) {
                llDeptUserName.setVisibility(View.GONE);
            }
        }

        setStatusBar(R.color.blue);
        titleView.setTitle(TextUtils.isEmpty(title)?"成交":title, Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "总计")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows "-" for both totals when there is no response, no data
                        // or no statistics. Otherwise it shows area and total price formatted by
                        // TvUtils.numberStrHandle. It also hides the filter dropdown.
                        boolean isEmptyData = (reportListBean == null || reportListBean.getData() == null || reportListBean.getData().getStatistics() == null);

                        MsgDialog.getInstance(_activity)
                                .putTitles("面积：", "合同总价：")
                                .putValue((isEmptyData)?"-":TvUtils.numberStrHandle(reportListBean.getData().getStatistics().getArea(), true),
                                        (isEmptyData)?"-":TvUtils.numberStrHandle(reportListBean.getData().getStatistics().getTotalPrice(), true))
                                .show();
                        filterHolder.hide();
                    }
                }).setBgRes(R.mipmap.tab_lan);

        // Dictionary value "5" is handed to the filter holder for the "om_sale_reportType" tab
        // through putFilterOriginalLabelValuesData.
        ArrayList<String> reportTypeHideDictValues = new ArrayList<>();
        reportTypeHideDictValues.add("5");

        //标题视图
        filterHolder = new ConditionFilterHolder(_activity, flSelectContent);
        // Each of the first three tab titles is paired with a dictionary type. Those titles and
        // types are the keys used later by getCacheOrRequest, onApiSuccess, commit and onFilter.
        // "筛选" has no dictionary, and onFilter opens the drawer for it.
        filterHolder
                .addTitles("状态", "om_sale_report_status")
                .addTitles("成交单", "yes_no")
                .addTitles("类型", "om_sale_reportType")
                .addTitles("筛选", "")
                .putFilterOriginalLabelValuesData("om_sale_reportType", reportTypeHideDictValues)
                .createTitle();
        filterHolder.setFilterListener(this);

        //退回理由
        submitHolder = new SubmitReturnReasonHolder(_activity, flSubmitReturnReason);
        // The tag is this class's simple name, the same name passed to
        // SubmitReturnReasonEvent.send in this class.
        submitHolder.setTag(getClass().getSimpleName());
        submitHolder.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel title chooses the request. "退回理由" is set after the pending-ticket
                // check and sends ajaxChange with the current action and the typed reason. Any
                // other title, such as "驳回理由" from refuseAction, sends changeStatus to refuse with
                // the reason as the refuse note. The item is read from the OhDealReportActionEvent
                // singleton.
                if ("退回理由".equals(submitHolder.getTitle())) {
                    dao.saleDealReportAjaxChange(OhDealReportActionEvent.getInstance().getItem().getId(),
                            OhDealReportActionEvent.getInstance().getAction(), submitHolder.getReason());
                } else {
                    RequestChangeDealReportStatusBean requestBean = new RequestChangeDealReportStatusBean();
                    requestBean.setId(OhDealReportActionEvent.getInstance().getItem().getId());
                    requestBean.setStatus(OhSaleDealReportStatus.refuse);
                    requestBean.setRefuseNote(submitHolder.getReason());
                    dao.saleDealReportChangeStatus(requestBean);
                }
            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
            }
            @Override
            public void onDrawerOpened(View view) {
                // While the drawer is open the status bar uses colorPrimary, and on close it goes
                // back to blue. Both steps run only when SDK_INT is above 21.
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.colorPrimary));
                }
            }
            @Override
            public void onDrawerClosed(View view) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int state) {

            }
        });

        // Links each start/end pair to its date-range label; commit later checks the same pairs
        // with checkTimeAndTip.
        UIUtils.addTextListener(tvStartTime, tvEndTime, "成交日期");
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "创建日期");
        UIUtils.addTextListener(tvSubmitStartTime, tvSubmitEndTime, "提交日期");

        //展示列表
        if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
            adapter = new SimpleBaseRecyclerAdapter( _activity, null, OhDeptDealReportWrapper.class);
        } else if (ViewDealType.oh_my_commission.equals(viewType)) {
            adapter = new SimpleBaseRecyclerAdapter( _activity, null, OhMyCommissionWrapper.class);
        } else {
            adapter = new SimpleBaseRecyclerAdapter( _activity, null, OhMyDealReportWrapper.class);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched by onApiSuccess from the response's hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page "1", so a successful response replaces
                // the rows instead of appending.
                requestBean.setPageNo("1");
                if (ViewDealType.oh_my_commission.equals(viewType)) {
                    dao.saleDealReportMyselfFallintoList(requestBean);
                } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
                }
            }

            @Override
            public void onLoadMore() {

                // Does nothing before the first response or when hasMore is false. Otherwise the
                // next page is the response's page number plus one, for example page 2 becomes
                // "3".
                if (reportListBean == null || !reportListBean.hasMore()) {
                    return;
                }
                requestBean.setPageNo(String.valueOf(reportListBean.getPaginated().getPageNumber() + 1));
                if (ViewDealType.oh_my_commission.equals(viewType)) {
                    dao.saleDealReportMyselfFallintoList(requestBean);
                } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
                }
            }
        });

        // The three tabs get labels from cache or network; network results fill them later in
        // onApiSuccess.
        getCacheOrRequest("状态", "om_sale_report_status", statusLabels);
        getCacheOrRequest("成交单", "yes_no", dealOrderLabels);
        getCacheOrRequest("类型", "om_sale_reportType", typeLabels);

        // The query is created only here, after the dictionary requests; the first list request
        // follows at once.
        requestBean = RequestOhDealReportBean.create();
        if (ViewDealType.oh_my_commission.equals(viewType)) {
            dao.saleDealReportMyselfFallintoList(requestBean);
        } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
        }
    }

    /**
     * Reads the dictionary JSON stored under dictType, if its stored time limit has not passed. An
     * empty value, unparsable JSON or an empty data list falls back to dao.getDictList, whose
     * reply onApiSuccess stores and applies. Otherwise the given list becomes allLabel plus the
     * cached entries, the tab named dictDesc is set to allLabel and the holder gets the list.
     * filterHolder must already exist.
     */
    private void getCacheOrRequest(String dictDesc, String dictType, ArrayList<Label> type) {
        String spValue = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);
        if (TextUtils.isEmpty(spValue)) {
            dao.getDictList(dictType);
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(spValue, DictTypeBean.class);
            if ( dictTypeBean != null
                    && dictTypeBean.getData() != null
                    && dictTypeBean.getData().size() > 0) {

                type.clear();
                type.add(allLabel);
                type.addAll(dictTypeBean.getData());
                filterHolder.setSelectLabel(dictDesc, allLabel);
                filterHolder.putFilterData(dictType, type);
            } else {
                dao.getDictList(dictType);
            }
        }
    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // reset() stops any running refresh or load-more indicator. Rows are cleared only when a
        // page-1 list request fails, so a failed later page keeps the rows already loaded.
        recyclerView.reset();
        if ("1".equals(requestBean.getPageNo())) {
            if ("/m/oa/saleDealReport/myselfFallintoList".equals(url)
                        || "/m/oa/saleDealReport/list".equals(url)
                        || "/m/oa/saleDealReport/officeList".equals(url)
                ) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Dictionary reply: it is cached under the type of its first entry, then routed to the tab
        // of that type.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if ( bean != null
                    && bean.getData() != null
                    && bean.getData().size() > 0) {
                // The whole response text is cached, which is the same form getCacheOrRequest
                // parses back.
                String type = bean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), type, data);
                if ("om_sale_report_status".equals(type)) {
                    statusLabels.clear();
                    statusLabels.add(allLabel);
                    statusLabels.addAll(bean.getData());
                    filterHolder.setSelectLabel("状态", allLabel);
                    filterHolder.putFilterData(("om_sale_report_status"), statusLabels);
                }
                else if ("yes_no".equals(type)) {
                    dealOrderLabels.clear();
                    dealOrderLabels.add(allLabel);
                    dealOrderLabels.addAll(bean.getData());
                    filterHolder.setSelectLabel("成交单", allLabel);
                    filterHolder.putFilterData("yes_no", dealOrderLabels);
                }
                else if ("om_sale_reportType".equals(type)) {
                    typeLabels.clear();
                    typeLabels.add(allLabel);
                    typeLabels.addAll(bean.getData());
                    filterHolder.setSelectLabel("类型", allLabel);
                    filterHolder.putFilterData("om_sale_reportType", typeLabels);
                }
            }
        }
        else if ("/m/oa/saleDealReport/myselfFallintoList".equals(url)
                    || "/m/oa/saleDealReport/list".equals(url)
                    || "/m/oa/saleDealReport/officeList".equals(url)
                ) {
            // The local variable shadows the field. It is copied to the field even when null, so
            // the totals dialog and onLoadMore always see the latest response.
            OhDealReportListBean reportListBean = GsonUtil.toBean(data, OhDealReportListBean.class);
            recyclerView.reset();
            // The count is hidden first and shown again only when totalRow is non-zero; for
            // example totalRow 25 shows "共有25个数据".
            tvNum.setVisibility(View.GONE);

            this.reportListBean = reportListBean;
            if (reportListBean != null && reportListBean.getData() != null) {
                if ("/m/oa/saleDealReport/officeList".equals(url)) {
                    // Only officeList replies update the project picker's data scope; other list
                    // replies leave it as it is.
                    hasUnitDataScope = reportListBean.getData().isHasUnitDataScope();
                }

                if (reportListBean.getPaginated() != null && reportListBean.getPaginated().getTotalRow() != 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("共有".concat(String.valueOf(reportListBean.getPaginated().getTotalRow())).concat("个数据"));
                }

                recyclerView.setLoadingMoreEnable(reportListBean.hasMore());
                // Page "1" replaces the rows and scrolls to the top; any other page appends its
                // rows.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(reportListBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(reportListBean.getData().getList());
                }
            } else {
                // A null response, or one with null data, clears the rows only on page "1" and
                // always turns load-more off.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
        else if ("/m/oa/saleDealReport/changeStatus".equals(url)
                    || "/m/oa/saleDealReport/delete".equals(url)
                    || "/m/oa/saleDealReport/ajaxChange".equals(url)
                    || "/m/om/saleDeal/merge".equals(url)
                ) {
            // Any successful status change, delete, return change or merge hides the reason panel,
            // shows a toast and reloads page one with the current filters.
            submitHolder.hide();
            ToastUtil.showToast("操作成功");
            requestBean.setPageNo("1");
            if (ViewDealType.oh_my_commission.equals(viewType)) {
                dao.saleDealReportMyselfFallintoList(requestBean);
            } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
            }
        }
        else if ("/m/oa/saleTicketApply/isHasPendingTicket".equals(url)) {
            // Reply to the returnAction check. Only a data value of "true" stops with a toast.
            // Anything else, including an unparsable reply, opens the reason panel titled "退回理由",
            // and that panel's submit listener then sends ajaxChange.
            StringDataBean hasBean = GsonUtil.toBean(data, StringDataBean.class);
            if (hasBean != null && "true".equals(hasBean.getData())) {//存在未处理单据
                ToastUtil.showToast("存在未处理的单据");
            } else {//弹出退回理由
                SubmitReturnReasonEvent.getInstance().send(getClass().getSimpleName(), "退回理由");
            }
        }
    }

    public OhDealReportListBean getReportListBean() {
        return reportListBean;
    }

    @OnClick({R.id.tvDeptUserName, R.id.tvProjectName, R.id.tvCreateStartTime, R.id.tvCommit, R.id.tvRest
            , R.id.tvStartTime, R.id.tvEndTime, R.id.tvCreateEndTime, R.id.tvSubmitEndTime, R.id.tvSubmitStartTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvCommit:
                commit();
                // The drawer closes after commit even when a date range fails its check and no
                // request is sent.
                drawer.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tvCreateStartTime://开始时间
            case R.id.tvCreateEndTime://结束时间
            case R.id.tvStartTime://开始时间
            case R.id.tvEndTime://结束时间
            case R.id.tvSubmitEndTime://提交日期-结束时间
            case R.id.tvSubmitStartTime://提交日期-开始时间
                // The picker writes the chosen date into the TextView that was tapped.
                Utils.showDatePicker(_activity, (TextView) view);
                break;
            case R.id.tvDeptUserName:
                // Read once from the user preferences under "user_id", defaulting to "", and
                // passed to the picker as the preselected person.
                if (TextUtils.isEmpty(userId)) {
                    userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                }
                // The tag is tvDeptUserName's id, which the NewSelectDepartmentUserEvent handler
                // matches. The picker is single-select, allows choosing departments and covers the
                // two listed office types.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(tvDeptUserName.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH+ ","+ OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                        .setIsAll("true")
                        .setHasMultiSelect(false)//是否多选
                        .setHasSelectDept(true)//选部门
                        .setPerson(userId)//选中的人
                );
                break;
            case R.id.tvProjectName:
                // The tag is this class's simple name, which the SelectProjectEvent handler
                // matches. The current project id comes from tvProjectName's tag. The data scope
                // may still be null.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName())
                        .setCheckId((String)tvProjectName.getTag())
                        .setHasUnitDataScope(hasUnitDataScope)
                );
                break;
        }
    }

    /**
     * Copies the three tab selections into the query, writing "" when a tab has no selection. Each
     * visible date range must then pass checkTimeAndTip; hidden ranges skip the check. Only when
     * all checks pass are the dates, text fields and project copied in and the list requested. If
     * a check fails, the tab values and page "1" are already written but no request is sent.
     */
    private void commit() {

        requestBean.setPageNo("1");
        Label selectLabel = filterHolder.getSelectLabel("状态");
        if (selectLabel != null) {
            requestBean.setStatus(selectLabel.value);
        } else {
            requestBean.setStatus("");
        }

        selectLabel = filterHolder.getSelectLabel("成交单");
        if (selectLabel != null) {
            requestBean.setIsDealBill(selectLabel.value);
        } else {
            requestBean.setIsDealBill("");
        }

        selectLabel = filterHolder.getSelectLabel("类型");
        if (selectLabel != null) {
            requestBean.setType(selectLabel.value);
        } else {
            requestBean.setType("");
        }

        if (llDealDate.getVisibility() != View.VISIBLE || UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "成交日期")) {
            if (llCreateDate.getVisibility() != View.VISIBLE || UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建日期")) {
                if (llSubmitDate.getVisibility() != View.VISIBLE || UIUtils.checkTimeAndTip(tvSubmitStartTime, tvSubmitEndTime, "提交日期")) {

                    //成交日期
                    String startTime = tvStartTime.getText().toString().trim();
                    String endTime = tvEndTime.getText().toString().trim();
                    requestBean.setBeginDate(startTime);
                    requestBean.setEndDate(endTime);

                    //创建日期
                    startTime = tvCreateStartTime.getText().toString().trim();
                    endTime = tvCreateEndTime.getText().toString().trim();
                    requestBean.setCreateBeginDate(startTime);
                    requestBean.setCreateEndDate(endTime);

                    //提交日期
                    startTime = tvSubmitStartTime.getText().toString().trim();
                    endTime = tvSubmitEndTime.getText().toString().trim();
                    requestBean.setSubmitBeginDate(startTime);
                    requestBean.setSubmitEndDate(endTime);

                    //客户姓名,项目名称,楼栋房号,渠道商
                    String customerName = etCustomerName.getText().toString().trim();
                    requestBean.setCustomerName(customerName);
                    // A non-empty project name sends the id stored in tvProjectName's tag by the
                    // SelectProjectEvent handler. An empty name clears both name and id.
                    if (ViewDealType.oh_my_commission.equals(viewType)) {
                        String projectName = tvProjectName.getText().toString().trim();
                        if (!TextUtils.isEmpty(projectName)) {
                            requestBean.getUnit().setName(projectName);
                            requestBean.getUnit().setId((String)tvProjectName.getTag());
                        } else {
                            requestBean.getUnit().setName("");
                            requestBean.getUnit().setId("");
                        }
                    } else {
                        String projectName = tvProjectName.getText().toString().trim();
                        if (!TextUtils.isEmpty(projectName)) {
                            requestBean.getUnit().setName(projectName);
                            requestBean.getUnit().setId((String)tvProjectName.getTag());
                        } else {
                            requestBean.getUnit().setName("");
                            requestBean.getUnit().setId("");
                        }
                    }

                    // House number and distributor name are copied whether or not their rows are
                    // visible.
                    String houseNum = etHouseNum.getText().toString().trim();
                    requestBean.setHouseNo(houseNum);
                    String distributorName = etDistributorName.getText().toString().trim();
                    requestBean.setDistributorName(distributorName);
                    String names = tvDeptUserName.getText().toString().trim();

                    if (ViewDealType.oh_my_commission.equals(viewType)) {
                        dao.saleDealReportMyselfFallintoList(requestBean);
                    } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
                    }
                }
            }
        }

    }

    /**
     * Clears only the fields whose rows are visible. It leaves the query and the tab selections
     * alone, so the change takes effect on the next commit. tvProjectName's tag stays set, but
     * commit ignores it once the name is empty.
     */
    private void rest() {

        if (llCustomerName.getVisibility() == View.VISIBLE) {
            etCustomerName.setText("");
        }
        if (llProjectName.getVisibility() == View.VISIBLE) {
            tvProjectName.setText("");
        }
        if (llHouseNum.getVisibility() == View.VISIBLE) {
            etHouseNum.setText("");
        }
        if (llDistributorName.getVisibility() == View.VISIBLE) {
            etDistributorName.setText("");
        }
        if (llDeptUserName.getVisibility() == View.VISIBLE) {
            tvDeptUserName.setText("");
            nodes.clear();
        }

        if (llDealDate.getVisibility() == View.VISIBLE) {
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
        if (llCreateDate.getVisibility() == View.VISIBLE) {
            tvCreateStartTime.setText("");
            tvCreateEndTime.setText("");
        }
        if (llSubmitDate.getVisibility() == View.VISIBLE) {
            tvSubmitStartTime.setText("");
            tvSubmitEndTime.setText("");
        }
    }

    @Override
    public void onFilter(String type, String dictType, Label lable) {
        if ("筛选".equals(type)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestBean.setPageNo("1");
            Label selectLabel = filterHolder.getSelectLabel(type);
            if ("状态".equals(type)) {
                if (selectLabel != null) {
                    requestBean.setStatus(selectLabel.value);
                } else {
                    requestBean.setStatus("");
                }
            }
            if ("成交单".equals(type)) {
                if (selectLabel != null) {
                    requestBean.setIsDealBill(selectLabel.value);
                } else {
                    requestBean.setIsDealBill("");
                }
            }
            if ("类型".equals(type)) {
                if (selectLabel != null) {
                    requestBean.setType(selectLabel.value);
                } else {
                    requestBean.setType("");
                }
            }

            if (ViewDealType.oh_my_commission.equals(viewType)) {
                dao.saleDealReportMyselfFallintoList(requestBean);
            } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
            }
        }

    }

    @Override
    public void onRequestData(final String dict) {
        dao.getDictList(dict);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (tvDeptUserName.getId() == ((int)event.getTag())) {
            nodes.clear();
            nodes.addAll(event.getDataBeans());
            tvDeptUserName.setText(event.getDataBeans().get(0).getUserName());
            tvDeptUserName.setTag(event.getDataBeans().get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvProjectName.setText(event.getSelectData().get(0).getRow1());
                tvProjectName.setTag(event.getSelectData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OhDealReportActionEvent event) {
        final OhDealReportListBean.ListBean item = event.getItem();
        switch (event.getAction()) {
            case OhDealReportActionType.retractAction://撤回
                ConfirmDialog.getInstance(_activity).render("是否撤回", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestChangeDealReportStatusBean requestBean = new RequestChangeDealReportStatusBean();
                        requestBean.setId(item.getId());
                        requestBean.setStatus(OhSaleDealReportStatus.edit);
                        requestBean.setIsDealBill(item.getIsDealBill());
                        dao.saleDealReportChangeStatus(requestBean);
                    }
                }).show();
                break;
            case OhDealReportActionType.submitAction://提交
                ConfirmDialog.getInstance(_activity).render("是否提交", "是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestChangeDealReportStatusBean requestBean = new RequestChangeDealReportStatusBean();
                        requestBean.setId(item.getId());
                        requestBean.setStatus(OhSaleDealReportStatus.verification);
                        requestBean.setIsDealBill(item.getIsDealBill());
                        dao.saleDealReportChangeStatus(requestBean);
                    }
                }).show();
                break;
            case OhDealReportActionType.cancelReturnAction://取消退回
                ConfirmDialog.getInstance(_activity).render("是否取消退回？","是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id and action come from the event singleton when the dialog button
                        // is tapped, not from the captured item.
                        dao.saleDealReportAjaxChange(OhDealReportActionEvent.getInstance().getItem().getId(),
                                OhDealReportActionEvent.getInstance().getAction(), "");
                    }
                }).show();
                break;
            case OhDealReportActionType.returnAction://开票申请
                // Return needs a pending-ticket check first; its reply decides in onApiSuccess
                // whether the reason panel opens.
                dao.saleTicketApplyIsHasPendingTicket(event.getItem().getId(), true);//是否存在未处理单据
                break;
            case OhDealReportActionType.refuseAction://驳回
                SubmitReturnReasonEvent.getInstance().send(getClass().getSimpleName(), "驳回理由");
                break;
            case OhDealReportActionType.approvalAction://合并
                ConfirmDialog.getInstance(_activity).render("是否审批？","是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleDealReportMerge(item.getId());
                    }
                }).show();
                break;
            case OhDealReportActionType.deleteAction://删除
                ConfirmDialog.getInstance(_activity).render("是否删除？","是", "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleDealReportDelete(item.getId());
                    }
                }).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OhAddDealReportEvent event) {
        requestBean.setPageNo("1");
        if (ViewDealType.oh_my_commission.equals(viewType)) {
            dao.saleDealReportMyselfFallintoList(requestBean);
        } else if (ViewDealType.oh_dept_deal_report.equals(viewType)) {
        }
    }

}
