/*
 * Shows a paged list of customer itinerary records, filtered from the header and from a drawer on
 * the right. onLayoutBefore creates the DAO and the single shared request bean. onLayoutAfter
 * builds the header filters, the list and the drawer, then asks for two dictionaries. The
 * dictionary reply fills the filter options, sets the first query to status "3" with today as both
 * arrival bounds, and requests page 1. Later filter changes, drawer submits, pull refreshes and
 * matching RefreshAdapterEvents edit requestBean and go through requestData; onApiSuccess and
 * onApiFailure route each reply by URL.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerStrokeListBean;
import com.cyleto.erp.bean.ResultCustomerStrokeListBean;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.cyleto.erp.wrapper.CustomerStrokeListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户行程列表
 */
public class CustomerStrokeListActivity extends SubBaseActivity implements
        ConditionFilterHolder.ConditionFilterListener,
        BaseSelectContentHolder.OnSelectListener {
    /**
     * Compared with each RefreshAdapterEvent's tag, so that only events aimed at this screen
     * reload the list.
     */
    public final static String tag = CustomerStrokeListActivity.class.getSimpleName();
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;
    @BindView(R.id.etTrainNumber)
    EditText etTrainNumber;
    @BindView(R.id.stlTravelType)
    SelectTypeLayout stlTravelType;
    @BindView(R.id.etFlight)
    EditText etFlight;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Shows the total count through a format tip whose %s receives the number; onFilter and the
     * reply handlers swap the tip to match the status filter.
     */
    private ListNumHolder numHolder;
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Arrival-time range picker in the header; onSelect copies its start and end into requestBean.
     */
    private TimeConditionFilter conditionFilter;
    private ConditionFilterHolder filterHolder;
    private BusinessDao dao;
    /**
     * The one query object for this screen. Every request path changes some of its fields and then
     * calls requestData, so values set earlier stay in force until they are reset.
     */
    private RequestCustomerStrokeListBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the @Subscribe method receives events only
        // while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = true;
        // Back with the right drawer open only closes the drawer and returns false, which skips
        // the default back handling. Other keys, and back with the drawer closed, go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            isExit = false;
        }
        return isExit ? super.onKeyDown(keyCode, event) : isExit;
    }

    @Override
    public void setStatusBar(int selected) {
        // On API 23 and up the status bar becomes transparent with light mode; initStatusBar sizes
        // placeholder views to the status bar height so content starts below it.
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
        dao = new BusinessDao(_activity);
        // The DAO sends its results for this screen to onApiSuccess and onApiFailure through this
        // callback.
        dao.addApiCallBack(this);

        requestBean = RequestCustomerStrokeListBean.create();
        // Filled from dictionary replies and keyed by dictionary type, for example
        // "memo_schedul_status" mapped to its label list.
        initDatas = new ArrayMap<>();
        // Today's date in DateUtil.yyyyMMdd form, used as both ends of the default arrival-time
        // range.
        currentDay = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);

        // Customer type options are built here rather than fetched. The dictionary reply later
        // passes this list to StrOperateUtils.addAndGetAllLabel before giving it to the header
        // filter.
        customerTypes = new ArrayList<>();
        customerTypes.add(new Label().setValue("1").setLabel("新房"));
        customerTypes.add(new Label().setValue("2").setLabel("二手"));
        customerTypes.add(new Label().setValue("3").setLabel("联动"));
        customerTypes.add(new Label().setValue("4").setLabel("集团"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_stroke_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("客户行程", true, false);
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共计 %s 条行程");
        conditionFilter = new TimeConditionFilter(_activity, "到达时间", null);
        conditionFilter.setListener(this);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each header title is paired with the key of its option list. "客户类型" uses itself as the
        // key, which matches the putFilterData call in onApiSuccess. The styled "筛选" title has no
        // key; onFilter treats it as a button that opens the drawer.
        filterHolder.addTitles("全部状态", "memo_schedul_status")
                .addTitles("客户类型", "客户类型")
                .addSpecialTitles("到达时间", conditionFilter)
                .addTitles("筛选", "", new ViewConditionFilterTitleStyleBean()
                        .setBackgroundResId(R.drawable.drawable_shape_f0f3f5_500)
                        .setDrawable(R.drawable.house_select)
                        .setDrawableOrientation(2)
                        .setHeight(TDevice.dpToPixel(30))
                        .setWidth(TDevice.dpToPixel(65))
                        .setPaddingLeft(TDevice.dpToPixel(10))
                        .setPaddingRight(TDevice.dpToPixel(10))
                        .setMarginRight(TDevice.dpToPixel(15))).createTitle();
        filterHolder.setFilterListener(this);

        // Opening the drawer hides any expanded header filter panel.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                filterHolder.hide();
            }
        });

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, CustomerStrokeListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled and is enabled only by a list reply whose hasMore is true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // listBean is null until the first list reply. The next page is derived from the
                // current pageNo; for example "2" gives a request for "3".
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Both dictionaries come in one call. The first list request is made only from this call's
        // successful reply in onApiSuccess.
        dao.getDictList(new String[]{"memo_schedul_status", "oa_transport"});
    }

    /**
     * 请求列表
     */
    private void requestData(String pageNo) {
        // Each list request closes the filter drawer first, so a drawer submit or a refresh leaves
        // it closed.
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // On reply, page "1" replaces the rows and resets the count, while other pages append.
        requestBean.setPageNo(pageNo);
        dao.memoSchedulList(requestBean);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both placeholder views get the status bar height only on API 23 and up, matching the
            // transparent bar set in setStatusBar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    @Override
    public void onFilter(String firstLevelTitle, String secondLevelTitle, Label label) {
        // "筛选" only opens the drawer and sends no request. Any other header choice rereads both
        // header selections, so changing one keeps the other, and then reloads from page 1.
        if ("筛选".equals(firstLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            Label selectLabel = filterHolder.getSelectLabel("全部状态");
            if (selectLabel != null) {
                requestBean.setSchedulStatus(selectLabel.value);
                // Status values "1", "2" and "3" each get their own count tip. Any other value,
                // including the empty all-label, uses the generic tip.
                if ("1".equals(selectLabel.value)) {
                    numHolder.setNumTip("共计 %s 条已接到行程");
                } else if ("2".equals(selectLabel.value)) {
                    numHolder.setNumTip("共计 %s 条未接到行程");
                } else if ("3".equals(selectLabel.value)) {
                    numHolder.setNumTip("共计 %s 条待确认行程");
                } else {
                    numHolder.setNumTip("共计 %s 条行程");
                }
            } else {
                numHolder.setNumTip("共计 %s 条行程");
                requestBean.setSchedulStatus(null);
            }

            selectLabel = filterHolder.getSelectLabel("客户类型");
            if (selectLabel != null) {
                requestBean.setCustomerType(selectLabel.value);
            } else {
                requestBean.setCustomerType(null);
            }

            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dict) {

    }

    @OnClick({R.id.ivAdd, R.id.tvRest, R.id.tvCommit})
    @Override
    public void onClick(View v) {
        // ivAdd opens the add screen. tvRest clears the drawer inputs without sending a request.
        // tvCommit copies the drawer inputs into requestBean and reloads page 1.
        switch (v.getId()) {
            case R.id.ivAdd:
                UIHelper.showAddCustomerStroke(_activity);
                break;
            case R.id.tvRest:
                stlTravelType.reset();
                etCustomerName.setText("");
                etCustomerName.setTag("");
                etEndAddress.setText("");
                etFlight.setText("");
                etTrainNumber.setText("");
                break;
            case R.id.tvCommit:
                List<SelectTypeBean> selectData = stlTravelType.getSelectData();
                // Only the first selected travel type is sent; with none selected, the transport
                // filter is cleared.
                if (selectData.size() > 0) {
                    requestBean.setTransport(((Label) selectData.get(0)).value);
                } else {
                    requestBean.setTransport(null);
                }
                requestBean.getSaleCustomer().setName(etCustomerName.getText().toString().trim());
                requestBean.setDestination(etEndAddress.getText().toString().trim());
                requestBean.setFlightNumber(etTrainNumber.getText().toString().trim());
                requestData("1");
                break;
        }
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> labelArrayMap) {
        // An empty start or end from the time filter is stored as null rather than an empty
        // string; the new range always restarts at page 1.
        requestBean.setArrivalTimeStart(TextUtils.isEmpty(conditionFilter.getStartTime()) ? null : conditionFilter.getStartTime());
        requestBean.setArrivalTimeEnd(TextUtils.isEmpty(conditionFilter.getEndTime()) ? null : conditionFilter.getEndTime());
        filterHolder.hide();
        requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events whose tag equals this class's simple name reload page 1; all other events
        // are ignored.
        if (tag.equals(event.getTag())) {
            requestData("1");
        }
    }

    /**
     * Dictionary label lists by type, read when the dictionary reply fills the status filter and
     * the travel-type selector.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas;

    private void handleRequestSuccess(ArrayList<DictTypeBean> dataList) {
        // Each dictionary is stored with SpUtil.setPropertyWithDeadline under its type and put
        // into initDatas. A repeated type replaces the earlier entry.
        for (DictTypeBean e : dataList) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), e.getType(), GsonUtil.toGsonString(e));
            initDatas.put(e.getType(), e.getData());
        }
    }

    /**
     * The latest list reply, kept for the hasMore check in onLoadMore.
     */
    private BaseListBean listBean;
    private String currentDay;
    private ArrayList<Label> customerTypes;
    /**
     * True until the first list reply, or until a failure while it is still set. This lets an
     * empty or failed first load fall back once to an unfiltered query.
     */
    private boolean isFirstRequest = true;
    /**
     * The "全部" labels created in the dictionary reply; the fallback paths reuse them to reset the
     * header selections.
     */
    private Label allLabel;
    private Label allLabel2;

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // On a dictionary failure, the exception message is parsed as a DictTypeBeanListResult. If
        // it parses, the dictionaries it contains are stored and a confirm dialog offers to
        // request the types in getTypeList again.
        if ("/m/common/dict/getDictList".equals(url)) {
            hideLoading();
            final DictTypeBeanListResult result = GsonUtil.toBean(e.getMessage(), DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] strings = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(strings);
                        dao.getDictList(strings);
                    }
                });
            }
        } else if (recyclerView != null) {
            // Any other failure while isFirstRequest is still set resets every filter to "全部" and
            // requests page 1. The flag is cleared first, so a second failure takes the normal
            // path instead of repeating the reset.
            if (isFirstRequest) {
                isFirstRequest = false;
                filterHolder.setSelectLabel("全部状态", allLabel);
                filterHolder.setSelectLabel("客户类型", allLabel2);
                conditionFilter.setStartTime("");
                conditionFilter.setEndTime("");
                filterHolder.renderTitleUI();
                requestBean.setSchedulStatus("");
                requestBean.setCustomerType(null);
                requestBean.setArrivalTimeStart(null);
                requestBean.setArrivalTimeEnd(null);
                requestData("1");
            } else if ("/m/oa/memo/schedulList".equals(url)) {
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
        // After the dictionaries arrive, each header filter receives its options with an all-label
        // as its default selection, and the drawer's travel-type selector receives the
        // "oa_transport" labels.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());

                ArrayList<Label> statusList = initDatas.get("memo_schedul_status");
                allLabel = new Label().setLabel("全部").setValue("");
                Label allLabel = StrOperateUtils.addAndGetAllLabel(statusList, this.allLabel);
                filterHolder.putFilterData("memo_schedul_status", statusList);
                filterHolder.setDefaultSelectLabel("全部状态", allLabel);

                this.allLabel2 = new Label().setLabel("全部");
                Label allLabel2 = StrOperateUtils.addAndGetAllLabel(customerTypes, this.allLabel2);
                filterHolder.putFilterData("客户类型", customerTypes);
                filterHolder.setDefaultSelectLabel("客户类型", allLabel2);

                stlTravelType.setData(initDatas.get("oa_transport"));

                // The first query is status "3" with arrival time limited to currentDay at both
                // ends. The header, the count tip and requestBean are all set to match before page
                // 1 is requested.
                filterHolder.setSelectLabel("全部状态", new Label().setValue("3").setLabel("待确认"));
                conditionFilter.setStartTime(currentDay);
                conditionFilter.setEndTime(currentDay);
                filterHolder.renderTitleUI();
                numHolder.setNumTip("共计 %s 条待确认行程");
                requestBean.setSchedulStatus("3");
                requestBean.setArrivalTimeStart(currentDay);
                requestBean.setArrivalTimeEnd(currentDay);
                requestData("1");
            }
        } else if ("/m/oa/memo/schedulList".equals(url)) {
            ResultCustomerStrokeListBean resultBean = GsonUtil.toBean(data, ResultCustomerStrokeListBean.class);
            listBean = resultBean;
            // numHolder receives the whole result, which can be null, before the list is checked
            // for rows.
            numHolder.setSize(resultBean);

            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null
                    && resultBean.getData().getList().size() != 0) {
                if (isFirstRequest) {
                    isFirstRequest = false;
                }
                // Load-more follows the reply's hasMore. Page "1" replaces the rows and scrolls to
                // the top; later pages are appended.
                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resultBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
            } else {
                // An empty first result drops all filters to the "全部" labels and asks once more
                // for page 1. Later empty replies clear the rows and count only on page 1 and
                // always disable load-more, so earlier pages stay visible.
                if (isFirstRequest) {
                    isFirstRequest = false;
                    filterHolder.setSelectLabel("全部状态", this.allLabel);
                    filterHolder.setSelectLabel("客户类型", allLabel2);
                    numHolder.setNumTip("共计 %s 条行程");
                    conditionFilter.setStartTime("");
                    conditionFilter.setEndTime("");
                    filterHolder.renderTitleUI();
                    requestBean.setSchedulStatus("");
                    requestBean.setCustomerType(null);
                    requestBean.setArrivalTimeStart(null);
                    requestBean.setArrivalTimeEnd(null);
                    requestData("1");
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
