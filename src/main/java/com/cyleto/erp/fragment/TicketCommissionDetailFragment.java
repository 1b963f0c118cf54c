/*
 * Sets up a single-column list of TicketCommissionDetailWrapper rows below a
 * TicketCommissionDetailHeaderHolder header, bound to the open-ticket detail bean type.
 * onLayoutAfter builds the adapter with null data, wraps it, adds the header and attaches the
 * wrapper. bindData hands the bean only to the base class and touches neither the adapter nor the
 * header.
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
import com.cyleto.erp.holder.TicketCommissionDetailHeaderHolder;
import com.cyleto.erp.wrapper.TicketCommissionDetailWrapper;

/**
 * 开票佣金明细
 */
@Deprecated
public class TicketCommissionDetailFragment extends BaseFragment<ResultOpenTicketDetailBean.DataBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private TicketCommissionDetailHeaderHolder headerHolder;
    /**
     * The header is added to this wrapper, and the wrapper, not the inner adapter, is the one set
     * on the RecyclerView.
     */
    private HeaderAndFooterWrapper<Object> wrapper;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_ticket_commission_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, TicketCommissionDetailWrapper.class);

        wrapper = new HeaderAndFooterWrapper<>(adapter);
        headerHolder = new TicketCommissionDetailHeaderHolder(_activity);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);
    }

    @Override
    public void bindData(ResultOpenTicketDetailBean.DataBean dataBean) {
        super.bindData(dataBean);
    }
}
