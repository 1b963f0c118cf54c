/*
 * Shows a paged list of new-house deal reports and lets the user narrow it with three dropdown
 * filters across the top and a search form in a right-hand drawer. The fragment keeps one
 * RequestOhDealReportBean for its whole life: the dropdowns (onFilter) and the drawer form
 * (commit) each write their criteria into it and then reload from page 1, and paging reuses it, so
 * later pages keep the same criteria. BusinessDao sends the request and calls back onApiSuccess or
 * onApiFailure, which refill or extend the adapter. Dictionary labels for the dropdowns arrive
 * through bindData, and picker screens send results back as EventBus events.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ManagerOhDealReportListBean;
import com.cyleto.erp.bean.RequestOhDealReportBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.NewHouseDealReportWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房报告
 */
public class NewHouseDealReportFragment extends BaseFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llSubmitUser)
    LinearLayout llSubmitUser;
    @BindView(R.id.tvSubmitUser)
    TextView tvSubmitUser;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.etDistributorName)
    EditText etDistributorName;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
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
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Shows the total result count above the list; set from each list response and zeroed when
     * page 1 comes back empty or fails.
     */
    private ListNumHolder numHolder;
    /**
     * Last parsed list response, possibly null; onLoadMore reads hasMore from it, and
     * onFragmentVisibleChange treats null as "not loaded yet".
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    /**
     * Single query object shared by every request; created in onLayoutBefore, so it exists before
     * any click or load can use it.
     */
    private RequestOhDealReportBean requestBean;
    private ConditionFilterHolder filterHolder;
    /**
     * Dictionary labels cached from bindData so they can be applied once filterHolder exists,
     * whichever of the two comes first.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.right)
    LinearLayout right;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the picker events reach this fragment for its
        // whole lifetime.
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
        // The dao reports back to this fragment through addApiCallBack, which is how onApiSuccess
        // and onApiFailure get called.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean= RequestOhDealReportBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_house_deal_report;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        filterHolder=new ConditionFilterHolder(_activity,flHeaderSearchContent);
        // Each title is paired with the dictionary type whose labels fill it; the last title has
        // no dictionary and onFilter uses it to open the drawer instead.
        filterHolder.addTitles("逾期时间","submit_date_days")
                .addTitles("成交状态","om_sale_report_status")
                .addTitles("成交单","yes_no")
                .addTitles("筛选","")
                .createTitle();
        filterHolder.setFilterListener(this);
        // Each pair of start and end fields is linked under one label, the same label that
        // checkTimeAndTip uses in commit.
        UIUtils.addTextListener(tvDealStartTime, tvDealEndTime, "成交时间");
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "创建时间");
        UIUtils.addTextListener(tvSubmitStartTime, tvSubmitEndTime, "提交时间");
        adapter=new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,null, NewHouseDealReportWrapper.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports more pages; onApiSuccess then turns it on
        // or off with hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Asks for the page after the current one, for example pageNo "2" is parsed to
                    // 2 and "3" is requested.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies labels that bindData delivered before the views existed; if bindData comes later
        // it applies them itself.
        if(initData!=null){
            putFilterData(initData);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads page 1 the first time the fragment becomes visible; once a response is stored or
        // rows are shown it does not reload on later visits.
        if (isVisible && listBean==null&&adapter.getData().size()==0){
            requestData("1");
        }
    }

    private void putFilterData(ArrayMap<String, ArrayList<Label>> data){
        filterHolder.putFilterData("submit_date_days",data.get("submit_date_days"));
        filterHolder.putFilterData("om_sale_report_status",data.get("om_sale_report_status"));
        filterHolder.putFilterData("yes_no",data.get("yes_no"));
    }

    /**
     * Only the page number changes here; all filters already stored in requestBean are sent
     * unchanged.
     */
    private void requestData(String page) {
       requestBean.setPageNo(page);
       dao.saleDealReportSucc(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (recyclerView != null) {
            recyclerView.reset();
            // Only a failed first page of the list clears the rows and count; a failed later page
            // keeps the rows already loaded.
            if ("1".equals(requestBean.getPageNo())&&"/m/om/saleDealReport/succ".equals(url)){
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null&&"/m/om/saleDealReport/succ".equals(url)) {
            recyclerView.reset();
            // The local variable shadows the field; it is stored into the field even when parsing
            // gives null, so the list still counts as not loaded for onFragmentVisibleChange.
            final ManagerOhDealReportListBean listBean = GsonUtil.toBean(data, ManagerOhDealReportListBean.class);
            numHolder.setSize(listBean);
            this.listBean=listBean;
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                // An empty later page leaves existing rows alone; only an empty page 1 clears the
                // list and sets the count to 0.
                if ("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls back to the top; any other page is appended
                // below.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(listBean.getData().getList());
                }
            }
        }
    }

    @OnClick({R.id.tvCommit, R.id.tvDealStartTime, R.id.tvDealEndTime, R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvSubmitStartTime, R.id.tvSubmitEndTime, R.id.tvProjectName, R.id.tvSubmitUser, R.id.tvRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvDealStartTime:
            case R.id.tvDealEndTime:
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
            case R.id.tvSubmitStartTime:
            case R.id.tvSubmitEndTime:
                // All six date fields share one picker, which writes the chosen date into the
                // field that was tapped.
                Utils.showDatePicker(_activity, (TextView) view);
                break;
            case R.id.tvProjectName:
                // The tag names this fragment as the requester, so
                // onEventMainThread(SelectProjectEvent) accepts only results it asked for; the
                // current project id is passed so the picker can mark it.
                UIHelper.showSelectProject(_activity,new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setCheckId((String) tvProjectName.getTag()).setHasUnitDataScope(null));
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvSubmitUser:
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setIsShowStaff("true"));
                break;
         }
    }

    private void commit(){
        // Ids are kept in the views' tags by the event handlers and are null after rest or before
        // anything was picked.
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
        // The three ranges are checked in order and the first bad one stops the method before
        // requestBean is changed, so the previous query stays in force.
        if(!UIUtils.checkTimeAndTip(tvDealStartTime,tvDealEndTime,"成交时间")){
            return;
        }
        if(!UIUtils.checkTimeAndTip(tvCreateStartTime,tvCreateEndTime,"创建时间")){
            return;
        }
        if(!UIUtils.checkTimeAndTip(tvSubmitStartTime,tvSubmitEndTime,"提交时间")){
            return;
        }
        requestBean.setCustomerName(customerName);
        requestBean.setCustomerMobile(phone);
        // The project is judged by its shown text, not its tag: empty text clears both id and name
        // even if a tag is still set.
        if (TextUtils.isEmpty(projectName)) {
            requestBean.getUnit().setId(null);
            requestBean.getUnit().setName(null);
        } else {
            requestBean.getUnit().setId(projectNameId);
            requestBean.getUnit().setName(projectName);
        }
        requestBean.setHouseNo(houseNum);
        requestBean.setDistributorName(distributorName);
        // The submitter id and name are copied as they are, so an empty selection sends a null id
        // and an empty name.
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
     * Clears the drawer form and the stored ids only; requestBean and the list stay as they are
     * until commit sends a new query.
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
    public void onRequestData(String dict) {

    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The drawer title has no options of its own, so choosing it only opens the drawer and
        // sends no request.
        if("筛选".equals(fistLevelTitle)){
            drawer.openDrawer(Gravity.RIGHT);
        }else{
            // The passed label is replaced: all three dropdowns are read from filterHolder so each
            // request carries the current choice of every dropdown, and a dropdown with nothing
            // chosen sends an empty string.
            lable=filterHolder.getSelectLabel("逾期时间");
            if(lable!=null){
                requestBean.setFollowDays(lable.value);
            }else{
                requestBean.setFollowDays("");
            }
            lable=filterHolder.getSelectLabel("成交状态");
            if(lable!=null){
                requestBean.setStatus(lable.value);
            }else{
                requestBean.setStatus("");
            }
            lable=filterHolder.getSelectLabel("成交单");
            if(lable!=null){
                requestBean.setIsDealBill(lable.value);
            }else{
                requestBean.setIsDealBill("");
            }
            requestData("1");
        }
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        this.initData=data;
        if(filterHolder!=null){
            putFilterData(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Accepts only results tagged with this class's simple name and holding at least one row;
        // the first row's text is shown and its id kept in the tag for commit.
        if (getClass().getSimpleName().equals(event.getTag())&&event.getSelectData().size()>0) {
            tvProjectName.setText(event.getSelectData().get(0).getRow1());
            tvProjectName.setTag(event.getSelectData().get(0).getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Takes the first returned user, showing the name and keeping the user id in the tag that
        // commit reads.
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvSubmitUser.setText(event.getDataBeans().get(0).getUserName());
            tvSubmitUser.setTag(event.getDataBeans().get(0).getUserId());
        }
    }
}
