/*
 * Shows the tickets of an open-ticket detail as a linear list of TicketDetailWrapper rows below a
 * TicketDetailHeaderHolder header. onLayoutAfter builds the adapter, the wrapper and the header,
 * and both bindData and setHeaderData use them, so neither may be called before layout. bindData
 * fills the rows from the bean's sale ticket application, and setHeaderData fills the header on
 * its own.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultOpenTicketDetailBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.holder.TicketDetailHeaderHolder;
import com.cyleto.erp.wrapper.TicketDetailWrapper;

/**
 * 开票明细
 */

public class TicketDetailFragment extends BaseFragment<ResultOpenTicketDetailBean.DataBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private TicketDetailHeaderHolder headerHolder;
    private HeaderAndFooterWrapper<Object> wrapper;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_ticket_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, TicketDetailWrapper.class);

        wrapper = new HeaderAndFooterWrapper<>(adapter);
        headerHolder = new TicketDetailHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);
    }

    @Override
    public void bindData(ResultOpenTicketDetailBean.DataBean dataBean) {
        super.bindData(dataBean);
        // A missing application is replaced on the bean itself with an empty SaleTicketApplyBean,
        // so the getTickets call below cannot hit null, and later readers of the bean see the
        // empty object.
        if (dataBean.getSaleTicketApply() == null) {
            dataBean.setSaleTicketApply(new SaleTicketApplyBean());
        }
        // Null tickets clear the rows; in both cases the wrapper is notified because it is the
        // adapter the list observes.
        if (dataBean.getSaleTicketApply().getTickets() != null) {
            adapter.setDataAndRefresh(dataBean.getSaleTicketApply().getTickets());
            wrapper.notifyDataSetChanged();
        } else {
            adapter.clearDataAndRefresh();
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * Passes the two header values straight to headerHolder, which exists only after
     * onLayoutAfter.
     */
    public void setHeaderData(String openMoney, String ticketNum) {
        headerHolder.setData(openMoney, ticketNum);
    }
}
