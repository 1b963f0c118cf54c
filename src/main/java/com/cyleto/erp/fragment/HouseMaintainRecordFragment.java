/*
 * Shows the maintenance records of one house as a paged list, fetched from the followView endpoint
 * with flag "0" and the house id from the intent. requestData writes the page number into the
 * shared request, and onApiSuccess reads it back to choose between replacing and appending rows.
 * The fragment also listens on the event bus from onCreate to onDestroy and reloads page 1 when a
 * RefreshAdapterEvent names its adapter. The house detail, taken from HouseDetailActivity or
 * passed to bindData, switches the adapter's delete option.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HouseMaintainRecordAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestHouseFollowLiseBean;
import com.cyleto.erp.bean.ResultHouseFollowListBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 房源详情-维护记录
 */
public class HouseMaintainRecordFragment extends HeaderScrollFragment<ShHouseDetailBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private HouseMaintainRecordAdapter adapter;
    private BaseListBean listBean;
    private RequestHouseFollowLiseBean requestBean;
    private BusinessDao dao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, including times when its view is torn down.
        EventBusUtil.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestHouseFollowLiseBean.create();
        requestBean.setFlag("0");
        requestBean.getHouse().setId(getIntentStr("itemId"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_maintain_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        adapter = new HouseMaintainRecordAdapter((SubBaseActivity) _activity);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);

        // Load-more starts off and turns on only when a reply reports more pages. Pull-to-refresh
        // is off, so onRefresh does nothing.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if(listBean != null && listBean.hasMore()) {
                    // The number is added before being turned into a string, so page "3" becomes 3
                    // + 1 = 4 and is sent as "4".
                    requestData(Func.toInt(requestBean.getPageNo()) + 1 + "");
                }
            }
        });


        // The activity may already hold the detail before this view exists. Taking it here covers
        // a bindData that arrived before the view was bound, which render skipped.
        if (_activity instanceof HouseDetailActivity){
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (this.shHouseDetailBean == null && shHouseDetailBean != null){
                render(shHouseDetailBean);
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Only the first visible time without a parsed reply triggers a load; later visibility
            // changes keep the list.
            if (recyclerView != null && listBean == null) {
                requestData("1");
            }

        }
    }

    private void requestData(String page) {
        requestBean.setPageNo(page);
        dao.shHouseFollowView(requestBean);
    }
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (url.equals("/m/oa/shHouse/followView")) {
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // Only a failed first page empties the list; rows from earlier pages stay.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouse/followView".equals(url)) {
            if (recyclerView != null) {
                recyclerView.reset();
            }
            ResultHouseFollowListBean listBean = GsonUtil.toBean(data, ResultHouseFollowListBean.class);
            if (listBean != null) {
                // The field keeps the previous reply when parsing returns null.
                this.listBean = listBean;
                if (recyclerView != null) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                }
                if (listBean.getData() != null && listBean.getData().size()>0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setDataAndRefresh(listBean.getData());
                    }else {
                        adapter.addData(listBean.getData());
                    }
                    return;
                }
            }
            // Reached on an unparsable or empty reply. A first page is cleared, and load-more is
            // switched off.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            if (recyclerView != null) {
                recyclerView.setLoadingMoreEnable(false);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Page 1 is refetched only when the event's tag equals the adapter's simple class name,
        // here "HouseMaintainRecordAdapter". ThreadMode.MAIN delivers the event on the main
        // thread.
        if (adapter != null && adapter.getClass().getSimpleName().equals(event.getTag())) {
            requestData("1");
        }
    }

    /**
     * Detail last rendered. While it is non-null, further renders are blocked until resetData
     * clears it.
     */
    private ShHouseDetailBean shHouseDetailBean;
    @Override
    public void bindData(ShHouseDetailBean data) {
        if (shHouseDetailBean == null && data != null){
            render(data);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        shHouseDetailBean = null;
    }

    private void render(ShHouseDetailBean shHouseDetailBean){
        // With no bound view nothing is stored, so a later bindData or onLayoutAfter can still
        // render.
        if (recyclerView != null) {
            this.shHouseDetailBean = shHouseDetailBean;
            // Deleting is offered only when the detail's isEstateManage is exactly "true"; any
            // other value, including null, turns it off.
            adapter.setHasDelete("true".equals(shHouseDetailBean.getData().getIsEstateManage()));
        }
    }
}
