/*
 * Shows a paged list of new-house deal reports awaiting merge, loaded from
 * "/m/om/saleDealReport/waitMergelist" through BusinessDao, with a header tab bar of dictionary
 * filters and a right-hand drawer of text, date and picker filters. All query state builds up in
 * one RequestOhDealReportBean. onFilter, commit, pull-to-refresh, load-more and the first
 * visibility each write into it and call requestData. onApiSuccess and onApiFailure pick responses
 * by URL and by whether the current page number is "1", to either replace or append adapter rows.
 * Project and submitter picks come back as EventBus events filtered by this class's simple name,
 * and long-pressing the count area passes the checked rows to a combined-report screen through
 * TempDataUtil.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TempDataUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ManagerOhDealReportListBean;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestOhDealReportBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewCombineDealReportBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewHouseDealReportApprovalWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房成交报备审核
 */
public class NewHouseDealReportApprovalFragment extends BaseFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvSubmitUser)
    TextView tvSubmitUser;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.etDistributorName)
    EditText etDistributorName;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Holds the total-count view and is also the long-press target that opens the combined-report
     * screen.
     */
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.llSubmitUser)
    LinearLayout llSubmitUser;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.llSubmitDate)
    LinearLayout llSubmitDate;


    /**
     * Registered with this fragment as its API callback, so every response it makes lands in
     * onApiSuccess or onApiFailure below.
     */
    private BusinessDao dao;
    /**
     * Last parsed list response, null until the first success. onFragmentVisibleChange uses it to
     * tell whether an initial load is still needed, and onLoadMore reads its hasMore.
     */
    private BaseListBean listBean;
    private ConditionFilterHolder filterHolder;  //筛选
    /**
     * Dictionary labels received in bindData, kept so they can be pushed into filterHolder once
     * onLayoutAfter creates it, whichever of the two runs first.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    private ListNumHolder numHolder;    //总数
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * One shared query object: values set by one path persist into requests started by others. For
     * example, a header-tab choice survives a later drawer commit, because commit never touches
     * followDays, type or isDealBill.
     */
    private RequestOhDealReportBean requestBean;    //请求


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps both onEventMainThread
        // handlers receiving picker results for the fragment's whole lifetime, and lets the bus
        // drop its reference afterwards.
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
        // requestData and the response handlers use dao and requestBean without null checks, so
        // both must exist before any refresh, filter or commit can run.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestOhDealReportBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_house_deal_report_approval;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        numHolder = new ListNumHolder(_activity, flNum);

        //筛选
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each title is paired with the dictionary key its options come from. The titles must
        // match the strings onFilter passes to getSelectLabel, and the last tab has an empty key
        // because onFilter uses it only to open the drawer.
        filterHolder.addTitles("逾期时间", "submit_date_days")
                .addTitles("成交类型", "om_sale_reportType")
                .addTitles("成交单", "yes_no")
                .addTitles("筛选", "")
                .createTitle();
        filterHolder.setFilterListener(this);

        UIUtils.addTextListener(tvDealStartTime, tvDealEndTime, "成交日期");
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "创建日期");
        UIUtils.addTextListener(tvSubmitStartTime, tvSubmitEndTime, "提交日期");

        // Starts with no rows and renders each item through NewHouseDealReportApprovalWrapper. The
        // cast requires the host activity to be a SubBaseActivity.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, NewHouseDealReportApprovalWrapper.class);
        // Copies the currently checked rows into a fresh ViewCombineDealReportBean and stores it
        // under that class's simple name for the next screen to read. Returning true consumes the
        // long press.
        flNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewCombineDealReportBean reportBean = ViewCombineDealReportBean.create();
                reportBean.getDatas().addAll(adapter.getCheckData());

                TempDataUtil.getInstance().saveData(ViewCombineDealReportBean.class.getSimpleName(), reportBean);

                UIHelper.showCombineDealReport(_activity);
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until onApiSuccess sees a non-empty page whose response reports more
        // data.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is derived from the page last requested, e.g. pageNo "2" leads
                    // to requestData("3").
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Applies labels that bindData delivered before the views existed; if bindData runs later
        // it applies them itself.
        if (initData != null) {
            putFilterData(initData);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The default load happens only when the fragment becomes visible with no response and no
        // rows yet, so later visibility changes do not reload or discard filters.
        if (isVisible && listBean == null && adapter.getData().size() == 0) {
            //加载默认值
            requestBean.setIsContainsChildOrg("false");
            requestData("1");
        }
    }


    /**
     * Each key matches one title registered in onLayoutAfter; a key absent from data hands null to
     * filterHolder for that tab.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> data) {
        filterHolder.putFilterData("submit_date_days", data.get("submit_date_days"));   //逾期时间
        filterHolder.putFilterData("om_sale_reportType", data.get("om_sale_reportType"));  //成交类型
        filterHolder.putFilterData("yes_no", data.get("yes_no"));  //成交单
    }


    /**
     * Every request path goes through here, so requestBean's pageNo always holds the page last
     * asked for. Both response handlers compare it with "1" to choose between replacing and
     * appending.
     */
    private void requestData(String page) {
        requestBean.setPageNo(page);
        dao.saleDealReportWaitMergelist(requestBean);
    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // UI work is skipped when the bound list view is not present.
        if (recyclerView != null) {
            recyclerView.reset();
            // Only a failed first page of this list clears the rows and the count; a failed later
            // page keeps the rows already shown, and load-more is switched off either way.
            if ("1".equals(requestBean.getPageNo())
                    && "/m/om/saleDealReport/waitMergelist".equals(url)) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            // Responses from other URLs on the same dao are ignored here.
            if ("/m/om/saleDealReport/waitMergelist".equals(url)) {
                recyclerView.reset();
                // The count holder gets the parsed bean even when it is null. The field is
                // overwritten on every response, so onLoadMore always follows the latest hasMore.
                ManagerOhDealReportListBean listBean = GsonUtil.toBean(data, ManagerOhDealReportListBean.class);
                numHolder.setSize(listBean);
                this.listBean = listBean;
                if (listBean != null && listBean.getData() != null
                        && listBean.getData().getList() != null
                        && listBean.getData().getList().size() != 0) {
                    // A non-empty page enables load-more according to hasMore. Page "1" replaces
                    // the rows and scrolls to the top; any later page is appended.
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(listBean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(listBean.getData().getList());
                    }
                } else {
                    // On an empty or unparseable response, page "1" clears the rows and the count.
                    // A later page leaves existing rows: if page 3 comes back empty, pages 1–2
                    // stay and load-more turns off.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tvProjectName, R.id.tvSubmitUser, R.id.tvDealStartTime, R.id.tvDealEndTime, R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvSubmitStartTime, R.id.tvSubmitEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvProjectName:
                // The current project id in the tag is passed as checkId, and the tag set to this
                // class's name lets the SelectProjectEvent handler accept only its own reply.
                UIHelper.showSelectProject(_activity,
                        new SelectProjectBundleData()
                                .setTagFrom(this.getClass().getSimpleName())
                                .setCheckId((String) tvProjectName.getTag())
                                .setHasUnitDataScope(null));
                break;
            case R.id.tvSubmitUser:
                // The reply arrives as a NewSelectDepartmentUserEvent tagged with this class's
                // simple name.
                UIHelper.showSearchDeptUser(_activity,
                        new SearchDepartmentUserBean<>().setTag(this.getClass().getSimpleName()).setType(OfficeDataType.user).setIsAll("true").setIsShowStaff("true"));
                break;
            case R.id.tvDealStartTime:
            case R.id.tvDealEndTime:
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
            case R.id.tvSubmitStartTime:
            case R.id.tvSubmitEndTime:
                // All six date fields share one picker, which writes into the TextView that was
                // tapped.
                Utils.showDatePicker(_activity, (TextView) view);
                break;
        }
    }


    private void commit() {
        // Ids come from the view tags set by the two event handlers; display names come from the
        // visible text.
        String projectNameId = (String) tvProjectName.getTag();
        String submitUserId = (String) tvSubmitUser.getTag();
        String projectName = tvProjectName.getText().toString().trim();
        String submitUser = tvSubmitUser.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String houseNum = etHouseNum.getText().toString().trim();
        String distributorName = etDistributorName.getText().toString().trim();
        String dealStartTime = tvDealStartTime.getText().toString().trim();
        String dealEndTime = tvDealEndTime.getText().toString().trim();
        String createStartTime = tvCreateStartTime.getText().toString().trim();
        String createEndTime = tvCreateEndTime.getText().toString().trim();
        String submitStartTime = tvSubmitStartTime.getText().toString().trim();
        String submitEndTime = tvSubmitEndTime.getText().toString().trim();

        //校验
        if (!UIUtils.checkTimeAndTip(tvDealStartTime, tvDealEndTime, "成交时间")) {
            return;
        }
        if (!UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建时间")) {
            return;
        }
        if (!UIUtils.checkTimeAndTip(tvSubmitStartTime, tvSubmitEndTime, "提交时间")) {
            return;
        }

        requestBean.setCustomerName(customerName);
        requestBean.setCustomerMobile(phone);
        // The decision is keyed on the visible project name, so an id left in the tag is not sent
        // once the name is empty; id and name are cleared together.
        if (TextUtils.isEmpty(projectName)) {
            requestBean.getUnit().setId(null);
            requestBean.getUnit().setName(null);
        } else {
            requestBean.getUnit().setId(projectNameId);
            requestBean.getUnit().setName(projectName);
        }
        requestBean.setHouseNo(houseNum);
        requestBean.setDistributorName(distributorName);
        // The submitter is copied as-is: after rest, or if never picked, the tag is null and the
        // name is empty.
        requestBean.getCreateBy().setId(submitUserId);
        requestBean.getCreateBy().setName(submitUser);
        requestBean.setBeginDate(dealStartTime);
        requestBean.setEndDate(dealEndTime);
        requestBean.setCreateBeginDate(createStartTime);
        requestBean.setCreateEndDate(createEndTime);
        requestBean.setSubmitBeginDate(submitStartTime);
        requestBean.setSubmitEndDate(submitEndTime);

        requestData("1");
    }


    /**
     * Clears only the drawer views and tags. requestBean keeps its old values, and nothing is
     * requested until commit reads the cleared fields.
     */
    private void rest() {
        tvProjectName.setTag(null);
        tvSubmitUser.setTag(null);
        tvProjectName.setText("");
        tvSubmitUser.setText("");
        etCustomerName.setText("");
        etPhone.setText("");
        etHouseNum.setText("");
        etDistributorName.setText("");
        tvDealStartTime.setText("");
        tvDealEndTime.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        tvSubmitStartTime.setText("");
        tvSubmitEndTime.setText("");
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The filter tab just opens the drawer with no request. Any other tab rebuilds all three
        // header values from the current selections, using an empty string where nothing is
        // selected, then reloads page 1.
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            Label label = filterHolder.getSelectLabel("逾期时间");
            if (label != null) {
                requestBean.setFollowDays(label.value);
            } else {
                requestBean.setFollowDays("");
            }

            label = filterHolder.getSelectLabel("成交类型");
            if (label != null) {
                requestBean.setType(label.value);
            } else {
                requestBean.setType("");
            }

            label = filterHolder.getSelectLabel("成交单");
            if (label != null) {
                requestBean.setIsDealBill(label.value);
            } else {
                requestBean.setIsDealBill("");
            }

            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        this.initData = data;
        if (filterHolder != null) {
            putFilterData(data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // The tag check drops replies meant for other screens. An empty selection leaves the
        // current project unchanged, and only the first entry is used, with its id kept in the tag
        // for commit and for the next picker's checkId.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                ProjectListBean.DataBean dataBean = event.getSelectData().get(0);
                tvProjectName.setText(dataBean.getRow1());
                tvProjectName.setTag(dataBean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            // Shows the first returned user's name and keeps that user's id in the tag, where
            // commit reads it as the createBy id.
            tvSubmitUser.setText(event.getDataBeans().get(0).getUserName());
            tvSubmitUser.setTag(event.getDataBeans().get(0).getUserId());
        }
    }
}
