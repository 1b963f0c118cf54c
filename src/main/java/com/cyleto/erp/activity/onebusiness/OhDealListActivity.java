/*
 * Shows a paged list of sale deals in one of two modes, picked by the intent's "type" extra: the
 * department view (oh_dept_deal) or the other view. The two modes use different row wrappers, show
 * different filter rows and show different totals in the dialog. BusinessDao sends every server
 * response back to onApiSuccess or onApiFailure, which choose a branch by request path.
 * requestBean holds the current query, and a page number of "1" means the response replaces the
 * list instead of adding to it. Filters come from two places: a top ConditionFilterHolder, filled
 * from cached or fetched dictionaries, and a right-hand drawer form that commit copies into
 * requestBean. Deal actions arrive as OhDeptDealHandleEvent, and a return runs three server checks
 * in a row before the reason form opens.
 */
package com.cyleto.erp.activity.onebusiness;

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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BooleanDataBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhDealListBean;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.RequestOhDealReturnBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.OhDeptDealHandleEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.event.SubmitReturnReasonEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.SubmitReturnReasonHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.inter.SaleCommissionChangStatus;
import com.cyleto.erp.inter.ViewDealType;
import com.cyleto.erp.view.MsgDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhDeptDealWrapper;
import com.cyleto.erp.wrapper.OhMyDealWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Implements ConditionFilterListener, so the filter bar reports a chosen label through onFilter
 * and asks for missing dictionaries through onRequestData.
 */
@Deprecated
public class OhDealListActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flSelectContent)
    FrameLayout flSelectContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llDeptUserName)
    LinearLayout llDeptUserName;
    @BindView(R.id.tvDeptUserName)
    TextView tvDeptUserName;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.etDistributorName)
    EditText etDistributorName;

    @BindView(R.id.flSubmitReturnReason)
    FrameLayout flSubmitReturnReason;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.right)
    LinearLayout right;

    /**
     * Optional title from the intent. When it is blank, the title bar falls back to its built-in
     * text.
     */
    private String title;
    private BusinessDao dao;
    /**
     * Holds the sentinel label first and then the dictionary entries. This same list object is
     * handed to filterHolder, so clearing it also changes what the bar holds.
     */
    private ArrayList<Label> commissionLabels;
    private ArrayList<Label> payLabels;
    private ConditionFilterHolder filterHolder;
    private SubmitReturnReasonHolder submitHolder;
    /**
     * Sentinel with an empty value. Choosing it sets the status filter to an empty string, which
     * means no status filter; allPayLable does the same for pay type.
     */
    private Label allCommissionLable;
    private Label allPayLable;
    /**
     * Query state reused by every list request. The page number is kept as a string, and "1" marks
     * a first page.
     */
    private RequestDealBean requestBean;

    /**
     * Last parsed list response. It is null before the first success and can become null again
     * after a response that will not parse. The totals dialog and onLoadMore read it.
     */
    private OhDealListBean dealListBean;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Current user's id, read from preferences the first time the user picker opens.
     */
    private String userId;

    private String viewType;
    /**
     * Set only from officeList responses and passed to the project picker. It stays false until
     * one of those responses arrives.
     */
    private boolean hasUnitDataScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the three @Subscribe handlers below receive picker and deal-action
        // events. onDestroy unregisters so a finished activity stops getting them.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Back closes the drawer first and then the return-reason form. Each returns false without
     * calling super, so the activity stays open. The default back handling runs only when neither
     * is showing. This needs submitHolder, which onLayoutAfter creates.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
                return ret;
            }
            if (submitHolder.getRoot().getVisibility() == View.VISIBLE) {
                submitHolder.hide();
                return ret;
            }
        }
        ret = super.onKeyDown(keyCode, event);
        return ret;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // Extras are read before the layout is built so that onLayoutAfter can branch on viewType.
        viewType = getIntentStr("type");
        title = getIntentStr("title");

        dao = new BusinessDao(_activity);
        // Routes every BusinessDao response to onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);

        commissionLabels = new ArrayList<>();
        payLabels = new ArrayList<>();

        // Both sentinels are created once. The same objects go back in at index 0 each time a
        // dictionary loads, so the holder's selected label keeps matching the list entry.
        allCommissionLable = new Label();
        allCommissionLable.label = "全部";
        allCommissionLable.value = "";

        allPayLable = new Label();
        allPayLable.label = "全部";
        allPayLable.value = "";

        requestBean = RequestDealBean.createOhBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Department mode shows the user-name row and hides the distributor row; the other mode
        // does the reverse. Each row is changed only if it is in the wrong state.
        if (ViewDealType.oh_dept_deal.equals(viewType)) {
            if (llDistributorName.getVisibility() == View.VISIBLE)
                llDistributorName.setVisibility(View.GONE);
            if (llDeptUserName.getVisibility() == View.GONE)
                llDeptUserName.setVisibility(View.VISIBLE);
        } else {
            if (llDistributorName.getVisibility() == View.GONE)
                llDistributorName.setVisibility(View.VISIBLE);
            if (llDeptUserName.getVisibility() == View.VISIBLE)
                llDeptUserName.setVisibility(View.GONE);
        }

        setStatusBar(R.color.blue);
        titleView.setTitle(TextUtils.isEmpty(title) ? "成交" : title, Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTxt(Color.WHITE, "总计")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards every level of the getter chain. If any level is missing, each
                        // value shows "-" instead of throwing.
                        boolean isEmptyData = dealListBean == null || dealListBean.getData() == null || dealListBean.getData().getStatistics() == null;

                        // Department mode adds a third total, hasHouseMoney; the other mode shows
                        // only area and total price.
                        if (ViewDealType.oh_dept_deal.equals(viewType)) {
                            MsgDialog.getInstance(_activity)
                                    .putTitles("面积：", "总价：", "已回房款：")
                                    .putValue(
                                            isEmptyData ? "-" : TvUtils.numberStrHandle(dealListBean.getData().getStatistics().getArea(), true),
                                            isEmptyData ? "-" : TvUtils.numberStrHandle(dealListBean.getData().getStatistics().getTotalPrice(), true),
                                            isEmptyData ? "-" : TvUtils.numberStrHandle(dealListBean.getData().getStatistics().getHasHouseMoney(), true))
                                    .show();
                        } else {
                            MsgDialog.getInstance(_activity)
                                    .putTitles("面积：", "总价：")
                                    .putValue(
                                            isEmptyData ? "-" : TvUtils.numberStrHandle(dealListBean.getData().getStatistics().getArea(), true),
                                            isEmptyData ? "-" : TvUtils.numberStrHandle(dealListBean.getData().getStatistics().getTotalPrice(), true))
                                    .show();
                        }
                        // Closes any open filter dropdown so it does not stay behind the dialog.
                        filterHolder.hide();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);

        // Each title is paired with the dictionary type that fills its dropdown. The "筛选" title
        // has a null type, and onFilter treats it as the signal to open the drawer.
        filterHolder = new ConditionFilterHolder(_activity, flSelectContent);
        filterHolder.addTitles("收佣状态", "om_saleDeal_status")
                .addTitles("支付方式", "om_saleDeal_payType")
                .addTitles("筛选", null)
                .createTitle();
        filterHolder.setFilterListener(this);

        // Tagged with the class's simple name. onApiSuccess passes the same name when it sends
        // SubmitReturnReasonEvent.
        submitHolder = new SubmitReturnReasonHolder(_activity, flSubmitReturnReason);
        submitHolder.setTag(getClass().getSimpleName());
        submitHolder.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the return request from the item held by the OhDeptDealHandleEvent
                // singleton, which is the deal whose return started the check chain. It adds the
                // returnSuccess status and the typed reason.
                RequestOhDealReturnBean bean = new RequestOhDealReturnBean();
                bean.setId(OhDeptDealHandleEvent.getInstance().getItem().getId());
                bean.setStatus(OhSaleDealStatus.returnSuccess);
                bean.setReturnNote(submitHolder.getReason());
                bean.setCommissionId(OhDeptDealHandleEvent.getInstance().getItem().getCommissionId());
                dao.saleDealReturnDeal(bean);
            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Recolors the status bar while the drawer is open and restores blue when it
                // closes. The check is strictly greater than API 21, so API 21 itself keeps its
                // colour.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {// 21
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {// 21
                    UltimateBar ultimateBar = new UltimateBar(_activity);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        UIUtils.addTextListener(tvStartTime, tvEndTime, "成交时间");

        // The adapter starts with no data. The wrapper class decides how each row is drawn in each
        // mode.
        if (ViewDealType.oh_dept_deal.equals(viewType))
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhDeptDealWrapper.class);
        else
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhMyDealWrapper.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局,这也是默认的
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Load-more starts disabled. onApiSuccess turns it on only when a response reports
        // hasMore.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page "1" makes the next list response replace the rows instead of
                // adding to them.
                requestBean.setPageNo("1");
                if (ViewDealType.oh_dept_deal.equals(viewType)) {
                }
            }

            @Override
            public void onLoadMore() {
                if (dealListBean != null && dealListBean.hasMore()) {
                    // The next page is one past the page in the last response. For example,
                    // pageNumber 2 requests "3".
                    requestBean.setPageNo(String.valueOf((dealListBean.getPaginated().getPageNumber() + 1)));
                    if (ViewDealType.oh_dept_deal.equals(viewType)) {
                    }
                }
            }
        });

        // Must run after filterHolder exists, because a cache hit writes straight into it. A cache
        // miss is filled later by the dictionary branch of onApiSuccess.
        getCacheOrRequest("om_saleDeal_status", commissionLabels);
        getCacheOrRequest("om_saleDeal_payType", payLabels);

        if (ViewDealType.oh_dept_deal.equals(viewType)) {
        }
    }

    /**
     * Fills a filter dropdown from cached dictionary JSON, or requests the dictionary when the
     * cache gives nothing usable. When it requests, the list stays as it was until the response
     * arrives.
     */
    private void getCacheOrRequest(String dictType, ArrayList<Label> labels) {
        String str = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);

        if (TextUtils.isEmpty(str)) {
            dao.getDictList(dictType);
            return;
        }

        DictTypeBean dictTypeBean = GsonUtil.toBean(str, DictTypeBean.class);
        // Cached text that will not parse, or that holds no entries, is fetched again instead of
        // leaving the dropdown empty.
        if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0) {
            dao.getDictList(dictType);
            return;
        }

        // The two known types get their sentinel first and have it preselected. Any other type
        // only fills the given list, with no sentinel and no update to filterHolder.
        if ("om_saleDeal_status".equals(dictType)) {
            labels.clear();
            labels.add(allCommissionLable);
            labels.addAll(dictTypeBean.getData());
            filterHolder.setSelectLabel("收佣状态", allCommissionLable);
            filterHolder.putFilterData("om_saleDeal_status", labels);
        } else if ("om_saleDeal_payType".equals(dictType)) {
            labels.clear();
            labels.add(allPayLable);
            labels.addAll(dictTypeBean.getData());
            filterHolder.setSelectLabel("支付方式", allPayLable);
            filterHolder.putFilterData("om_saleDeal_payType", labels);
        } else {
            labels.clear();
            labels.addAll(dictTypeBean.getData());
        }
    }

    @Override
    public void onApiFailure(String url, String code, String message, Exception e) {
        super.onApiFailure(url, code, message, e);
        // Stops the refresh and load-more indicators whatever request failed.
        recyclerView.reset();
        // Only a failed first page clears the list. A failed later page keeps the rows already
        // loaded.
        if ("1".equals(requestBean.getPageNo())) {
            if ("/m/oa/saleDeal/list".equals(url) || "/m/oa/saleDeal/officeList".equals(url))
                adapter.clearDataAndRefresh();
        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(result, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // The response does not say which type was requested, so the first entry's type is
                // used both as the cache key and to choose the dropdown. This works only if all
                // entries share one type.
                Label label = bean.getData().get(0);
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), label.type, result);

                if ("om_saleDeal_status".equals(label.type)) {
                    commissionLabels.clear();
                    commissionLabels.add(allCommissionLable);
                    commissionLabels.addAll(bean.getData());
                    filterHolder.setSelectLabel("收佣状态", allCommissionLable);
                    filterHolder.putFilterData("om_saleDeal_status", commissionLabels);
                } else if ("om_saleDeal_payType".equals(label.type)) {
                    payLabels.clear();
                    payLabels.add(allPayLable);
                    payLabels.addAll(bean.getData());
                    filterHolder.setSelectLabel("支付方式", allPayLable);
                    filterHolder.putFilterData("om_saleDeal_payType", payLabels);
                }
            }
        } else if ("/m/oa/saleDeal/list".equals(url) || "/m/oa/saleDeal/officeList".equals(url)) {
            // The field is replaced even when parsing gives null. The totals dialog then shows "-"
            // until a good response arrives.
            OhDealListBean dealListBean = GsonUtil.toBean(result, OhDealListBean.class);
            recyclerView.reset();
            // The count is hidden first and shown again only for a nonzero totalRow. For example,
            // a response with 0 rows leaves it hidden.
            tvNum.setVisibility(View.GONE);
            this.dealListBean = dealListBean;
            if (dealListBean != null && dealListBean.getData() != null) {

                if ("/m/oa/saleDeal/officeList".equals(url))
                    hasUnitDataScope = dealListBean.getData().isHasUnitDataScope();

                if (dealListBean.getPaginated() != null && dealListBean.getPaginated().getTotalRow() != 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("共有".concat(String.valueOf(dealListBean.getPaginated().getTotalRow())).concat("个数据"));
                }

                recyclerView.setLoadingMoreEnable(dealListBean.hasMore());
                // Page "1" replaces the rows and scrolls to the top. Any other page adds its rows
                // to the end.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(dealListBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(dealListBean.getData().getList());
                }
            } else {
                // A response with no data empties the list only on a first page. It always turns
                // off load-more.
                if ("1".equals(requestBean.getPageNo()))
                    adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
            }
        } else if ("/m/om/saleCommission/changStatus".equals(url) || "/m/om/saleDeal/returnDeal".equals(url)) {
            // After a status change or a completed return, closes the reason form and resets to
            // page "1".
            submitHolder.hide();
            ToastUtil.showToast("操作成功");
            requestBean.setPageNo("1");
            if (ViewDealType.oh_dept_deal.equals(viewType)) {
            }
        } else if ("/m/oa/saleTicketApply/isHasTicket".equals(url)) {
            // First step of the return check chain: isHasTicket, then checkIsExistDistirBills,
            // then checkIsCanReturn. A true answer to either of the first two stops the chain with
            // a toast. An answer that will not parse counts as false, so the chain goes on.
            BooleanDataBean dataBean = GsonUtil.toBean(result, BooleanDataBean.class);
            if (dataBean != null && dataBean.isData()) {
                ToastUtil.showToast("存在未处理的单据");
            } else {
                dao.saleDealCheckIsExistDistirBills(OhDeptDealHandleEvent.getInstance().getItem().getId());
            }
        } else if ("/m/om/saleDeal/checkIsExistDistirBills".equals(url)) {
            BooleanDataBean dataBean = GsonUtil.toBean(result, BooleanDataBean.class);
            if (dataBean != null && dataBean.isData()) {
                ToastUtil.showToast("存在分销放款，不可退房");
            } else {
                dao.saleDealCheckIsCanReturn(OhDeptDealHandleEvent.getInstance().getItem().getId());
            }
        } else if ("/m/om/saleDeal/checkIsCanReturn".equals(url)) {
            BooleanDataBean dataBean = GsonUtil.toBean(result, BooleanDataBean.class);
            // Last step: only a true answer opens the reason form through SubmitReturnReasonEvent.
            // Here an answer that will not parse blocks the return.
            if (dataBean != null && dataBean.isData()) {
                SubmitReturnReasonEvent.getInstance().send(getClass().getSimpleName(), "");
            } else {
                ToastUtil.showToast("还存在成交报告未申请退回，不能进行退回操作！");
            }
        }
    }

    /**
     * May return null before the first successful list response.
     */
    public OhDealListBean getDealListBean() {
        return dealListBean;
    }

    @Override
    public void onFilter(String title, String type, Label label) {
        // The "筛选" title only opens the drawer and leaves the query unchanged.
        if ("筛选".equals(title)) {
            drawer.openDrawer(Gravity.RIGHT);
            return;
        }

        // A changed filter restarts paging, so the next result replaces the list.
        requestBean.setPageNo("1");
        Label labelTmp;

        // Only the field for the changed title is updated; the other top filter keeps its value. A
        // null selection becomes an empty string, which means no filter.
        labelTmp = filterHolder.getSelectLabel(title);
        if ("收佣状态".equals(title))
            if (labelTmp != null)
                requestBean.setStatus(labelTmp.value);
            else
                requestBean.setStatus("");

        if ("支付方式".equals(title))
            if (labelTmp != null)
                requestBean.setPayType(labelTmp.value);
            else
                requestBean.setPayType("");

        if (ViewDealType.oh_dept_deal.equals(viewType)) {
        }
    }

    @Override
    public void onRequestData(String type) {
        // Called by the filter bar when a dropdown has no data. The reply is handled in the
        // dictionary branch of onApiSuccess.
        dao.getDictList(type);
    }

    @Override
    @OnClick({R.id.tvRest, R.id.tvCommit, R.id.tvDeptUserName, R.id.tvProjectName, R.id.tvStartTime, R.id.tvEndTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvCommit:
                commit();
                // The drawer closes even when commit rejects the date range; the toast is the only
                // sign of that.
                drawer.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tvDeptUserName:
                // Loaded once from the saved user record, defaulting to an empty string, and sent
                // as the picker's person.
                if (TextUtils.isEmpty(userId))
                    userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");

                // The picker is tagged with this view's id so the NewSelectDepartmentUserEvent
                // handler can tell the reply is for it. It allows a single selection only.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean()
                        .setTag(tvDeptUserName.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH.concat(",").concat(OfficeDataAttribute.OFFICE_TYPE_LINKAGE))
                        .setIsAll("true")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(true)
                        .setPerson(userId));
                break;
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Both date fields share one picker, which writes into whichever view was tapped.
                Utils.showDatePicker(_activity, (TextView) v);
                break;
            case R.id.tvProjectName:
                // Passes the current project id, held in the view's tag, as the preselected item,
                // along with the scope flag from the last officeList response.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName())
                        .setCheckId((String) tvProjectName.getTag())
                        .setHasUnitDataScope(hasUnitDataScope));
                break;
        }
    }

    /**
     * Clears only the text of visible rows and leaves the tags and requestBean alone. A cleared
     * project or user takes effect at commit, where empty text also clears the id.
     */
    private void rest() {
        if (llNum.getVisibility() == View.VISIBLE)
            etNum.setText("");
        if (llProjectName.getVisibility() == View.VISIBLE)
            tvProjectName.setText("");
        if (llHouseNum.getVisibility() == View.VISIBLE)
            etHouseNum.setText("");
        if (llCustomerName.getVisibility() == View.VISIBLE)
            etCustomerName.setText("");
        if (llDistributorName.getVisibility() == View.VISIBLE)
            etDistributorName.setText("");
        if (llDeptUserName.getVisibility() == View.VISIBLE)
            tvDeptUserName.setText("");
        if (llDealDate.getVisibility() == View.VISIBLE) {
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
    }

    /**
     * Copies both top filter selections and the drawer form into requestBean and restarts at page
     * "1".
     */
    private void commit() {
        requestBean.setPageNo("1");
        Label label = filterHolder.getSelectLabel("收佣状态");
        if (label != null)
            requestBean.setStatus(label.value);
        else
            requestBean.setStatus("");

        label = filterHolder.getSelectLabel("支付方式");
        if (label != null)
            requestBean.setPayType(label.value);
        else
            requestBean.setPayType("");

        String endTime = tvEndTime.getText().toString();
        String startTime = tvStartTime.getText().toString();
        // Dates are compared only when the row is visible and both dates are set. If the start
        // falls after the end, the toast shows and the rest of the form is skipped. The status and
        // pay type above have already been applied by then.
        if (llDealDate.getVisibility() == View.VISIBLE &&
                (endTime.length() > 0 && startTime.length() > 0) &&
                DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime, "yyyy-MM-dd")
                ) {
            ToastUtil.showToast("开始时间不能大于结束时间");
        } else {
            if (startTime.length() > 0)
                requestBean.setBeginDate(startTime);
            else
                requestBean.setBeginDate("");

            if (endTime.length() > 0)
                requestBean.setEndDate(endTime);
            else
                requestBean.setEndDate("");

            String str = etNum.getText().toString().trim();
            if (!TextUtils.isEmpty(str))
                requestBean.setSn(str);
            else
                requestBean.setSn("");

            // If a name is shown but the tag is not a String, the name is updated while the
            // earlier unit id is kept.
            str = tvProjectName.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                requestBean.getUnit().setName(str);
                if (tvProjectName.getTag() instanceof String)
                    requestBean.getUnit().setId((String) tvProjectName.getTag());
            } else {
                requestBean.getUnit().setName("");
                requestBean.getUnit().setId("");
            }

            str = etHouseNum.getText().toString().trim();
            if (!TextUtils.isEmpty(str))
                requestBean.setHouseNo(str);
            else
                requestBean.setHouseNo("");

            str = etCustomerName.getText().toString().trim();
            if (!TextUtils.isEmpty(str))
                requestBean.setCustomerName(str);
            else
                requestBean.setCustomerName("");

            str = etDistributorName.getText().toString().trim();
            if (!TextUtils.isEmpty(str))
                requestBean.setDistributorName(str);
            else
                requestBean.setDistributorName("");

            str = tvDeptUserName.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                requestBean.getOfficeSaleDeal().setName(str);
                // The user id comes from the SelectUserBean stored as the tag. An empty name
                // clears both the name and the id.
                if (tvDeptUserName.getTag() instanceof SelectUserBean)
                    requestBean.getOfficeSaleDeal().setId(((SelectUserBean) tvDeptUserName.getTag()).getUserId());
                else
                    requestBean.getOfficeSaleDeal().setId("");
            } else {
                requestBean.getOfficeSaleDeal().setName("");
                requestBean.getOfficeSaleDeal().setId("");
            }

            if (ViewDealType.oh_dept_deal.equals(viewType)) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Matches the reply by comparing the event tag with this view's id; the tag is cast to
        // int. Only the first selected user is used. The whole bean is stored as the tag so commit
        // can read its user id.
        if (tvDeptUserName.getId() == (int) event.getTag()) {
            tvDeptUserName.setText(event.getDataBeans().get(0).getUserName());
            tvDeptUserName.setTag(event.getDataBeans().get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Accepts only events tagged with this class's name and ignores an empty selection. row1
        // becomes the shown name, and the id is kept in the tag for commit and the next picker.
        if (getClass().getSimpleName().equals(event.getTag()) && event.getSelectData().size() > 0) {
            tvProjectName.setText(event.getSelectData().get(0).getRow1());
            tvProjectName.setTag(event.getSelectData().get(0).getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OhDeptDealHandleEvent event) {
        // Retract and submit change the commission status directly. returnOhDeal starts the return
        // check chain with its ticket check. Any other action is ignored. Later steps read the
        // deal id from the event singleton rather than from this event.
        if (SaleCommissionChangStatus.retract.equals(event.getAction()) || SaleCommissionChangStatus.submit.equals(event.getAction()))
            dao.saleCommissionChangStatus(event.getItem().getCommissionId(), event.getAction());
        else if (SaleCommissionChangStatus.returnOhDeal.equals(event.getAction()))
            dao.saleTicketApplyIsHasTicket(event.getItem().getCommissionId());
    }
}
