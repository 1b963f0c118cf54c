/*
 * Shows one of six customer-statistics lists, picked by an int type passed as "intExtra" in the
 * intent. onLayoutBefore builds the customer-type options and copies the scope from the serialized
 * extra into requestBean. onLayoutAfter then sets up the title, the header filters and the
 * adapter, and calls request(). For some types, request() loads a dictionary first and fetches
 * page 1 only once that succeeds; for others it fetches page 1 at once. Filter callbacks write
 * into requestBean and reload page 1. onApiSuccess picks a parser by the response URL, then
 * updates the count header and either replaces or appends the adapter rows, depending on whether
 * requestBean's page is "1".
 */
package com.cyleto.erp.activity;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerStatisticsBean;
import com.cyleto.erp.bean.RequestCustomerStatisticsListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsBuyHouseUserListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsCustomerStrokeListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsDealCustomerListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsFollowListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsReceiveListBean;
import com.cyleto.erp.bean.ResultCustomerStatisticsShowLookListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerStatisticsListBuyHouseUserWrapper;
import com.cyleto.erp.wrapper.CustomerStatisticsListCustomerStrokeWrapper;
import com.cyleto.erp.wrapper.CustomerStatisticsListDealCustomerWrapper;
import com.cyleto.erp.wrapper.CustomerStatisticsListFollowWrapper;
import com.cyleto.erp.wrapper.CustomerStatisticsListReceiveWrapper;
import com.cyleto.erp.wrapper.CustomerStatisticsListShowLookWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 客户列表
 */
public class CustomerStatisticsListActivity extends SubBaseActivity implements BaseSelectContentHolder.OnSelectListener, ConditionFilterHolder.ConditionFilterListener {

    /**
     * Bound by ButterKnife from activity_customer_statistics_list; onLayoutAfter is the first
     * place these views are used.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Container that ListNumHolder fills with the total-count line above the list.
     */
    @BindView(R.id.flNum)
    FrameLayout flNum;
    /**
     * Container into which ConditionFilterHolder puts the dropdown filter titles.
     */
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.space)
    Space space;
    /**
     * List with pull-to-refresh; load-more is switched on and off per response from hasMore().
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Sends every dictionary and list request; the results come back through
     * onApiSuccess/onApiFailure because the activity registers itself as the callback.
     */
    private BusinessDao dao;

    /**
     * Created with no data and a row wrapper class chosen by type in getWrapper.
     */
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Holds the page number and every filter value; requestData writes the page, then builds a
     * type-specific map from this object.
     */
    private RequestCustomerStatisticsListBean requestBean;

    /**
     * Last parsed list response, used by onLoadMore to check hasMore(); it stays null until the
     * first list response arrives and can be null if parsing returns null.
     */
    private BaseListBean listBean;

    /**
     * One of the Type constants; it picks the title, filters, wrapper and endpoint, and any value
     * outside 2..6 goes through the default (deal customer) branches.
     */
    private int type;

    /**
     * Shows the total count, plus a second trip count for the customer-stroke type.
     */
    private ListNumHolder numHolder;

    /**
     * Fixed customer-type options; the first has a null value, and that null is what clears the
     * customer-type filter in onFilter.
     */
    private ArrayList<Label> labels;

    /**
     * The all-customers option, re-selected each time setAllCustomerData runs.
     */
    private Label defaultLabel;

    /**
     * 顶部过滤的holder
     */
    private ConditionFilterHolder filterHolder;
    /**
     * 时间筛选
     */
    private TimeConditionFilter conditionFilter;


    /**
     * When the filter panel is open, back only hides it and super is skipped, so the press does
     * not reach the default back handling; otherwise the normal path runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && filterHolder.isShow()) {
            filterHolder.hide();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs before the layout exists, so it only prepares data: options, dao, type and the request
     * bean; views are touched later in onLayoutAfter.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        labels = new ArrayList<>();
        Label allLabel = new Label().setLabel("全部客户").setValue(null);
        labels.add(allLabel);

        // Values "1" to "4" are sent as customerType once chosen in the header dropdown.
        Label ohLabel = new Label().setLabel("一手客户").setValue("1");
        labels.add(ohLabel);

        Label shLabel = new Label().setLabel("二手客户").setValue("2");
        labels.add(shLabel);

        labels.add(new Label().setLabel("联动客户").setValue("3"));
        labels.add(new Label().setLabel("集团客户").setValue("4"));
        defaultLabel = allLabel;

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        setCommActivity(true);
        // A value of -1 is taken as no type given and falls back to the deal-customer list.
        type = getIntentInt("intExtra");
        if (type == -1) {
            type = Type.dealCustomer;
        }
        // When the extra is missing, requestBean keeps whatever
        // RequestCustomerStatisticsListBean.create() set.
        RequestCustomerStatisticsBean extra = (RequestCustomerStatisticsBean) getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestCustomerStatisticsListBean.create();
        if (extra != null) {
            requestBean.setModules(extra.getModules());
            requestBean.setIsContainsChildOrg(StrOperateUtils.handleEmptyData(extra.getIsContainsChildOrg(), null));
            requestBean.setCompanyId(StrOperateUtils.handleEmptyData(extra.getCompanyId(), null));
            requestBean.setOfficeIds(extra.getOfficeIds());
            // The scope range goes into vsDate/veDate, fields separate from startTime/endTime,
            // which only the time filter in onSelect sets.
            requestBean.setVsDate(extra.getStartTime());
            requestBean.setVeDate(extra.getEndTime());
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_statistics_list;
    }


    /**
     * Order matters: filterHolder must exist before request(), because setAllCustomerData and the
     * dictionary success path both write into it.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(getTitle(type), true, false);

        numHolder = new ListNumHolder(_activity, flNum);
        // The %s is filled with the customer count, e.g. 12 gives "共 12 位客户".
        numHolder.setNumTip("共 %s 位客户");

        handleHeaderConditionFilter(type);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, getWrapper(type));
        adapter.setShowNoMoreData(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a list response reports hasMore() as true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1, so the success handler replaces the
                // rows instead of appending them.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current pageNo plus one, e.g. "2" becomes "3"; nothing is
                // requested before the first response or when the last one had no more rows.
                if (listBean != null && listBean.hasMore()) {
                    requestData(Func.toInt(requestBean.getPageNo()) + 1 + "");
                }
            }
        });
        request();
    }

    /**
     * Customer stroke needs the trip-status dictionary and source-based types need the
     * customer-source dictionary, and both fetch page 1 only after the dictionary arrives;
     * receive, showLook and follow have no dictionary filter, so they fill the customer types and
     * fetch at once. The retry dialogs call this again.
     */
    private void request() {
        switch (type) {
            case Type.customerStroke:
                dao.getDictList("memo_schedul_status");
                break;
            case Type.receive:
            case Type.showLook:
            case Type.follow:
                setAllCustomerData();
                requestData("1");
                break;
            default:
                dao.getDictList("sale_customer_source");
                break;
        }
    }

    /**
     * The default branch covers dealCustomer and any unknown type, so a wrapper is always
     * returned.
     */
    private Class<? extends BaseRecyclerViewWrapper> getWrapper(int type) {
        Class c = null;
        switch (type) {
            default:
                c = CustomerStatisticsListDealCustomerWrapper.class;
                break;
            case Type.buyHouseUser:
                c = CustomerStatisticsListBuyHouseUserWrapper.class;
                break;
            case Type.customerStroke:
                c = CustomerStatisticsListCustomerStrokeWrapper.class;
                break;
            case Type.receive:
                c = CustomerStatisticsListReceiveWrapper.class;
                break;
            case Type.showLook:
                c = CustomerStatisticsListShowLookWrapper.class;
                break;
            case Type.follow:
                c = CustomerStatisticsListFollowWrapper.class;
                break;
        }
        return c;
    }


    /**
     * The page is written before the map is built so the map carries it; each type calls its own
     * endpoint, and onApiSuccess tells the replies apart only by URL.
     */
    private void requestData(String page) {
        requestBean.setPageNo(page);

        switch (type) {
            default:
                dao.customerAnalysisListDealCustomerList(requestBean.getDealCustomerMap());
                break;
            case Type.buyHouseUser:
                dao.customerAnalysisListMainTypeCustomerList(requestBean.getBuyHouseUserMap());
                break;
            case Type.customerStroke:
                dao.customerAnalysisListTripList(requestBean.getCustomerStrokeMap());
                break;
            case Type.receive:
                dao.customerAnalysisListReceptionList(requestBean.getReceiveMap());
                break;
            case Type.showLook:
                dao.customerAnalysisListLookList(requestBean.getShowLookMap());
                break;
            case Type.follow:
                dao.customerAnalysisListMaintainList(requestBean.getFollowMap());
                break;
        }

    }

    /**
     * The customer-type title uses the same string as both title and data key; titles keyed by a
     * dictionary type get their options later through putFilterData. Types with a time filter
     * create a TimeConditionFilter that reports through onSelect, while buyHouseUser and
     * customerStroke leave conditionFilter null.
     */
    private void handleHeaderConditionFilter(int role) {
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Options for this title come from setAllCustomerData, not from a dictionary request.
        filterHolder.addTitles("全部客户", "全部客户");
        switch (role) {
            default:
                //成交客户
                filterHolder.addTitles("客户来源", "sale_customer_source");
                conditionFilter = new TimeConditionFilter(_activity, "成交时间", null);
                conditionFilter.setListener(this);
                filterHolder.addSpecialTitles("成交时间", conditionFilter)
                        .createTitle();
                break;
            case Type.buyHouseUser:
                //符合购房客户
                filterHolder.addTitles("客户来源", "sale_customer_source").createTitle();
                break;
            case Type.customerStroke:
                //客户行程
                filterHolder.addTitles("行程状态", "memo_schedul_status").createTitle();
                break;
            case Type.receive:
                //接待客户
                conditionFilter = new TimeConditionFilter(_activity, "到达时间", null);
                conditionFilter.setListener(this);
                filterHolder.addSpecialTitles("到达时间", conditionFilter)
                        .createTitle();
                break;
            case Type.showLook:
                //带看客户
                conditionFilter = new TimeConditionFilter(_activity, "带看时间", null);
                conditionFilter.setListener(this);
                filterHolder.addSpecialTitles("带看时间", conditionFilter)
                        .createTitle();
                break;
            case Type.follow:
                //维护客户
                conditionFilter = new TimeConditionFilter(_activity, "维护时间", null);
                conditionFilter.setListener(this);
                filterHolder.addSpecialTitles("维护时间", conditionFilter)
                        .createTitle();
                break;

        }
        // Filter changes reach onFilter; time picks go separately through conditionFilter's
        // listener to onSelect.
        filterHolder.setFilterListener(this);
    }

    /**
     * The default branch also gives the deal-customer title for unknown types.
     */
    private String getTitle(int type) {
        String s = "";
        switch (type) {
            default:
                s = "成交客户";
                break;
            case Type.buyHouseUser:
                s = "符合购房客户";
                break;
            case Type.customerStroke:
                s = "行程统计";
                break;
            case Type.receive:
                s = "接待客户";
                break;
            case Type.showLook:
                s = "带看客户";
                break;
            case Type.follow:
                s = "维护客户";
                break;
        }
        return s;
    }

    /**
     * Empty start or end strings become null so an unset bound is not sent as an empty value. Only
     * the time fields are refreshed here; dropdown choices come in through onFilter. Any time pick
     * reloads from page 1.
     */
    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // 业务时间选择事件回调
        if (conditionFilter != null) {
            requestBean.setStartTime(TextUtils.isEmpty(conditionFilter.getStartTime()) ? null : conditionFilter.getStartTime());
            requestBean.setEndTime(TextUtils.isEmpty(conditionFilter.getEndTime()) ? null : conditionFilter.getEndTime());
        }
        filterHolder.hide();
        requestData("1");
    }


    /**
     * Reads the current choice of every relevant title from filterHolder instead of using the
     * label passed in, so all dropdown fields are kept in step whichever one changed; a null label
     * or a label with a null value clears that filter.
     */
    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The customer-type title applies to every type, so it is read before the switch.
        Label label = filterHolder.getSelectLabel("全部客户");
        if (label != null) {
            requestBean.setCustomerType(label.value);
        } else {
            requestBean.setCustomerType(null);
        }

        switch (type) {
            // Covers both deal customers and buy-house customers, since both show the
            // customer-source title.
            default:
                //成交客户、符合购房客户
                label = filterHolder.getSelectLabel("客户来源");
                if (label != null) {
                    requestBean.setSource(label.value);
                } else {
                    requestBean.setSource(null);
                }
                break;
            case Type.customerStroke:
                //客户行程
                label = filterHolder.getSelectLabel("行程状态");
                if (label != null) {
                    requestBean.setStatus(label.value);
                } else {
                    requestBean.setStatus(null);
                }
                break;
            // Receive, showLook and follow have only the customer-type dropdown, which is already
            // handled above.
            case Type.receive:
                //接待客户

                break;
            case Type.showLook:
                //带看客户

                break;
            case Type.follow:
                //维护客户

                break;
        }
        // Any filter change restarts at page 1, so the old rows are replaced, not appended to.
        requestData("1");
    }

    @Override
    public void onRequestData(String dict) {

    }

    /**
     * A failed dictionary load shows a confirm dialog whose button reruns request(). A failed list
     * load resets the refresh indicators; on page 1 it also empties the list and count and turns
     * load-more off.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确定
                    request();
                }
            });
        } else if ("/m/om/customerAnalysisList/dealCustomerList".equals(url)
                || "/m/om/customerAnalysisList/mainTypeCustomerList".equals(url)
                || "/m/om/customerAnalysisList/tripList".equals(url)
                || "/m/om/customerAnalysisList/receptionList".equals(url)
                || "/m/om/customerAnalysisList/lookList".equals(url)
                || "/m/om/customerAnalysisList/maintainList".equals(url)) {
            // Skipped when the list view is not bound.
            if (recyclerView != null) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    if ("/m/om/customerAnalysisList/tripList".equals(url)) {
                        // Only the trip list shows the second count, so only that URL resets it.
                        numHolder.setSecondSize("， %s 条客户行程", "0");
                    }
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // A dictionary reply counts as usable only when it has at least one entry; the customer
        // types are filled first, then the dictionary options with an added all-entry as the
        // default, and only then is page 1 requested.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (typeBean != null && typeBean.getData() != null && typeBean.getData().size() > 0) {
                //请求数据成功
                setAllCustomerData();
                ArrayList<Label> labels = typeBean.getData();
                // The label returned here becomes the preselected choice, and its null value means
                // no filter.
                Label allLabel = StrOperateUtils.addAndGetAllLabel(labels, new Label().setLabel("全部").setValue(null));
                // The customer-stroke type fills the trip-status title; every other type that
                // reaches here fills the customer-source title.
                if (Type.customerStroke == type) {
                    filterHolder.putFilterData("memo_schedul_status", labels);
                    filterHolder.setDefaultSelectLabel("行程状态", allLabel);
                } else {
                    filterHolder.putFilterData("sale_customer_source", labels);
                    filterHolder.setDefaultSelectLabel("客户来源", allLabel);
                }
                requestData("1");
            } else {
                // An empty or unparsable dictionary is handled like a failure, with the same retry
                // dialog.
                super.onApiSuccess(url, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定
                        request();
                    }
                });
            }
        } else {
            // Every other URL is taken as a list reply; each branch below follows one pattern,
            // with only the bean class and the count differing.
            super.onApiSuccess(url, data);

            if (recyclerView != null) {
                recyclerView.reset();
                if ("/m/om/customerAnalysisList/mainTypeCustomerList".equals(url)) {
                    ResultCustomerStatisticsBuyHouseUserListBean buyHouseUserBean = GsonUtil.toBean(data, ResultCustomerStatisticsBuyHouseUserListBean.class);
                    // ListNumHolder derives the count from the parsed bean itself.
                    numHolder.setSize(buyHouseUserBean);
                    listBean = buyHouseUserBean;
                    // With rows present, page "1" replaces the adapter data and scrolls to the
                    // top, e.g. after a filter change; a later page such as "2" appends to the
                    // rows already shown.
                    if (buyHouseUserBean != null && buyHouseUserBean.getData() != null && buyHouseUserBean.getData().getList() != null && buyHouseUserBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(buyHouseUserBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(buyHouseUserBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(buyHouseUserBean.getData().getList());
                        }
                    } else {
                        // An empty page 1 clears the list and sets the count to 0; an empty later
                        // page keeps the shown rows and only stops load-more.
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else if ("/m/om/customerAnalysisList/tripList".equals(url)) {
                    ResultCustomerStatisticsCustomerStrokeListBean customerStrokeBean = GsonUtil.toBean(data, ResultCustomerStatisticsCustomerStrokeListBean.class);
                    // The customer count is a string converted with Func.toInt, and the trip total
                    // comes from paginated totalRow; e.g. "12" and 30 show 12 customers and "， 30
                    // 条客户行程".
                    numHolder.setSize(customerStrokeBean != null && customerStrokeBean.getData() != null && !TextUtils.isEmpty(customerStrokeBean.getData().getCustomerCount()) ? Func.toInt(customerStrokeBean.getData().getCustomerCount()) : 0);
                    // Falls back to "0" when the reply or its paging block is missing.
                    numHolder.setSecondSize("， %s 条客户行程", customerStrokeBean != null && customerStrokeBean.getPaginated() != null ? String.valueOf(customerStrokeBean.getPaginated().getTotalRow()) : "0");
                    listBean = customerStrokeBean;
                    if (customerStrokeBean != null && customerStrokeBean.getData() != null && customerStrokeBean.getData().getList() != null && customerStrokeBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(customerStrokeBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(customerStrokeBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(customerStrokeBean.getData().getList());
                        }
                    } else {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                            // Both counts reset together so the header matches the empty list.
                            numHolder.setSecondSize("， %s 条客户行程", "0");
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else if ("/m/om/customerAnalysisList/receptionList".equals(url)) {
                    ResultCustomerStatisticsReceiveListBean receiveBean = GsonUtil.toBean(data, ResultCustomerStatisticsReceiveListBean.class);
                    // Same pattern as above: count from the bean, replace on page 1, append
                    // otherwise.
                    numHolder.setSize(receiveBean);
                    listBean = receiveBean;
                    if (receiveBean != null && receiveBean.getData() != null && receiveBean.getData().getList() != null && receiveBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(receiveBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(receiveBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(receiveBean.getData().getList());
                        }
                    } else {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else if ("/m/om/customerAnalysisList/lookList".equals(url)) {
                    ResultCustomerStatisticsShowLookListBean showLookBean = GsonUtil.toBean(data, ResultCustomerStatisticsShowLookListBean.class);
                    // Same pattern as above for the show-look list.
                    numHolder.setSize(showLookBean);
                    listBean = showLookBean;
                    if (showLookBean != null && showLookBean.getData() != null && showLookBean.getData().getList() != null && showLookBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(showLookBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(showLookBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(showLookBean.getData().getList());
                        }
                    } else {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else if ("/m/om/customerAnalysisList/maintainList".equals(url)) {
                    ResultCustomerStatisticsFollowListBean followBean = GsonUtil.toBean(data, ResultCustomerStatisticsFollowListBean.class);
                    // Same pattern as above for the follow list.
                    numHolder.setSize(followBean);
                    listBean = followBean;
                    if (followBean != null && followBean.getData() != null && followBean.getData().getList() != null && followBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(followBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(followBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(followBean.getData().getList());
                        }
                    } else {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                } else if ("/m/om/customerAnalysisList/dealCustomerList".equals(url)) {
                    ResultCustomerStatisticsDealCustomerListBean dealCustomerBean = GsonUtil.toBean(data, ResultCustomerStatisticsDealCustomerListBean.class);
                    // Same pattern as above for the deal-customer list.
                    numHolder.setSize(dealCustomerBean);
                    listBean = dealCustomerBean;
                    if (dealCustomerBean != null && dealCustomerBean.getData() != null && dealCustomerBean.getData().getList() != null && dealCustomerBean.getData().getList().size() != 0) {
                        recyclerView.setLoadingMoreEnable(dealCustomerBean.hasMore());
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.setDataAndRefresh(dealCustomerBean.getData().getList());
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(dealCustomerBean.getData().getList());
                        }
                    } else {
                        if ("1".equals(requestBean.getPageNo())) {
                            adapter.clearDataAndRefresh();
                            numHolder.setSize(0);
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                }
            }
        }
    }


    /**
     * Must run before the first list request of a load so the customer-type dropdown has options.
     * It also resets the choice to defaultLabel, so each reload from request() or a dictionary
     * reply starts again from all customers.
     */
    private void setAllCustomerData() {
        //处理顶部的客户类型
        filterHolder.putFilterData("全部客户", labels);
        filterHolder.setDefaultSelectLabel("全部客户", defaultLabel);
    }


    /**
     * Only SOURCE retention, so the annotation is gone after compiling; callers pass these ints as
     * "intExtra", and only 1 to 6 are named.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * 成交客户
         */
        int dealCustomer = 1;

        /**
         * 符合购房客户
         */
        int buyHouseUser = 2;

        /**
         * 客户行程
         */
        int customerStroke = 3;

        /**
         * 接待客户
         */
        int receive = 4;

        /**
         * 带看客户
         */
        int showLook = 5;

        /**
         * 维护客户
         */
        int follow = 6;

    }
}
