/*
 * Lists follow-up (maintenance) records for either customers or house listings, chosen by fragment
 * arguments, inside a header pager. onLayoutBefore builds the request with a default 30-day
 * window, and onLayoutAfter builds the filter bar, adapter and recycler. bindData supplies the
 * filter options, which are held in initData if the view is not yet built. Filter, search and
 * refresh actions all edit the shared requestBean and call requestData, which picks one of two
 * endpoints; onApiSuccess and onApiFailure match those endpoint paths, replacing the list on page
 * 1 and appending on later pages.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.FollowRecordListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestFollowRecordListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.FollowRecordCustomerListWrapper;
import com.cyleto.erp.wrapper.FollowRecordHouseListWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/**
 * Filter callbacks arrive through onFilter for the dropdown titles and through onSelect for the
 * date range filter.
 */
public class FollowRecordListFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {


    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    /**
     * Created in onLayoutAfter; the reset listener and hideFilterContent assume it exists.
     */
    private ConditionFilterHolder filterHolder;
    /**
     * Supplied by the host through setOnChangeClickListener and invoked when the user picks the
     * other record kind under the type filter, with space carrying the picked label as its tag.
     */
    private View.OnClickListener listener;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;

    private boolean isCustomer;
    private ListNumHolder numHolder;
    /**
     * Shared query state: page number, time window, flags and filter values. Every request sends
     * this one object, and the adapter also receives it as other data.
     */
    private RequestFollowRecordListBean requestBean;
    /**
     * Last parsed response. It stays null until the first success, and while it is null,
     * visibility changes and bindData trigger a first load.
     */
    private BaseListBean listBean;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Host pager set by binView; it is told to stop intercepting touches while the filter panel is
     * open.
     */
    private HeaderViewPager2 hvp;
    private TimeConditionFilter conditionFilter;
    private boolean isVisible;
    private boolean isRefresh;
    private String searchKey;
    //是否是部门
    private boolean isDept;
    private String endTime;
    private String startTime;
    /**
     * Stays true until a house-record response carries a non-empty list of follow types, so the
     * maintenance-type filter is filled only once.
     */
    private boolean isFirstRequest = true;
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The fragment registers itself for callbacks, which arrive in onApiSuccess and
        // onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestFollowRecordListBean.create();
        // The default window is the 30 days ending today. 86400 * 1000 = 86,400,000 ms per day
        // stays within int range, and the 30L factor makes the product, 2,592,000,000, a long,
        // which is beyond the int maximum. The day strings are kept in fields so the reset
        // listener can restore them.
        endTime = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        startTime = DateUtil.convertDate(System.currentTimeMillis() - (86400 * 1000 * 30L), DateUtil.yyyyMMdd);
        // The request gets full-day bounds: the start at midnight and the end at the last second
        // of its day.
        requestBean.setStartTime(startTime.concat(" 00:00:00"));
        requestBean.setEndTime(endTime.concat(" 23:59:59"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_follow_record_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave both flags false, which gives house records in personal
            // mode.
            isCustomer = bundle.getBoolean("booleanKey");
            isDept = bundle.getBoolean("booleanKey2");
        }
        numHolder = new ListNumHolder(_activity, flNum).bindRecyclerView(flNum, recyclerView, llListContent);
        numHolder.setNumTip("共 %s 条维护记录");
        conditionFilter = new TimeConditionFilter(_activity, "维护时间", null);
        conditionFilter.setOnResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionFilter.setEndTime(endTime);
                conditionFilter.setStartTime(startTime);
                filterHolder.renderTitleUI();
            }
        });
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The second dropdown is customer type for customers or maintenance type for houses.
        // onFilter dispatches on these titles, and putFilterData or the first response fills them.
        filterHolder.addTitles("类型", "类型")
                .addTitles(isCustomer?"客户类型":"维护类型", isCustomer?"客户类型":"维护类型")
                .addSpecialTitles("维护时间", conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean visible) {
                if(hvp!=null){
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(visible);
                }
            }
        });
        // Seeds the date filter with the same default window already set in requestBean, so the
        // displayed and requested ranges agree.
        conditionFilter.setEndTime(endTime);
        conditionFilter.setStartTime(startTime);
        filterHolder.renderTitleUI();
        conditionFilter.setListener(this);
        // House records send flag "0", while customer records send no flag.
        if(isCustomer){
            requestBean.setFlag(null);
        }else {
            requestBean.setFlag("0");
        }
        // Department mode asks for office records; otherwise only the user's own records are
        // requested.
        if(isDept){
            requestBean.setIsSelectOffice("true");
        }else {
            requestBean.setIsSelectMine("true");
        }
        // Rows are rendered by a wrapper class picked by record kind. The data starts null and
        // arrives in onApiSuccess.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, isCustomer?FollowRecordCustomerListWrapper.class: FollowRecordHouseListWrapper.class);
        adapter.setShowNoMoreData(true);
        adapter.setOtherData(requestBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on in onApiSuccess only when the response reports
        // more data.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current page plus one, e.g. page 2 after page 1;
                // onApiFailure steps it back if that page fails.
                if (listBean != null && listBean.hasMore()) {
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // bindData ran before the view existed, so its stored filter data is applied now.
        if (initData != null) {
            putFilterData(initData);
        }

    }

    /**
     * Filter options received by bindData before the view was built.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    /**
     * Fills the type dropdown and preselects this fragment's record kind. Only customer mode fills
     * and preselects the customer-type dropdown; the maintenance-type list comes from the first
     * response instead.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> data) {
        ArrayList<Label> list = data.get("类型");
        filterHolder.putFilterData("类型", list);
        if(isCustomer){
            filterHolder.setSelectLabel("类型", new Label().setLabel("客源"));
            list = data.get("客户类型");
            filterHolder.putFilterData("客户类型", list);
            filterHolder.setSelectLabel("客户类型",  new Label().setLabel("全部"));
        }else {
            filterHolder.setSelectLabel("类型",  new Label().setLabel("房源"));
        }
    }

    @Override
    public void onSelect(String key, ArrayMap<String, Label> map) {
        // These locals shadow the default-window fields, which stay unchanged for the reset
        // listener.
        String startTime = conditionFilter.getStartTime();
        String endTime = conditionFilter.getEndTime();
        if(TextUtils.isEmpty(startTime)){
            ToastUtil.showToast("请选择开始时间");
        }else if(TextUtils.isEmpty(endTime)){
            ToastUtil.showToast("请选择结束时间");
        }else {
            // Both dates parse as day starts. A span of exactly 30 days (2,592,000,000 ms) passes,
            // while 31 days (2,678,400,000 ms) is rejected.
            long t1 = DateUtil.convertTimeToLong(endTime, DateUtil.yyyyMMdd)-DateUtil.convertTimeToLong(startTime, DateUtil.yyyyMMdd);
            if(t1 > 86400*1000*30L){
                ToastUtil.showToast("查询只能在30天之内");
            }else {
                // Only a valid range reaches the request; then the panel closes and the list
                // reloads from page 1.
                requestBean.setStartTime(startTime.concat(" 00:00:00"));
                requestBean.setEndTime(endTime.concat(" 23:59:59"));
                filterHolder.hide();
                requestData("1");
            }
        }


    }

    @Override
    public void onFilter(String title, String dictKey, Label label) {

        // The type dropdown switches record kind rather than filtering. The picked label goes onto
        // space's tag, the selection reverts to this fragment's own kind, and the host listener is
        // told. For example, picking the customer label in house mode reverts to the house label
        // and fires the listener.
        if ("类型".equals(title)) {
            Label lb = filterHolder.getSelectLabel("类型");
            space.setTag(lb.label);
            if(isCustomer){
                if ("房源".equals(lb.label)) {
                    filterHolder.setSelectLabel("类型", new Label().setLabel("客源"));
                    listener.onClick(space);
                }
            }else {
                if ("客源".equals(lb.label)) {
                    filterHolder.setSelectLabel("类型", new Label().setLabel("房源"));
                    listener.onClick(space);
                }
            }
        } else if ("客户类型".equals(title)) {
            Label lb = filterHolder.getSelectLabel("客户类型");
            // Choosing a customer type drops the flag and filters by follow flag; having no
            // selection clears that filter.
            requestBean.setFlag(null);
            if(lb==null){
                requestBean.setFollowFlag(null);
            }else {
                requestBean.setFollowFlag(lb.value);
            }
            requestData("1");
        }else if("维护类型".equals(title)){
            // A null label, or the unrestricted entry whose value is null, sends no follow-type
            // filter.
            Label lb = filterHolder.getSelectLabel("维护类型");
            if(lb==null){
                requestBean.setFollowType(null);
            }else {
                requestBean.setFollowType(lb.value);
            }
            requestData("1");
        }
    }


    @Override
    public void onRequestData(String title) {

    }

    @Override
    public void onApiFailure(String api, String returnCode, String msg, Exception e) {
        super.onApiFailure(api, returnCode, msg, e);
        // Callbacks may arrive after the views are unbound, when recyclerView is null.
        if (recyclerView == null)
            return;
        if ("/m/om/demandFollow/ajaxList".equals(api) || "/m/om/demandFollow/ajaxListNew".equals(api)) {
            recyclerView.reset();
            // A failed first page empties both the list and the count.
            if ("1".equals(requestBean.getPageNo())) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
                recyclerView.setLoadingMoreEnable(false);
            } else {
                // Step the page back so the next load-more requests the failed page again.
                requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
            }
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);
        if (recyclerView == null)
            return;
        if ("/m/om/demandFollow/ajaxList".equals(api) || "/m/om/demandFollow/ajaxListNew".equals(api)) {
            recyclerView.reset();
            // The checks below allow for a null parse result.
            FollowRecordListBean baseListBean = GsonUtil.toBean(result, FollowRecordListBean.class);
            listBean = baseListBean;
            if(isFirstRequest){
                // Only house mode builds the maintenance-type options from the response types. An
                // unrestricted entry with a null value comes first, then one entry per type whose
                // label and value are both the type string, and the unrestricted entry is
                // preselected.
                if(!isCustomer&&baseListBean!=null&&baseListBean.getData()!=null&&baseListBean.getData().getFollowTypes()!=null&&baseListBean.getData().getFollowTypes().size()>0){
                    isFirstRequest = false;
                    ArrayList<Label> list = new ArrayList<>();
                    Label label = new Label().setLabel("不限").setValue(null);
                    list.add(label);
                    for(String type:baseListBean.getData().getFollowTypes()){
                        Label l = new Label().setLabel(type).setValue(type);
                        list.add(l);
                    }
                    filterHolder.putFilterData("维护类型", list);
                    filterHolder.setDefaultSelectLabel("维护类型", label);
                }
            }

            numHolder.setSize(baseListBean);
            // An empty or missing list clears the display only on page 1; on later pages the
            // existing rows stay. Load-more turns off in either case.
            if (baseListBean == null || baseListBean.getData() == null|| baseListBean.getData().getList() == null ||baseListBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(baseListBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top; later pages append.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(baseListBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(baseListBean.getData().getList());
                }
            }
        }
    }

    /**
     * 滚动冲突解决：添加到HeaderViewPager
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Host callback for switching between record kinds; see onFilter.
     */
    public void setOnChangeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requires requestBean from onLayoutBefore. Customer mode searches by customer name and house
     * mode by the house's source name, then page 1 reloads; searchKey only keeps the text for
     * getSearchKey.
     */
    public void setSearchKey(String key) {
        searchKey = key;
        if(isCustomer){
            requestBean.setCustomerName(key);
        }else {
            requestBean.getHouse().setSourceName(key);
        }
        requestData("1");
    }

    /**
     * Sets the page on the shared request before sending, because the response handlers read it
     * back to choose between replacing and appending. Customer mode calls demandFollowAjaxListNew
     * and house mode calls demandFollowAjaxList; the callbacks match both paths.
     */
    public void requestData(String page) {
        isRefresh = false;
        requestBean.setPageNo(page);
        if(isCustomer){
            dao.demandFollowAjaxListNew(requestBean);
        }else {
            dao.demandFollowAjaxList(requestBean);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Hiding the fragment closes any open filter panel; showing it loads page 1 if nothing has
        // loaded yet.
        if (!isVisible && filterHolder != null) {
            filterHolder.hide();
        }
        if (isVisible && (listBean == null | isRefresh))
            requestData("1");
    }

    /**
     * Filter options go straight to the filter bar if the view exists, otherwise into initData for
     * onLayoutAfter. A first load starts only if the fragment is visible and no list has loaded.
     */
    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if (rootView != null) {
            putFilterData(data);
        } else {
            initData = data;
        }
        if (listBean == null & isVisible) {
            requestData("1");
        }
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Stores the pager that is updated when the filter panel opens or closes.
     */
    public void binView(HeaderViewPager2 hvp) {
        this.hvp = hvp;

    }

    /**
     * Needs filterHolder, which is created in onLayoutAfter.
     */
    public void hideFilterContent(){
        filterHolder.hide();
    }
}
