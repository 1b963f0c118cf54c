/*
 * Shows a paged list of second-hand deal data, filtered from a header dropdown bar (deal type,
 * signing time, totals) and a right-side drawer of search fields. onLayoutBefore builds the DAO
 * and one shared request bean, and onLayoutAfter wires the views and asks for the dictionaries.
 * Only the dictionary success path in onApiSuccess fills the filters and triggers the first page
 * load through requestData, whose responses come back through onApiSuccess and onApiFailure. Every
 * filter writes into requestBean and persists across requests, and listBean and statistics hold
 * the latest list response for paging and the totals dialog. Dept, user and company pickers report
 * back over EventBus with a tag equal to this class's simple name.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestShDealReportDateListBean;
import com.cyleto.erp.bean.ResultShDealReportDateListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectDeptForDealDataEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.cyleto.erp.wrapper.ShDealDataListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手成交数据列表
 */

public class ShDealDataListActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvDealDept)
    TextView tvDealDept;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.stlIsEndPlate)
    SelectTypeLayout stlIsEndPlate;
    @BindView(R.id.stlEndPlateType)
    SelectTypeLayout stlEndPlateType;
    @BindView(R.id.llEndPlateType)
    LinearLayout llEndPlateType;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llEndPlateDate)
    LinearLayout llEndPlateDate;
    @BindView(R.id.stlHasContainsChildCompany)
    SelectTypeLayout stlHasContainsChildCompany;
    @BindView(R.id.llHasContainsChildCompany)
    LinearLayout llHasContainsChildCompany;
    @BindView(R.id.tvSelectChildCompany)
    TextView tvSelectChildCompany;
    @BindView(R.id.llSelectChildCompany)
    LinearLayout llSelectChildCompany;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.space)
    Space space;

    /**
     * Renders the total row count into flNum using the tip set in onLayoutAfter.
     */
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    /**
     * Latest parsed list response. requestData nulls it, so null means a request is in flight or
     * the response did not parse; load-more and the totals dialog check it.
     */
    private BaseListBean listBean;
    /**
     * Single mutable request reused for every page and filter change; each filter must be written
     * as null when empty, otherwise the previous value keeps being sent.
     */
    private RequestShDealReportDateListBean requestBean;
    /**
     * Dictionary type mapped to its labels, filled by handleRequestSuccess from both the success
     * and the failure path of the dictionary request.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas;
    /**
     * Time-range filter shown under the 签署时间 header title; onSelect copies its start and end into
     * requestBean.
     */
    private TimeConditionFilter conditionFilter;
    /**
     * The 全部 label with an empty value that is added to the deal type dictionary as its default
     * choice.
     */
    private Label allLabel;
    /**
     * Deal type passed in the intent extra "type"; it is applied only after the deal type
     * dictionary arrives, because the matching label must exist first.
     */
    private String dealType;
    /**
     * Totals from the latest list response; requestData resets it to null so the dialog never
     * shows totals from an older query.
     */
    private ResultShDealReportDateListBean.StatisticsBean statistics;

    /**
     * Registration here pairs with unregistration in onDestroy, so picker screens can deliver
     * events while this activity is alive and the bus stops delivering once it is destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * When the right drawer is open, back only closes it; super is not called in that case, so the
     * activity is not finished.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    /**
     * The passed color is ignored. On API 23 and above the status bar is made fully transparent
     * with light mode, and initStatusBar pads the layout to match.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        }
        else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    /**
     * Runs before the layout is inflated. The DAO gets this activity as its callback target, so
     * every API result arrives in onApiSuccess or onApiFailure.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestShDealReportDateListBean.create();

        // With the child-org query permission the list includes child organizations; without it
        // the field is sent as null rather than "false".
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            requestBean.setIsContainsChildOrg("true");
        }
        else {
            requestBean.setIsContainsChildOrg(null);
        }

        initDatas = new ArrayMap<>();
        dealType=getIntentStr("type");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The right-hand 筛选 text opens the search drawer.
        titleView.setTitle("二手成交数据", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                });

        numHolder = new ListNumHolder(_activity, flNum);
        // The %s is replaced with the count, e.g. 37 gives 共 37 条成交数据.
        numHolder.setNumTip("共 %s 条成交数据");
        conditionFilter = new TimeConditionFilter(_activity, "签署时间", null);
        conditionFilter.setListener(this);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Three header titles: deal type backed by the om_shDealReport_type dictionary, signing
        // time using the custom time filter, and 总计 with no dictionary. Tapping 总计 reaches
        // onFilter, which shows the totals dialog instead of filtering.
        filterHolder.addTitles("交易类型", "om_shDealReport_type").addSpecialTitles("签署时间", conditionFilter)
                .addTitles("总计", "", new ViewConditionFilterTitleStyleBean().setTxtColor(0xff253747)).createTitle();
        filterHolder.setFilterListener(this);

        // The header dropdown is hidden whenever the drawer opens, so the two panels never
        // overlap.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                filterHolder.hide();
            }
        });

        // The adapter starts empty; ShDealDataListWrapper renders each row.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, ShDealDataListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports more pages, in onApiSuccess.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one, e.g. "2" becomes "3". It is
                    // skipped while listBean is null (request pending) or the last response had no
                    // more pages.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });


        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {

        }
        // Both child-company rows start hidden; tvCommit sends a company id only while
        // llSelectChildCompany is visible.
        UIUtils.setVisibility(View.GONE, llHasContainsChildCompany, llSelectChildCompany);

        stlHasContainsChildCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                // Only a selected label with value "1" shows the company picker row; any other
                // value, or unselecting (next listener), hides it again.
                UIUtils.setVisibility("1".equals(label.value) ? View.VISIBLE : View.GONE, llSelectChildCompany);
            }
        });

        stlHasContainsChildCompany.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                UIUtils.setVisibility(View.GONE, llSelectChildCompany);
            }
        });

        stlIsEndPlate.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
            }
        });

        stlIsEndPlate.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {

            }
        });

        // The end-plate type and date rows are shown, so tvCommit reads and validates their
        // values.
        UIUtils.setVisibility(View.VISIBLE, llEndPlateType, llEndPlateDate);
   
        // Only the dictionaries are requested here. The first list page is requested after they
        // arrive, so the deal type default and the intent's preselection are already in
        // requestBean.
        dao.getDictList("om_shDealReport_type", "om_end_plate_type", "yes_no");

    }

    /**
     * Every list load goes through here. It closes the drawer, sets the page and clears the
     * previous response and totals before the DAO call; the result returns via the dateList URL in
     * onApiSuccess or onApiFailure.
     */
    private void requestData(String page) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }

        requestBean.setPageNo(page);
        statistics=null;
        listBean = null;
        dao.shDealReportDateList(requestBean);
    }

    /**
     * On API 23 and above, both placeholder views take the status bar height so content clears the
     * transparent status bar set in setStatusBar; below that they keep their layout height.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParam.height = TDevice.getStatusBarHeight(_activity);
            layoutParam2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Header filter callback. The 总计 title opens the totals dialog, and any other title applies
     * the deal type and reloads page 1.
     */
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        if ("总计".equals(fistLevelTitle)) {
            // Both are null before any list response parsed or while a request is pending, so
            // there is nothing to show.
            if (statistics==null&&listBean==null) {
                ToastUtil.showToast("获取总计相关数据失败，请稍后重试");
                return;
            }

            // A response without statistics gets an empty bean, so every figure below falls back
            // to "0".
            if (statistics==null) {
                statistics=new ResultShDealReportDateListBean.StatisticsBean();
            }

            String setNum = TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(statistics.getSetNumber(), "0"));
            // Builds text like 12套 (共980㎡). Only the set count is bold: with setNum "12" the span
            // covers characters 0 to 2.
            SpannableString spannableString = new SpannableString(setNum + "套 " +
                    "(共" + TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(statistics.getArea(), "0"))
                    + "㎡" + ")");
            StyleSpan typeSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(typeSpan, 0, setNum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The five titles are matched in order with the five values: count text, deal price,
            // expected brokerage, received brokerage and receivable brokerage.
            MsgDialog.getInstance(_activity)
                    .setCommonStyle(new SameViewsStyleBean.Builder()
                            .setItemNameColor(0xff899097)
                            .setItemNameSize(14)
                            .setItemNameGravity(Gravity.LEFT)
                            .setItemNamePaddingRight(TDevice.dpToPixel(20))
                            .setItemValueColor(0xff253747)
                            .setItemValueSize(14)
                            .setItemValueIsBOLD(true)
                            .setPaddingTop(TDevice.dpToPixel(12))
                            .setPaddingBottom(TDevice.dpToPixel(12))
                            .setItemValueGravity(Gravity.RIGHT)
                            .create())
                    .setSpecialStyle(new SameViewsStyleBean.Builder()
                            .setItemNameColor(0xff899097)
                            .setItemNameSize(14)
                            .setItemNameGravity(Gravity.LEFT)
                            .setItemNamePaddingRight(TDevice.dpToPixel(40))
                            .setItemValueColor(0xff253747)
                            .setItemValueSize(14)
                            .setItemValueIsBOLD(false)
                            .setPaddingTop(TDevice.dpToPixel(12))
                            .setPaddingBottom(TDevice.dpToPixel(12))
                            .setItemValueGravity(Gravity.RIGHT).create(), 0)
                    .putTitles("成交套数", "成交金额", "预计收佣", "实收佣金", "应收佣金")
                    .setMagDialogTitle("二手成交总计")
                    .putValue(spannableString, StrOperateUtils.handleMoney(statistics.getDealPrice()),
                            StrOperateUtils.handleMoney(statistics.getExpectBrokerage()),
                            StrOperateUtils.handleMoney(Func.calculationAdd(
                                    statistics.getBuReceipt() == null ? "0" : statistics.getBuReceipt().getPayMoney(),
                                    statistics.getLaReceipt() == null ? "0" : statistics.getLaReceipt().getPayMoney()
                            ).toPlainString()),
                            StrOperateUtils.handleMoney(statistics.getShoutBrokerage()))
                    .show();
        }
        else {
            // The 全部 label carries value "", so choosing it sends an empty string; null is sent
            // only when no label is selected.
            Label label = filterHolder.getSelectLabel("交易类型");
            if (label != null) {
                requestBean.setDealType(label.value);
            }
            else {
                requestBean.setDealType(null);
            }

            requestData("1");
        }

    }

    @Override
    public void onRequestData(String dict) {

    }

    /**
     * Butter Knife binds these seven drawer views to this handler.
     */
    @Override
    @OnClick({R.id.tvCommit, R.id.tvDealDept, R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvDealUser, R.id.tvSelectChildCompany})
    public void onClick(View v) {
        switch (v.getId()) {
            // Copies every drawer field into requestBean, writing null for empty ones so earlier
            // search values are cleared, then reloads page 1.
            case R.id.tvCommit:
                String contractNum = etContractNum.getText().toString().trim();
                String houseName = etHouseName.getText().toString().trim();
                String customerName = etCustomerName.getText().toString().trim();
                String dealDept = tvDealDept.getText().toString().trim();
                String dealUser = tvDealUser.getText().toString().trim();
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String selectChildCompany = tvSelectChildCompany.getText().toString().trim();
                if (!TextUtils.isEmpty(contractNum)) {
                    requestBean.setContractSn(contractNum);
                }
                else {
                    requestBean.setContractSn(null);
                }

                if (!TextUtils.isEmpty(houseName)) {
                    requestBean.setHouseName(houseName);
                }
                else {
                    requestBean.setHouseName(null);
                }
                if (!TextUtils.isEmpty(customerName)) {
                    requestBean.setCusKeyWord(customerName);
                }
                else {
                    requestBean.setCusKeyWord(null);
                }

                // The dept id comes from the view tag set by the dept selection events; it may be
                // several ids joined by commas.
                if (!TextUtils.isEmpty(dealDept)) {
                    requestBean.getOfficeShDealReport().setId((String) tvDealDept.getTag());
                    requestBean.getOfficeShDealReport().setName(dealDept);
                }
                else {
                    requestBean.getOfficeShDealReport().setId(null);
                    requestBean.getOfficeShDealReport().setName(null);
                }

                // The user id comes from the tag set by NewSelectDepartmentUserEvent, comma-joined
                // like the names.
                if (!TextUtils.isEmpty(dealUser)) {
                    requestBean.getDealUser().setName(dealUser);
                    requestBean.getDealUser().setId((String) tvDealUser.getTag());
                }
                else {
                    requestBean.getDealUser().setName(null);
                    requestBean.getDealUser().setId(null);
                }


                // The selector is treated as single-select, so only the first selected label's
                // value is sent.
                if (stlIsEndPlate.getSelectData().size() > 0) {
                    requestBean.setIsEndPlate(((Label) stlIsEndPlate.getSelectData().get(0)).value);
                }
                else {
                    requestBean.setIsEndPlate(null);
                }

                // The end-plate type is sent only while its row is visible, even if a value is
                // still selected.
                if (stlEndPlateType.getSelectData().size() > 0 && llEndPlateType.getVisibility() == View.VISIBLE) {
                    requestBean.setEndPlateType(((Label) stlEndPlateType.getSelectData().get(0)).value);
                }
                else {
                    requestBean.setEndPlateType(null);
                }

                if (llEndPlateDate.getVisibility() == View.VISIBLE) {
                    // If the date check fails the method returns without requesting. The fields
                    // already written above stay in requestBean and go out with the next request.
                    if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "结盘日期")) {
                        return;
                    }

                    if (!TextUtils.isEmpty(startTime)) {
                        requestBean.setBeginPlateDate(startTime);
                    }
                    else {
                        requestBean.setBeginPlateDate(null);
                    }

                    if (!TextUtils.isEmpty(endTime)) {
                        requestBean.setEndPlateDate(endTime);
                    }
                    else {
                        requestBean.setEndPlateDate(null);
                    }
                }
                else {
                    requestBean.setBeginPlateDate(null);
                    requestBean.setEndPlateDate(null);

                }
                if (stlHasContainsChildCompany.getSelectData().size() > 0 && llHasContainsChildCompany.getVisibility() == View.VISIBLE) {
                }

                // The company id is sent only when a company was picked and its row is visible;
                // otherwise it is cleared.
                if (TextUtils.isEmpty(selectChildCompany) || llSelectChildCompany.getVisibility() != View.VISIBLE) {
                    requestBean.getCompany().setId(null);
                }
                else {
                    requestBean.getCompany().setId((String) tvSelectChildCompany.getTag());
                }

                requestData("1");
                break;

            case R.id.tvDealDept:
                // The dept search screen is tagged with this class's simple name so only this
                // activity's event handlers accept its result; the child-org flag follows the same
                // permission as onLayoutBefore.
                UIHelper.showSearchDeptForDealData(_activity,new ViewSearchDeptForDealDataBundleBean().setSh(true).setTagFrom(getClass().getSimpleName())
                        .setType("3")
                        .setAttribute("2")
                        .setIsContainsChildOrg(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query") ? "true" : "false"));
                break;

            case R.id.tvDealUser:

                // Single-user selection; the result returns as NewSelectDepartmentUserEvent and is
                // handled below.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(getClass().getSimpleName())
                        .setTitle("选择人员")
                        .setType(OfficeDataType.user)
                        .setHasMultiSelect(false)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setIsAll("true")
                        .setIsShowStaff("true")
                        .setImitateSearchNativeData(true));

                break;

            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Both date fields share one picker, and tvTime records which field is being
                // edited so the callback writes into it.
                tvTime = (TextView) v; String time = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    // The picker is created once, starting at the tapped field's text. Later taps
                    // reset it to that field's date, or to now when the field is empty or
                    // convertTimeToLong returns 0.
                    pickerView = UIUtils.createTimePicker(_activity, "结盘日期", time, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                }
                else {
                    Calendar cal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(time)) {
                        long longTime = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
                        if (longTime != 0)
                            cal.setTimeInMillis(longTime);
                    }
                    pickerView.setDate(cal);
                }

                pickerView.show();

                break;

            case R.id.tvRest:
                // Reset clears only the drawer fields, tags and selectors; requestBean keeps the
                // old filters and no reload happens until tvCommit.
                etContractNum.setText("");
                etHouseName.setText("");
                etCustomerName.setText("");
                tvDealDept.setText("");
                tvDealDept.setTag("");
                tvDealUser.setText("");
                tvDealUser.setTag("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvSelectChildCompany.setText("");
                tvSelectChildCompany.setTag("");
                stlIsEndPlate.reset();
                stlEndPlateType.reset();
                stlHasContainsChildCompany.reset();
                break;

            case R.id.tvSelectChildCompany:
                // Company selection; the result returns as SelectCompanyEvent with the matching
                // form tag.
                UIHelper.showSelectCompany(_activity,new ViewSelectCompanyBundleBean()
                        .setFormTag(getClass().getSimpleName())
                        .setIsContainsChildOrg("true")
                        .setLocAndResCompany("false"));
                break;
            default:
                break;

        }
    }

    /**
     * Target field of the shared date picker, reassigned on each tap before the picker shows.
     */
    private TextView tvTime;
    /**
     * Created on first use and reused after that.
     */
    private TimePickerView pickerView;

    /**
     * Time filter callback. An empty start or end is sent as null; the dropdown is then hidden and
     * page 1 reloaded.
     */
    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        requestBean.setBeginDate(TextUtils.isEmpty(conditionFilter.getStartTime()) ? null : conditionFilter.getStartTime());
        requestBean.setEndDate(TextUtils.isEmpty(conditionFilter.getEndTime()) ? null : conditionFilter.getEndTime());
        filterHolder.hide();
        requestData("1");
    }

    /**
     * Caches each dictionary's JSON through SpUtil with a deadline, keyed by its type, and stores
     * its labels in initDatas; a repeated type overwrites the earlier entry.
     */
    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        for (DictTypeBean dictTypeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictTypeBean.getType(), GsonUtil.toGsonString(dictTypeBean));
            initDatas.put(dictTypeBean.getType(), dictTypeBean.getData());
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A failed dictionary request is expected to carry a DictTypeBeanListResult as JSON in the
        // exception message. When it parses, those dictionaries are stored and a confirm dialog
        // re-requests the types in getTypeList. This path does not fill the filters or load the
        // list; only onApiSuccess does.
        if ("/m/common/dict/getDictList".equals(url)) {
            hideLoading();
            final String errorContent = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(errorContent, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());

                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        }
        else if (recyclerView != null) {
            // A failed first page empties the list and sets the count to 0, a failed later page
            // keeps the rows already shown, and load-more is switched off in both cases.
            if ("/m/om/shDealReport/dateList".equals(url)) {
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
        // Dictionary success fills the deal type filter, applies the default and intent selection,
        // feeds the drawer selectors, then loads page 1.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBeanListResult dictTypeBeans = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (dictTypeBeans != null) {
                handleRequestSuccess(dictTypeBeans.getDictTypeBeans());
                ArrayList<Label> list = initDatas.get("om_shDealReport_type");
                allLabel = new Label().setLabel("全部").setValue("");
                // addAndGetAllLabel receives the deal type list and the 全部 label, and its return
                // becomes the header's default selection.
                Label defaultSelectLabel = StrOperateUtils.addAndGetAllLabel(list, allLabel);
                filterHolder.putFilterData("om_shDealReport_type", list);
                filterHolder.setDefaultSelectLabel("交易类型", defaultSelectLabel);
                if (!TextUtils.isEmpty(dealType)) {
                    // The intent's deal type is looked up with a probe label that carries only the
                    // value, so the match depends on Label.equals. Without a match the default
                    // stays and requestBean gets no deal type.
                    int index = list.indexOf(new Label().setValue(dealType));
                    if (index != -1) {
                        filterHolder.setSelectLabel("交易类型", list.get(index));
                        requestBean.setDealType(dealType);
                    }
                }

                // The yes_no dictionary feeds both yes/no selectors.
                stlIsEndPlate.setData(initDatas.get("yes_no"));
                stlEndPlateType.setData(initDatas.get("om_end_plate_type"));
                stlHasContainsChildCompany.setData(initDatas.get("yes_no"));
                requestData("1");
            }
        }
        else if ("/m/om/shDealReport/dateList".equals(url)) {
            ResultShDealReportDateListBean listBean = GsonUtil.toBean(data, ResultShDealReportDateListBean.class);
            // The field is replaced even when parsing fails, so load-more and the totals dialog
            // see null after a bad response.
            this.listBean = listBean;

            if (listBean!=null&&listBean.getData()!=null&&listBean.getData().getStatistics()!=null) {
                statistics=listBean.getData().getStatistics();
            }

            // The count is first set from the response; an empty first page then overrides it with
            // 0.
            numHolder.setSize(listBean);
            if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null||listBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }

            // Load-more follows the response's hasMore flag.
            recyclerView.setLoadingMoreEnable(listBean.hasMore());
            // Page 1 replaces the rows and scrolls to the top, and later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(listBean.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            }
            else {
                adapter.addData(listBean.getData().getList());
            }
        }
    }

    /**
     * RefreshAdapterEvent reloads page 1 only when its tag is this class's simple name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    /**
     * The company name becomes the text and its id the tag, which tvCommit reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        if (getClass().getSimpleName().equals(event.getFormTag())) {
            tvSelectChildCompany.setText(event.getSelectItem().getName());
            tvSelectChildCompany.setTag(event.getSelectItem().getId());
        }
    }

    /**
     * Joins the selected users with commas only between items, e.g. users A and B with ids 1 and 2
     * give "A,B" and "1,2". An empty selection leaves both empty, which tvCommit treats as no
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i=0;i<event.getDataBeans().size();i++) {
                SelectUserBean selectUserBean=event.getDataBeans().get(i);
                name.append(selectUserBean.getUserName());
                value.append(selectUserBean.getUserId());
                if (i!=event.getDataBeans().size()-1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDealUser.setText(name.toString());
            tvDealUser.setTag(value.toString());
        }
    }


    /**
     * Same joining as the user event, taking each dept's name and officeId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i=0;i<event.getCheckNodes().size();i++) {
                DepartmentBean.DataBean selectUserBean=event.getCheckNodes().get(i);
                name.append(selectUserBean.getName());
                value.append(selectUserBean.getOfficeId());
                if (i!=event.getCheckNodes().size()-1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDealDept.setText(name.toString());
            tvDealDept.setTag(value.toString());
        }
    }

    /**
     * Single dept from the deal-data dept search; whichever dept event arrives last sets the text
     * and tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDeptForDealDataEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvDealDept.setTag(event.getItem().getId());
            tvDealDept.setText(event.getItem().getName());
        }
    }

}
