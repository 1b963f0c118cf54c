/*
 * Shows the open-ticket part of a rebate record detail as a list under a header. bindData stores
 * each incoming record, and onFragmentVisibleChange renders it once the fragment is visible, so
 * the stored record and the visibility flag are state shared by the two. Rendering rebinds the
 * header and rebuilds the flat row list. onLayoutAfter must run before any render, since it
 * creates the adapter, wrapper and header that renderData uses. A RefreshAdapterEvent tagged with
 * this class's simple name redraws the list without rebuilding it.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BackListBean;
import com.cyleto.erp.bean.ResultOhRebateRecordDetailBean;
import com.cyleto.erp.bean.TicketListBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.OhRebateRecordOpenTicketHeader;
import com.cyleto.erp.wrapper.OhRebateRecordOpenTicketHasCommissionWrapper;
import com.cyleto.erp.wrapper.OhRebateRecordOpenTicketWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhRebateRecordOpenTicketFragment extends BaseFragment<ResultOhRebateRecordDetailBean> {
    /**
     * Last visibility reported by onFragmentVisibleChange; it is false until the first report, so
     * data bound before then is only stored.
     */
    private boolean isVisible;
    private ResultOhRebateRecordDetailBean initData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private OhRebateRecordOpenTicketHeader header;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life so that tagged refresh events reach
        // onEventMainThread; the matching unregister is in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_rebate_record_open_ticket;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // View types 0 and 1 are paired with the two row wrapper classes in the same order.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1},
                OhRebateRecordOpenTicketWrapper.class,
                OhRebateRecordOpenTicketHasCommissionWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        header = new OhRebateRecordOpenTicketHeader(_activity);
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The wrapper, not the bare adapter, is attached, so the header takes the first position
        // above the ticket rows.
        recyclerView.setAdapter(wrapper);
    }

    @Override
    public void bindData(ResultOhRebateRecordDetailBean data) {
        super.bindData(data);
        // The latest data is always kept; while hidden it is only kept. It is rendered on every
        // later change to visible, because initData is never cleared.
        this.initData = data;
        if (isVisible) {
            renderData(data);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    private void renderData(ResultOhRebateRecordDetailBean initData) {
        header.bindData(initData);
        // Rows come out flattened: each ticket, then its back entries, then all processing
        // tickets. Example: tickets A (back entries a1, a2) and B (none) with processing list [P]
        // give A, a1, a2, B, P.
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        if (initData != null && initData.getData() != null && initData.getData().getSaleCommission() != null) {
            List<TicketListBean> ticketList = initData.getData().getSaleCommission().getTicketList();
            if (ticketList != null) {
                for (TicketListBean listBean : ticketList) {
                    listBeans.add(listBean);
                    // A fresh items list on each render keeps repeated renders from piling up
                    // duplicate back entries; items receives every back entry whatever is shown.
                    listBean.setItems(new ArrayList<BackListBean>());
                    listBean.setHasShow(true);
                    if (listBean.getBackList() != null) {
                        for (BackListBean backListBean : listBean.getBackList()) {
                            // hasShow was set true just above, so every back entry becomes a row
                            // here.
                            if (listBean.getHasShow()) {
                                listBeans.add(backListBean);
                            }
                            listBean.getItems().add(backListBean);
                        }
                    }
                }
            }
            List<TicketListBean> ticketProccList = initData.getData().getSaleCommission().getTicketProccList();
            if (ticketProccList != null) {
                // Processing tickets are added with no back entries beneath them.
                for (TicketListBean ticketListBean : ticketProccList) {
                    ticketListBean.setHasShow(true);
                    listBeans.add(ticketListBean);
                }
            }
        }
        adapter.setDataAndRefresh(listBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // The tag is matched against this class's simple name, so events meant for other screens
        // are ignored. The list is redrawn from its current rows without rebuilding them.
        if (getClass().getSimpleName().equals(event.getTag())) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }
}
