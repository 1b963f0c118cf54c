/*
 * Shows a filterable, paged list of office sale deals and keeps all filter values and the current
 * page number in one RequestDealBean. Filter input comes from a dropdown header
 * (ConditionFilterHolder), a right-side drawer form, and pickers that report back through EventBus
 * events. Server replies for "/m/oa/saleDeal/officeList" reach onApiSuccess and onApiFailure,
 * which were registered with the BusinessDao. A page value of "1" replaces the list and resets the
 * count, while any other page value appends rows. Dictionary labels may arrive through bindData
 * before or after the views exist.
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
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhDealListBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.OhDeptDealWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument is the dictionary data handed to bindData: a map from dictionary key to its
 * selectable labels.
 */
public class OhDeptDealFragment extends BaseFragment<ArrayMap<String, ArrayList<Label>>>
        implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.tvDeptUserName)
    TextView tvDeptUserName;
    @BindView(R.id.llDeptUserName)
    LinearLayout llDeptUserName;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;
    @BindView(R.id.llSubmitDate)
    LinearLayout llSubmitDate;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Rows are built by OhDeptDealWrapper; page "1" replaces the data and later pages append to
     * it.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    private BusinessDao dao;
    /**
     * Holds the last parsed list response; onLoadMore only asks for another page when this says
     * more exist.
     */
    private BaseListBean listBean;
    /**
     * Holds every filter value plus the page number; created in onLayoutBefore, so it exists
     * before any click or callback reads it.
     */
    private RequestDealBean requestBean;
    /**
     * Filled lazily from the stored user the first time the department-user picker opens.
     */
    private String userId;
    /**
     * The two options of the first header title; index 0 is preselected by putFilterData.
     */
    private ArrayList<Label> changeLabel;
    /**
     * Copied from the latest successful response and passed to the project picker; stays false
     * until a response carries data.
     */
    private boolean hasUnitDataScope;
    /**
     * Set only through bindViewPager; onFilter uses it to switch to page 3.
     */
    private XViewPager viewPager;
    /**
     * Caches dictionary data so labels that arrive before the views are bound can be applied in
     * onLayoutAfter.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the picker events to the
        // fragment's lifetime.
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
        // Makes this fragment the receiver of onApiSuccess and onApiFailure for the dao's calls.
        dao.addApiCallBack(this);
        requestBean = RequestDealBean.createOhBean();
        changeLabel = new ArrayList<>();
        Label label = new Label();
        label.label = "一手成交";
        changeLabel.add(label);
        Label label1 = new Label();
        label1.label = "二手成交";
        changeLabel.add(label1);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_dept_deal;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each title is paired with a dictionary key. The first title uses its own text as key,
        // matching the key used in putFilterData, and the last has an empty key because onFilter
        // treats it as the drawer toggle.
        filterHolder.addTitles("一手成交", "一手成交")
                .addTitles("收佣状态", "om_saleDeal_status")
                .addTitles("支付方式", "om_saleDeal_payType")
                .addTitles("筛选", "")
                .createTitle();
        filterHolder.setFilterListener(this);

        // Links each start and end view of a date range; the label names the range in its
        // messages.
        UIUtils.addTextListener(tvDealStartTime, tvDealEndTime, "成交日期");
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "创建日期");
        UIUtils.addTextListener(tvSubmitStartTime, tvSubmitEndTime, "提交日期");

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhDeptDealWrapper.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off; onApiSuccess turns it on only when a response reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Asks for the page after the stored one, e.g. a stored "2" gives "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        // Applies labels that bindData delivered before filterHolder existed.
        if (initData != null) {
            putFilterData(initData);
        }
        requestData("1");
    }

    private void requestData(String page) {
        // Only the page string is stored here; the API callbacks compare it with "1" to decide
        // between replacing and appending rows.
        requestBean.setPageNo(page);
    }

    @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tvProjectName, R.id.tvDeptUserName,
            R.id.tvDealEndTime, R.id.tvDealStartTime, R.id.tvCreateEndTime, R.id.tvCreateStartTime,
            R.id.tvSubmitEndTime, R.id.tvSubmitStartTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvProjectName:
                // The project view's tag carries the selected id as the pre-checked item. The
                // class's simple name is the tag that the SelectProjectEvent handler matches.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName())
                        .setCheckId((String) tvProjectName.getTag())
                        .setHasUnitDataScope(hasUnitDataScope));
                break;
            case R.id.tvDeptUserName:
                if (TextUtils.isEmpty(userId)) {
                    userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                }
                // The view id serves as the tag, and NewSelectDepartmentUserEvent echoes it back;
                // the attribute joins two office types with a comma.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(tvDeptUserName.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH.concat(",").concat(OfficeDataAttribute.OFFICE_TYPE_LINKAGE))
                        .setIsAll("true")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(true)
                        .setPerson(userId));
                break;
            case R.id.tvDealStartTime:
            case R.id.tvDealEndTime:
            case R.id.tvCreateEndTime:
            case R.id.tvCreateStartTime:
            case R.id.tvSubmitEndTime:
            case R.id.tvSubmitStartTime:
                // All six date views share one picker, which writes the chosen date into whichever
                // view was tapped.
                TextView textView = (TextView) view;
                Utils.showDatePicker(_activity, textView);
                break;
        }
    }

    private void commit() {
        // The drawer closes before validation, so a failed date check still leaves it closed.
        drawer.closeDrawer(Gravity.RIGHT);

        String customerName = etCustomerName.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        String houseNum = etHouseNum.getText().toString().trim();
        // Tags are null after rest() or before any pick, so these ids may be null.
        String projectId = (String) tvProjectName.getTag();
        String projectName = tvProjectName.getText().toString().trim();
        String deptUserId = (String) tvDeptUserName.getTag();
        String deptUserName = tvDeptUserName.getText().toString().trim();
        String dealStartTime = tvDealStartTime.getText().toString().trim();
        String dealEndTime = tvDealEndTime.getText().toString().trim();
        String createStartTime = tvCreateStartTime.getText().toString().trim();
        String createEndTime = tvCreateEndTime.getText().toString().trim();
        String submitStartTime = tvSubmitStartTime.getText().toString().trim();
        String submitEndTime = tvSubmitEndTime.getText().toString().trim();

        // The checks short-circuit: the first bad range shows its message, later ranges go
        // unchecked, and requestBean keeps its old values.
        if (UIUtils.checkTimeAndTip(tvDealStartTime, tvDealEndTime, "成交日期")
                && UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建日期")
                && UIUtils.checkTimeAndTip(tvSubmitStartTime, tvSubmitEndTime, "提交日期")) {
            requestBean.setCustomerName(customerName);
            requestBean.setSn(num);
            requestBean.setHouseNo(houseNum);
            // 项目或公司ID
            if (!TextUtils.isEmpty(projectName)) {
                requestBean.getUnit().setName(projectName);
                requestBean.getUnit().setId(projectId);
            } else {
                requestBean.getUnit().setName("");
                requestBean.getUnit().setId("");
            }
            // 部门人员
            requestBean.getOfficeSaleDeal().setId(deptUserId);
            requestBean.getOfficeSaleDeal().setName(deptUserName);
            // 成交日期
            requestBean.setBeginDate(dealStartTime);
            requestBean.setEndDate(dealEndTime);
            // 创建日期
            requestBean.setCreateBeginDate(createStartTime);
            requestBean.setCreateEndDate(createEndTime);
            // 提交日期
            requestBean.setSubmitBeginDate(submitStartTime);
            requestBean.setSubmitEndDate(submitEndTime);
            // 请求数据
            requestData("1");
        }
    }

    /**
     * Clears only the drawer form; requestBean keeps the old filters until the next commit.
     */
    private void rest() {
        etCustomerName.setText("");
        etNum.setText("");
        tvProjectName.setText("");
        tvProjectName.setTag(null);
        etHouseNum.setText("");
        tvDeptUserName.setText("");
        tvDeptUserName.setTag(null);
        tvDealStartTime.setText("");
        tvDealEndTime.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        tvSubmitStartTime.setText("");
        tvSubmitEndTime.setText("");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Views may already be unbound when a reply arrives, so nothing is touched then.
        if (recyclerView != null) {
            recyclerView.reset();
            // A failed first page empties the list and count. A failed later page steps the page
            // back, e.g. "3" becomes "2", so the next load-more asks for "3" again.
            if ("1".equals(requestBean.getPageNo())) {
                if ("/m/oa/saleDeal/officeList".equals(url)) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
            } else if ("/m/oa/saleDeal/officeList".equals(url)) {
                requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (recyclerView != null) {
            if ("/m/oa/saleDeal/officeList".equals(url)) {
                recyclerView.reset();
                OhDealListBean reportListBean = GsonUtil.toBean(data, OhDealListBean.class);
                // The count is set from the bean before the null checks below, which then zero it
                // for an empty first page.
                numHolder.setSize(reportListBean);
                listBean = reportListBean;
                if (reportListBean != null && reportListBean.getData() != null) {
                    // Only a response with data updates the project scope and the adapter's extra
                    // data.
                    hasUnitDataScope = reportListBean.getData().isHasUnitDataScope();
                    adapter.setOtherData(reportListBean);
                }
                // A missing or empty list clears rows only on page "1"; rows already loaded for
                // later pages stay, and load-more is switched off either way.
                if (reportListBean == null || reportListBean.getData() == null
                        || reportListBean.getData().getList() == null
                        || reportListBean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    // Load-more stays on only while the response says more pages exist.
                    recyclerView.setLoadingMoreEnable(reportListBean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(reportListBean.getData().getList());
                        // Jumps back to the top after a fresh first page replaces the list.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(reportListBean.getData().getList());
                    }
                }
            }
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The empty-key title opens the drawer and the first title switches deal type; any other
        // title rebuilds status and payType from both dropdowns, so changing one keeps the other.
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else if ("一手成交".equals(fistLevelTitle)) {
            // Choosing the first option changes nothing, since this page already shows that type.
            if ("二手成交".equals(lable.label)) {
                viewPager.setCurrentItem(3);
            }
        } else {
            Label label = filterHolder.getSelectLabel("收佣状态");
            if (label != null) {
                requestBean.setStatus(label.value);
            } else {
                // With nothing selected an empty string is sent, which clears that filter.
                requestBean.setStatus("");
            }
            label = filterHolder.getSelectLabel("支付方式");
            if (label != null) {
                requestBean.setPayType(label.value);
            } else {
                requestBean.setPayType("");
            }
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        // Cached in every case, and applied at once only when the header already exists; otherwise
        // onLayoutAfter applies it.
        super.bindData(data);
        initData = data;
        if (filterHolder != null) {
            putFilterData(data);
        }
    }

    /**
     * Keys missing from the map give null label lists. The first title gets the fixed two options,
     * with index 0 selected.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> data) {
        filterHolder.putFilterData("om_saleDeal_status", data.get("om_saleDeal_status"));
        filterHolder.putFilterData("om_saleDeal_payType", data.get("om_saleDeal_payType"));
        filterHolder.putFilterData("一手成交", changeLabel);
        filterHolder.setSelectLabel("一手成交", changeLabel.get(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // The tag check ignores picks made for other screens; only the first selected project is
        // used, and an empty selection leaves the field unchanged.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvProjectName.setText(event.getSelectData().get(0).getRow1());
                tvProjectName.setTag(event.getSelectData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag is cast to Integer and compared with the view id; only the first returned user
        // fills the field.
        if (tvDeptUserName.getId() == ((Integer) event.getTag()).intValue()) {
            tvDeptUserName.setText(event.getDataBeans().get(0).getUserName());
            tvDeptUserName.setTag(event.getDataBeans().get(0).getUserId());
        }
    }

    /**
     * Must be called before the second deal-type option is picked, since onFilter switches pages
     * through this reference.
     */
    public void bindViewPager(XViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
