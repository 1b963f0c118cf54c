/*
 * Shows a vertical list of ticket-info rows under one AddOhRegisterTicketInfoHeaderHolder header.
 * After the base holder binds recyclerView, onLayoutAfter builds a SimpleBaseRecyclerAdapter that
 * knows two row kinds, AddOhRegisterTicketInfoItemWrapper and AddOhRegisterTicketOtherWrapper. It
 * wraps that adapter in a HeaderAndFooterWrapper so the header sits at the top, then installs the
 * wrapper. No data is loaded here.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.wrapper.AddOhRegisterTicketInfoItemWrapper;
import com.cyleto.erp.wrapper.AddOhRegisterTicketOtherWrapper;

public class AddOhRegisterTicketInfoHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HeaderAndFooterWrapper wrapper;
    private SimpleBaseRecyclerAdapter adapter;
    private AddOhRegisterTicketInfoHeaderHolder header;

    public AddOhRegisterTicketInfoHolder(Context context) {
        super(context);
    }

    public AddOhRegisterTicketInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_ticket_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The type ids {0, 1} are passed in the same order as the two wrapper classes, so any new
        // row kind needs both a new id and a new class. The cast requires a SubBaseActivity host.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1}, AddOhRegisterTicketInfoItemWrapper.class, AddOhRegisterTicketOtherWrapper.class);
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        header = new AddOhRegisterTicketInfoHeaderHolder(_activity);
        // Built with only the activity, the header gets its layout params from its own
        // onGetLayoutParams override.
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
    }

}
