/*
 * Shows the current user's second-hand deal list, with filters by deal type and by signing-time
 * range, pull-to-refresh and paging. Dictionary data arrives through bindData, sometimes before
 * the views exist, in which case it is kept in initData and applied in onLayoutAfter. Every filter
 * change writes into the one shared requestBean and asks for page 1 again. Responses for
 * "/m/om/shDeal/list" replace the list or add to it depending on the page number that was sent.
 * The host supplies the header pager, the drawer and the sibling department fragment; the sibling
 * receives the officeId from each non-null response, and the first successful response sends a
 * refresh event tagged with ShDealActivity.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.ShDealActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.ShDealReportListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.BaseSelectContentHolder;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.holder.TimeConditionFilter;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.ShMyDealWrapper;

import java.util.ArrayList;

/**
* 成交列表-我的 业务功能fragment
*/
public class ShMyDealFragment extends HeaderScrollFragment<ArrayMap<String, DictTypeBean>> implements ConditionFilterHolder.ConditionFilterListener, BaseSelectContentHolder.OnSelectListener {
    private BusinessDao dao;
    private HeaderViewPager2 hvp;
    private SimpleBaseRecyclerAdapter adapter;
    private ShDeptDealFragment shDeptDealFrag;
    private BaseListBean listBean;
    private RequestDealBean requestBean;
    private ConditionFilterHolder filterHolder;
    private ListNumHolder numHolder;
    private TimeConditionFilter conditionFilter;
    private boolean isVisible;
    private boolean isRefresh;
    private DrawerLayout drawer;
    /**
     * This stays true until the first successful list response; it controls both the retry dialog
     * and the one-time refresh event.
     */
    private boolean isFirstRequest = true;
    private ArrayMap<String, DictTypeBean> initData;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);  // 将接口回调（ApiCallBack）设置为dao的接口回调（ApiCallBack）
        requestBean=RequestDealBean.createShBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_my_deal;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The count holder is bound to the list views so it can show the number of results.
        numHolder=new ListNumHolder(_activity,flNum).bindRecyclerView(flNum,recyclerView,llListContent);
        conditionFilter = new TimeConditionFilter(_activity,"签署时间",null);
        filterHolder=new ConditionFilterHolder(_activity,flHeaderSearchContent);
        // The "交易类型" title is filled from dictionary type "om_shDealReport_type", while "签署时间"
        // uses the custom time filter.
        filterHolder.addTitles("交易类型","om_shDealReport_type")
                .addSpecialTitles("签署时间",conditionFilter)
                .createTitle();
        filterHolder.setFilterListener(this);
        // While the filter panel is showing, the header pager is told not to intercept touches, so
        // the panel gets them.
        filterHolder.setHolderVisibleChangeListener(new HolderVisibleChangeListener() {
            @Override
            public void onHolderVisibleChange(boolean isVisible) {
                if (hvp!=null){
                    hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(isVisible);
                }
            }
        });

        // The time filter reports the chosen range through onSelect.
        conditionFilter.setListener(ShMyDealFragment.this);
        adapter=new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, ShMyDealWrapper.class);
        adapter.setOtherData(false);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager llm =new LinearLayoutManager(_activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on or off after each response according to hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the current pageNo plus one, for example "2" becomes "3". This
                // happens only when the last response said there was more.
                if (listBean!=null &&listBean.hasMore()){
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) +1));
                }
            }
        });
        if (initData!=null){
            putFilterData(initData);
        }
    }

    private void putFilterData(ArrayMap<String, DictTypeBean> initData) {
        // The map must contain "om_shDealReport_type". The label returned for a "全部" label with an
        // empty value becomes the default, so by default no deal type is sent.
        ArrayList<Label> labels= initData.get("om_shDealReport_type").getData();
        Label allLabel=StrOperateUtils.addAndGetAllLabel(labels,new Label().setLabel("全部").setValue(""));
        filterHolder.putFilterData("om_shDealReport_type",labels);
        filterHolder.setDefaultSelectLabel("交易类型",allLabel);
    }

    public void requestData(String page){
        isRefresh=false;
        // The right drawer is closed before every request.
        if (drawer!=null){
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(page);
        // Until page one returns, load-more has no list state to continue from.
        if ("1".equals(page)) listBean=null;
        // The pageNo set here is what the response handlers later use to choose between replacing
        // and appending.
        dao.shDealList(requestBean);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible=isVisible;
        // Any open filter panel is hidden when the fragment leaves view, and page 1 is loaded on
        // becoming visible if nothing has been loaded yet.
        if (!isVisible && filterHolder!=null){
            filterHolder.hide();
        }
        if (isVisible) {
            if (listBean==null || isRefresh){
                requestData("1");
            }
        }
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The selected label is read from the holder rather than from the parameters; with no
        // selection an empty deal type is sent.
        Label label=filterHolder.getSelectLabel("交易类型");
        if (label!=null){
            requestBean.setDealType(label.value);
        }else {
            requestBean.setDealType("");
        }
        requestData("1");
    }

    @Override
    public void onRequestData(String dict) {

    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        // Both dates go through handleEmptyData with null as the fallback before being set on the
        // report.
        requestBean.getReport().setBeginDate(StrOperateUtils.handleEmptyData(conditionFilter.getStartTime(),null));
        requestBean.getReport().setEndDate(StrOperateUtils.handleEmptyData(conditionFilter.getEndTime(),null));
        filterHolder.hide();
        requestData("1");
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String tipMsg, Exception exception) {
        super.onApiFailure(requestUrl, errorCode, tipMsg, exception);
        // Once the views are unbound, late responses are ignored.
        if (recyclerView==null){
            return;
        }
        if ("/m/om/shDeal/list".equals(requestUrl)){
            recyclerView.reset();
            // A failure on page 1 clears the rows and the count; a failure on a later page keeps
            // the rows already shown.
            if ("1".equals(requestBean.getPageNo())){
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
            // The retry dialog appears only until the first success, so later failures only reset
            // the list state.
            if (isFirstRequest){
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData("1");
                    }
                });
            }

        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String data) {
        super.onApiSuccess(requestUrl, data);
        if (recyclerView==null){
            return;
        }
        if ("/m/om/shDeal/list".equals(requestUrl)){
            recyclerView.reset();
            // This local variable shadows the field; it is stored even when null, which turns off
            // onLoadMore until a later good response.
            ShDealReportListBean listBean=GsonUtil.toBean(data,ShDealReportListBean.class);
            numHolder.setSize(listBean);
            this.listBean=listBean;
            if ( listBean!=null &&  listBean.getData()!=null){
                // The department fragment must already be bound through bindShDeptDealFrag before
                // a non-null response arrives.
                shDeptDealFrag.setOfficeId(listBean.getData().getOfficeId());
            }
            if (isFirstRequest){
                isFirstRequest=false;
                RefreshAdapterEvent.getInstance().send(ShDealActivity.class.getSimpleName());
            }
            // An empty or unparsable result clears the list only on page 1; on a later page it
            // just turns load-more off.
            if (listBean==null || listBean.getData()==null ||listBean.getData().getList()==null ||listBean.getData().getList().size()==0){
                if ("1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }else {
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top, and later pages are appended.
                if ("1".equals(requestBean.getPageNo())){
                    adapter.setDataAndRefresh(listBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                }else {
                    adapter.addData(listBean.getData().getList());
                }
            }
        }
    }

    @Override
    public void bindData(ArrayMap<String, DictTypeBean> data) {
        super.bindData(data);
        // Without a root view the data is kept for onLayoutAfter, which applies it once
        // filterHolder exists.
        if (rootView!=null){
            putFilterData(data);
        }else {
            initData=data;
        }
        // A first request is made only when nothing has been loaded and the fragment is visible.
        if (listBean==null & isVisible){
            requestData("1");
        }
    }

    public void bindShDeptDealFrag(ShDeptDealFragment shDeptDealFrag) {
        this.shDeptDealFrag=shDeptDealFrag;
    }

    public void binView(HeaderViewPager2 hvp,DrawerLayout drawer) {
        this.hvp=hvp;
        this.drawer=drawer;
        // The listener calls filterHolder when the drawer state changes, so the holder must exist
        // by then.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                filterHolder.hide();
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * This returns the same instance that the filters change, so callers see and affect the live
     * request.
     */
    public RequestDealBean getRequestBean() {
        return requestBean;
    }
}
