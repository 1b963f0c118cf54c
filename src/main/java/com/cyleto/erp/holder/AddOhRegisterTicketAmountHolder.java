/*
 * Shows a vertical list of ticket-amount rows topped by one AddOhRegisterTicketAmountHeaderHolder
 * header. Once the base holder has bound recyclerView, onLayoutAfter builds a
 * SimpleBaseRecyclerAdapter that renders rows through AddOhRegisterTicketAmountWrapper. It wraps
 * that adapter in a HeaderAndFooterWrapper, attaches the header, and installs the wrapper on the
 * list. No rows are added here, so the list shows only the header until something fills the
 * adapter.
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
import com.cyleto.erp.wrapper.AddOhRegisterTicketAmountWrapper;

public class AddOhRegisterTicketAmountHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HeaderAndFooterWrapper wrapper;
    private SimpleBaseRecyclerAdapter adapter;
    private AddOhRegisterTicketAmountHeaderHolder header;

    public AddOhRegisterTicketAmountHolder(Context context) {
        super(context);
    }

    public AddOhRegisterTicketAmountHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_ticket_amount;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Only one wrapper class is given, with a null type array, and the cast assumes the
        // hosting activity is a SubBaseActivity.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, AddOhRegisterTicketAmountWrapper.class);
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        header = new AddOhRegisterTicketAmountHeaderHolder(_activity);
        // The header is added before setAdapter, so the first layout pass already includes it.
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
    }

}
