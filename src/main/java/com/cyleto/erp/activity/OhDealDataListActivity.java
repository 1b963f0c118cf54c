/*
 * Shows a pull-to-refresh list of new-house deal records, with a filter bar at the top, a filter
 * drawer on the right and a totals dialog. Every query goes through one shared
 * RequestOmSaleDealListBean. The filter bar, the time filter and the drawer's commit button each
 * copy their conditions into it and call requestData, which closes the drawer, sets the page,
 * clears the cached totals and sends the list request through BusinessDao. Replies come back in
 * onApiSuccess and onApiFailure, told apart by API path, and only a successful dictionary reply
 * fills the selectors and starts the first list query. Picker screens report back through EventBus
 * events tagged with this class's simple name.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestOmSaleDealListBean;
import com.cyleto.erp.bean.ResultOmSaleDealListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectDeptForDealDataEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.cyleto.erp.wrapper.OhDealDataListWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity listens to the filter bar, for the deal-bill and totals titles, and to the time
 * filter. Every filter callback ends in requestData except a tap on the totals title.
 */
public class OhDealDataListActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.etProject)
    EditText etProject;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvProjectArea)
    TextView tvProjectArea;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.llSelectChildCompany)
    LinearLayout llSelectChildCompany;
    @BindView(R.id.tvSelectChildCompany)
    TextView tvSelectChildCompany;
    @BindView(R.id.llHasContainsChildCompany)
    LinearLayout llHasContainsChildCompany;
    @BindView(R.id.stlHasContainsChildCompany)
    SelectTypeLayout stlHasContainsChildCompany;
    @BindView(R.id.stlCommissionStatus)
    SelectTypeLayout stlCommissionStatus;
    @BindView(R.id.stlLoanStatus)
    SelectTypeLayout stlLoanStatus;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.stlLitigation)
    SelectTypeLayout stlLitigation;
    @BindView(R.id.stlHasRaise)
    SelectTypeLayout stlHasRaise;
    @BindView(R.id.stlHasChangeHouse)
    SelectTypeLayout stlHasChangeHouse;


    /**
     * One DAO serves every request on this screen, and its replies return through this activity's
     * onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * The last accepted list reply. It is null between a request and its reply, and both
     * onLoadMore and the totals dialog check it.
     */
    private BaseListBean listBean;
    private ConditionFilterHolder filterHolder;
    private TimeConditionFilter conditionFilter;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Holds every current query condition and the page number. Later requests reuse it, so a
     * condition stays until code overwrites it, which is why commit writes null for empty fields.
     */
    private RequestOmSaleDealListBean requestBean;
    /**
     * Option lists keyed by dictionary type, plus one local key for the deal-bill filter that
     * onLayoutBefore seeds.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas;
    private ListNumHolder numHolder;
    /**
     * Totals from the most recent list reply. requestData clears it, and a reply replaces it only
     * when that reply carries totals.
     */
    private ResultOmSaleDealListBean.CollectBean collect;
    private Label allLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy; the Subscribe handlers
        // below only receive events between the two calls.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void setStatusBar(int color) {
        // On Android M and later the status bar is made fully transparent with light mode on, and
        // initStatusBar pads the layout by the bar height to match. Older versions only get the
        // single-argument light-mode call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO is created before the layout is set, so the dictionary request made at the end
        // of onLayoutAfter can use it.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestOmSaleDealListBean.create();

        // The deal-bill options are local: two labels with values 1 and 0. onApiSuccess later adds
        // an all-label with its own value to this list before handing it to the filter bar.
        initDatas = new ArrayMap<>();
        ArrayList<Label> list = new ArrayList<>();
        list.add(new Label().setValue("1").setLabel("有成交单"));
        list.add(new Label().setValue("0").setLabel("无成交单"));
        initDatas.put("有无成交单", list);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The right-hand title text opens the filter drawer from the right edge.
        titleView.setTitle("新房成交数据", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                });
        numHolder = new ListNumHolder(_activity, flNum);
        // The holder fills the %s placeholder with the record count taken from each reply.
        numHolder.setNumTip("共 %s 条成交数据");

        //筛选栏
        conditionFilter = new TimeConditionFilter(_activity, "成交时间", null);
        conditionFilter.setListener(this);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Three titles are created: the deal-bill dropdown, the deal-time filter, and a totals
        // title with no options. Tapping the totals title reaches onFilter, which opens the totals
        // dialog instead of querying.
        filterHolder.addTitles("有无成交单", "有无成交单").addSpecialTitles("成交时间", conditionFilter)
                    .addTitles("总计", "", new ViewConditionFilterTitleStyleBean().setTxtColor(0xff253747)).createTitle();
        filterHolder.setFilterListener(this);

        //筛选抽屉的监听
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Collapses any open filter-bar dropdown so it does not stay open behind the
                // drawer.
                filterHolder.hide();
            }
        });

        // The adapter starts with no data and builds its rows through OhDealDataListWrapper.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhDealDataListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Loading more starts disabled; each non-empty list reply re-enables it only when that
        // reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which replaces the whole list on success.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // The next page is the current page plus one, so a current page of 2 asks for
                    // page 3. Nothing happens while listBean is null, that is, while a request is
                    // pending or after a failure.
                    requestData(String.valueOf((Func.toInt(requestBean.getPageNo()) + 1)));
                }
            }
        });

        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
        }
        // Both child-company rows start hidden. The selector listeners below and the commit logic
        // both check their visibility.
        UIUtils.setVisibility(View.GONE, llHasContainsChildCompany, llSelectChildCompany);
        stlHasContainsChildCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Only the option with value 1 shows the child-company picker row; any other
                // choice hides it.
                UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llSelectChildCompany);
            }
        });

        stlHasContainsChildCompany.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                UIUtils.setVisibility(View.GONE, llSelectChildCompany);
            }
        });
        // Fetches the four dictionaries the drawer needs. The first list request is sent from
        // onApiSuccess once this succeeds.
        dao.getDictList("om_saleDeal_status", "putOut_status_type", "yes_no", "om_sale_deal_lawsuit_status");
    }

    private void requestData(String pageNo) {
        if (drawer != null) {
            // Closing the drawer here means any query, whether from the drawer or the filter bar,
            // leaves the list in view.
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // The page is stored in the request bean because onLoadMore and both reply handlers read
        // it back to choose between replacing and appending rows.
        requestBean.setPageNo(pageNo);
        collect = null;//每次重新请求列表数据，清空collect
        listBean = null;//清空listBean
        // Because listBean and collect were just cleared, onLoadMore does nothing and the totals
        // dialog shows a toast until this reply is accepted.
        dao.omSaleDealList(requestBean);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both spacer views get the status bar height so content starts below the transparent
            // bar set in setStatusBar. Below M they keep the height from the layout.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams1.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    @Override
    public void onFilter(String firstLevelTitle, String secondLevelTitle, Label lable) {
        // The totals title carries no filter value, so tapping it shows the dialog and sends no
        // request.
        if ("总计".equals(firstLevelTitle)) {
            // Both being null means no list reply has been accepted since the last request.
            if (collect == null && listBean == null) {
                ToastUtil.showToast("获取总计相关数据失败，请稍后重试");
                return;
            }
            if (collect == null) {
                // A reply without totals still opens the dialog: an empty CollectBean sends every
                // field through the same empty-data handling below.
                collect = new ResultOmSaleDealListBean.CollectBean();
            }
            //成交套数
            String num = TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(collect.getSetNumber(), "0"));
            String area = StrOperateUtils.handleEmptyData(collect.getTotalArea(), "0");
            String dealInfoStr = num
                                        .concat("套")
                                        .concat(" (共")
                                        .concat(TvUtils.numberStrHandle(area))
                                        .concat("㎡)");
            SpannableString spanDealInfo = new SpannableString(dealInfoStr);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers the first num.length() characters, which is exactly the
            // formatted set count, so the count stands out from the unit and the area text.
            spanDealInfo.setSpan(styleSpan, 0, num.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //已回佣金
            String recordMoneyStr = StrOperateUtils.handleMoney(collect.getHasRecMoney());
            //应收佣金
            String commissionStr = "\n应收佣金(佣金+奖金)：";
            // Receivable commission is the basic money plus the premium difference, dealPremium
            // minus preDealPremium. With basic 1000, premium 300 and pre-premium 100, the line
            // shows 1000 + (300 - 100) = 1200 after money formatting.
            BigDecimal bigDecimalDealPremium = Func.calculationSubtract(collect.getDealPremium(), collect.getPreDealPremium());
            commissionStr += StrOperateUtils.handleMoney(Func.calculationAdd(collect.getBasicMoney(), bigDecimalDealPremium.toPlainString()).toPlainString());

            String commissionInfoStr = recordMoneyStr.concat(commissionStr);
            // The grey size-12 style runs from the start of the appended receivable line to the
            // end. Its start is the total length minus the suffix length, and the bold span covers
            // only the received amount before it.
            SpannableString commissionInfoSps = UIUtils.getSpannableString(commissionInfoStr, 0xff899097, 12, commissionInfoStr.length() - commissionStr.length(), commissionInfoStr.length());
            StyleSpan commissionInfoStyleSpan = new StyleSpan(Typeface.BOLD);
            commissionInfoSps.setSpan(commissionInfoStyleSpan, 0, recordMoneyStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //分销已放
            String recordMoneyInfoStr = StrOperateUtils.handleMoney(collect.getPutOutMoney());
            //分销应放
            String distributorTotalMoney = "\n分销应放：";
            distributorTotalMoney += StrOperateUtils.handleMoney(collect.getDistributorTotalMoney());

            // Uses the same two-part layout as the commission row: the paid-out amount in bold,
            // then the amount due to the distributor on a new line in grey.
            String recordMoneyInfoTotalStr = recordMoneyInfoStr.concat(distributorTotalMoney);
            SpannableString recordMoneyInfoSps = UIUtils.getSpannableString(recordMoneyInfoTotalStr, 0xff899097, 12, recordMoneyInfoTotalStr.length() - distributorTotalMoney.length(), recordMoneyInfoTotalStr.length());
            StyleSpan recordMoneyInfoStyleSpan = new StyleSpan(Typeface.BOLD);
            recordMoneyInfoSps.setSpan(recordMoneyInfoStyleSpan, 0, recordMoneyInfoStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // The six titles pair by position with the six values. Special-style indices 0, 2 and
            // 3 are the three SpannableString rows; that style turns value bolding off, so those
            // rows keep only their own bold spans.
            MsgDialog.getInstance(_activity)
                     .setCommonStyle(new SameViewsStyleBean.Builder().setItemNameColor(0xff899097).setItemNameSize(14).setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(20))
                                          .setItemValueColor(0xff253747).setItemValueSize(14).setItemValueIsBOLD(true)
                                          .setPaddingTop(TDevice.dpToPixel(12)).setPaddingBottom(TDevice.dpToPixel(12)).setItemValueGravity(Gravity.RIGHT).create())
                     .setSpecialStyle(new SameViewsStyleBean.Builder().setItemNameColor(0xff899097).setItemNameSize(14).setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(40))
                                              .setItemValueColor(0xff253747).setItemValueSize(14).setItemValueIsBOLD(false)
                                              .setPaddingTop(TDevice.dpToPixel(12)).setPaddingBottom(TDevice.dpToPixel(12)).setItemValueGravity(Gravity.RIGHT).create(), 0, 2, 3)
                     .putTitles("成交套数",
                            "合同总价",
                            "已回佣金",
                            "分销已放",
                            "预计收佣",
                            "预计折佣")
                     .setMagDialogTitle("新房成交总计")
                     .putValue(spanDealInfo,
                            StrOperateUtils.handleMoney(collect.getTotalPrice()),
                            commissionInfoSps,
                            recordMoneyInfoSps,
                            StrOperateUtils.handleMoney(collect.getRecMoney()),
                            StrOperateUtils.handleMoney(collect.getDctMoney())
                     ).show();
        } else {
            //筛选条件变化时重新查询
            Label selectLabel = filterHolder.getSelectLabel("有无成交单");
            // Any other filter-bar change re-reads the deal-bill selection, and no selection
            // clears that condition. A new query always starts at page 1.
            if (selectLabel != null) {
                requestBean.setIsDealBill(selectLabel.value);
            } else {
                requestBean.setIsDealBill(null);
            }
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String requestTag) {
    }

    @Override
    @OnClick({R.id.tvSelectChildCompany, R.id.tvDept, R.id.tvProjectArea, R.id.tvRest, R.id.tvCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the child-company picker. Its result comes back as a SelectCompanyEvent tagged
            // with this class's simple name, which the handler below checks.
            case R.id.tvSelectChildCompany:
                //选择子组织
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean().setFormTag(getClass().getSimpleName()).setIsContainsChildOrg("true").setLocAndResCompany("false"));
                break;
            // The department picker also reports back by tag. It includes child organisations only
            // when the user holds the orgChild query permission.
            case R.id.tvDept:
                //右侧菜单点击部门，跳转到部门选择
                UIHelper.showSearchDeptForDealData(_activity, new ViewSearchDeptForDealDataBundleBean().setSh(false)
                                                                                                       .setTagFrom(getClass().getSimpleName())
                                                                                                       .setType("3")
                                                                                                       .setPermission("om:saleDeal:view")
                                                                                                       .setIsContainsChildOrg(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query") ? "true" : "false"));
                break;
            // Request code 200 is the one onActivityResult checks before filling the project-area
            // field.
            case R.id.tvProjectArea:
                //项目区域名称
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目区域");
                _activity.startActivityForResult(intent, 200);
                break;
            // Reset clears the text and tag of every drawer field and resets each selector, but it
            // sends no request and leaves requestBean as it was. The cleared values only reach the
            // query on the next commit.
            case R.id.tvRest:
                etProject.setText("");
                etProject.setTag("");
                etHouseNum.setText("");
                etHouseNum.setTag("");
                etCustomerName.setText("");
                etCustomerName.setTag("");
                tvProjectArea.setText("");
                tvProjectArea.setTag("");
                tvDept.setText("");
                tvDept.setTag("");
                tvSelectChildCompany.setText("");
                tvSelectChildCompany.setTag("");
                stlCommissionStatus.reset();
                stlLoanStatus.reset();
                stlLitigation.reset();
                stlHasRaise.reset();
                stlHasChangeHouse.reset();
                stlHasContainsChildCompany.reset();
                break;
            // Commit copies every drawer field into requestBean, writing null for empty fields so
            // a cleared field drops its earlier condition, then queries page 1.
            case R.id.tvCommit:
                //立即查询点击
                String projectStr = etProject.getText().toString().trim();
                String houseStr = etHouseNum.getText().toString().trim();
                String customerName = etCustomerName.getText().toString().trim();
                String projectAreaStr = tvProjectArea.getText().toString().trim();
                // The visible text decides whether the area applies, while the value sent is the
                // tag written in onActivityResult.
                String projectAreaTag = (String) tvProjectArea.getTag();

                String deptStr = tvDept.getText().toString().trim();
                // The tag holds one id or a comma-separated id list, depending on which picker
                // event set it.
                String deptTag = (String) tvDept.getTag();

                String childCompanyStr = tvSelectChildCompany.getText().toString().trim();
                String childCompanyTag = (String) tvSelectChildCompany.getTag();
                if (!TextUtils.isEmpty(projectStr)) {
                    requestBean.getUnit().setName(projectStr);
                } else {
                    requestBean.getUnit().setName(null);
                }
                if (!TextUtils.isEmpty(houseStr)) {
                    requestBean.setHouseNo(houseStr);
                } else {
                    requestBean.setHouseNo(null);
                }
                if (!TextUtils.isEmpty(customerName)) {
                    requestBean.setCustomerName(customerName);
                } else {
                    requestBean.setCustomerName(null);
                }
                if (!TextUtils.isEmpty(projectAreaStr)) {
                    requestBean.setUnitAscriptionArea(projectAreaTag);
                } else {
                    requestBean.setUnitAscriptionArea(null);
                    requestBean.setUnitAscriptionAreaId(null);
                }
                if (!TextUtils.isEmpty(deptStr)) {
                    requestBean.getOfficeDeal().setId((String) tvDept.getTag());
                    requestBean.getOfficeDeal().setName(deptStr);
                } else {
                    requestBean.getOfficeDeal().setId(null);
                    requestBean.getOfficeDeal().setName(null);
                }
                // A child company only applies while its row is visible, so a selection left in a
                // hidden row is ignored.
                if (!TextUtils.isEmpty(childCompanyStr) && llSelectChildCompany.getVisibility() == View.VISIBLE) {
                    requestBean.getCompany().setId(childCompanyTag);
                } else {
                    requestBean.getCompany().setId(null);
                }
                // Each selector is read as single-choice: the value of the first selected label is
                // sent, and no selection clears the condition.
                if (stlCommissionStatus.getSelectData().size() > 0) {
                    requestBean.setStatus(((Label) stlCommissionStatus.getSelectData().get(0)).value);
                } else {
                    requestBean.setStatus(null);
                }
                if (stlLoanStatus.getSelectData().size() > 0) {
                    requestBean.setBillsStatus(((Label) stlLoanStatus.getSelectData().get(0)).value);
                } else {
                    requestBean.setBillsStatus(null);
                }
                if (stlLitigation.getSelectData().size() > 0) {
                    requestBean.setLawsuitStatus(((Label) stlLitigation.getSelectData().get(0)).value);
                } else {
                    requestBean.setLawsuitStatus(null);
                }
                if (stlHasRaise.getSelectData().size() > 0) {
                    requestBean.setRaiseFlag(((Label) stlHasRaise.getSelectData().get(0)).value);
                } else {
                    requestBean.setRaiseFlag(null);
                }
                if (stlHasChangeHouse.getSelectData().size() > 0) {
                    requestBean.setIsChangeHouse(((Label) stlHasChangeHouse.getSelectData().get(0)).value);
                } else {
                    requestBean.setIsChangeHouse(null);
                }
                // Like the child company, the contains-child flag is only sent while its row is
                // visible.
                if (stlHasContainsChildCompany.getSelectData().size() > 0 && llHasContainsChildCompany.getVisibility() == View.VISIBLE) {
                    requestBean.setIsContainsChildOrg(((Label) stlHasContainsChildCompany.getSelectData().get(0)).value);
                } else {
                    requestBean.setIsContainsChildOrg(null);
                }
                requestData("1");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back first closes an open drawer and skips super, so the screen stays open. Otherwise
        // the key goes to super as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
                result = false;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a request-200 result that carries data is handled; a result without data leaves the
        // field unchanged.
        if (requestCode == 200 && data != null) {
            String companyName = data.getStringExtra("fullName");
            String areaName = data.getStringExtra("areaName");
            // The tag joins fullName and areaName with a dash. Names A and B give A-B, either name
            // alone gives just that name, and neither gives an empty string.
            StringBuilder itemValue = new StringBuilder();
            if (!TextUtils.isEmpty(companyName)) {
                itemValue.append(companyName);
            }
            if (!TextUtils.isEmpty(areaName)) {
                if (itemValue.length() > 0) {
                    itemValue.append("-");
                }
                itemValue.append(areaName);
            }
            tvProjectArea.setTag(itemValue.toString());
            // The visible text comes from a separate quyu extra, so the text and the tag can
            // differ.
            tvProjectArea.setText(data.getStringExtra("quyu"));
        }
    }

    @Override
    public void onSelect(String rootTitle, ArrayMap<String, Label> selectItems) {
        // Time-filter callback: an empty start or end time is sent as null rather than as an empty
        // string.
        requestBean.setBeginDate(TextUtils.isEmpty(conditionFilter.getStartTime()) ? null : conditionFilter.getStartTime());
        requestBean.setEndDate(TextUtils.isEmpty(conditionFilter.getEndTime()) ? null : conditionFilter.getEndTime());
        // The dropdown is hidden before the page-1 query goes out.
        filterHolder.hide();
        requestData("1");
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // Each dictionary is cached as JSON under its type with a deadline. Its labels also
        // replace any earlier list stored under the same key in initDatas.
        for (DictTypeBean typeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean.getData());
        }
    }

    @Override
    public void onApiFailure(String api, String errorCode, String tip, Exception e) {
        super.onApiFailure(api, errorCode, tip, e);
        // On a dictionary failure, the exception message is parsed as a dictionary result. When
        // the parse yields a result, any dictionaries it holds are stored and a confirm dialog
        // offers to request its type list again.
        if ("/m/common/dict/getDictList".equals(api)) {
            hideLoading();
            String data = e.getMessage();
            DictTypeBeanListResult dictTypeBeanListResult = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (dictTypeBeanListResult != null) {
                handleRequestSuccess(dictTypeBeanListResult.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry asks for exactly the types listed in that parsed result.
                        String[] types = new String[dictTypeBeanListResult.getTypeList().size()];
                        dictTypeBeanListResult.getTypeList().toArray(types);
                        dao.getDictList(types);//获取字典数据失败、弹框提示是否重试
                    }
                });
            }
        } else if (recyclerView != null) {
            // A list failure stops the refresh indicator. On page 1 it also clears the rows and
            // the count so stale data does not stay, and it turns loading more off.
            if ("/m/om/saleDeal/list".equals(api)) {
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
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        if ("/m/common/dict/getDictList".equals(api)) {
            DictTypeBeanListResult dictTypeBeanListResult = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (dictTypeBeanListResult != null) {
                // The dictionaries are stored first, because every step below reads them back from
                // initDatas.
                handleRequestSuccess(dictTypeBeanListResult.getDictTypeBeans());
                //有无成交单
                ArrayList<Label> dealDataTypes = initDatas.get("有无成交单");
                allLabel = new Label().setLabel("全部").setValue("");
                // addAndGetAllLabel receives the deal-bill list and the all-label, and returns the
                // label used as the filter's default selection.
                Label selectLabel = StrOperateUtils.addAndGetAllLabel(dealDataTypes, allLabel);
                filterHolder.putFilterData("有无成交单", dealDataTypes);
                filterHolder.setDefaultSelectLabel("有无成交单", selectLabel);

                //佣金收款情况
                stlCommissionStatus.setData(initDatas.get("om_saleDeal_status"));
                //贷款状态
                stlLoanStatus.setData(initDatas.get("putOut_status_type"));

                ArrayList<Label> lawsuitStatusTypes = initDatas.get("om_sale_deal_lawsuit_status");
                Label labelWu = new Label().setLabel("无").setValue("0");
                // The litigation list is passed to the same helper with a none-option of value 0;
                // the label it returns is not used here.
                StrOperateUtils.addAndGetAllLabel(lawsuitStatusTypes, labelWu);
                stlLitigation.setData(lawsuitStatusTypes);
                // The same yes_no list backs three selectors.
                stlHasChangeHouse.setData(initDatas.get("yes_no"));
                //有无加价
                stlHasRaise.setData(initDatas.get("yes_no"));
                //是否需要包含子组织
                stlHasContainsChildCompany.setData(initDatas.get("yes_no"));

                //子组织筛选可见时默认选中"是"
                if (llHasContainsChildCompany.getVisibility() == View.VISIBLE) {
                    stlHasContainsChildCompany.setSelectData(new Label().setValue("1"));
                    requestBean.setIsContainsChildOrg("1");
                }
                // The first list query is sent only here, once the options are in place. Every
                // dictionary success sends another page-1 query.
                requestData("1");
            }
        } else if ("/m/om/saleDeal/list".equals(api)) {
            ResultOmSaleDealListBean bean = GsonUtil.toBean(data, ResultOmSaleDealListBean.class);
            // A late reply for another page than the one last asked for belongs to an earlier query.
            if (bean != null && bean.getPaginated() != null && !String.valueOf(bean.getPaginated().getPageNumber()).equals(requestBean.getPageNo())) {
                return;
            }
            // An accepted reply is kept even when it is empty, so onLoadMore can check hasMore and
            // the totals dialog can open.
            listBean = bean;
            if (bean != null && bean.getData() != null && bean.getData().getCollect() != null) {
                // Otherwise collect stays null from requestData, and the dialog falls back to an
                // empty CollectBean.
                collect = bean.getData().getCollect();
            }
            numHolder.setSize(bean);
            // For a non-empty page, hasMore decides whether loading more is allowed. Page 1
            // replaces the list and scrolls to the top; later pages append.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                recyclerView.setLoadingMoreEnable(bean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(bean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(bean.getData().getList());
                }
            } else {
                // An empty reply clears the rows and the count only on page 1. An empty later page
                // keeps the rows already shown and just stops loading more.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }

    }

    /**
     * 收到刷新事件时重新加载列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The tag must equal this class's simple name, so refresh events aimed at other screens
        // are ignored.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFormTag())) {
            // The name is shown and the id is kept in the tag, which commit sends as the company
            // id.
            tvSelectChildCompany.setText(event.getSelectItem().getName());
            tvSelectChildCompany.setTag(event.getSelectItem().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            // Builds a name list and an office-id list side by side, in the same order with no
            // trailing comma. Nodes X and Y give the names X,Y, and the ids follow the same order.
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean dataBean = event.getCheckNodes().get(i);
                name.append(dataBean.getName());
                value.append(dataBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDept.setText(name.toString());
            tvDept.setTag(value.toString());//tag为逗号分隔的部门id
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDeptForDealDataEvent event) {
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            // Single-department picker result: the tag holds just one id and overwrites any list
            // set by the multi-select event.
            tvDept.setTag(event.getItem().getId());
            tvDept.setText(event.getItem().getName());
        }
    }
}
