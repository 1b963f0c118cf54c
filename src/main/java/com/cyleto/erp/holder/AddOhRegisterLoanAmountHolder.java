/*
 * Sets up a vertical RecyclerView that lists loan-amount rows under a fixed header. onLayoutAfter
 * builds the row adapter with no initial data, wraps it in a HeaderAndFooterWrapper, and adds the
 * root of a new AddOhRegisterLoanAmountHeaderHolder as the header. It then attaches the wrapper,
 * not the bare adapter, to the list.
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
import com.cyleto.erp.wrapper.AddOhRegisterLoanAmountWrapper;

public class AddOhRegisterLoanAmountHolder extends BaseCycleHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddOhRegisterLoanAmountHeaderHolder header;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Kept so that rows can be supplied later; it starts with null data.
     */
    private SimpleBaseRecyclerAdapter adapter;

    public AddOhRegisterLoanAmountHolder(Context context) {
        super(context);
    }

    public AddOhRegisterLoanAmountHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_loan_amount;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The cast requires _activity to be a SubBaseActivity, otherwise a ClassCastException is
        // thrown here. Each row is produced by AddOhRegisterLoanAmountWrapper.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, AddOhRegisterLoanAmountWrapper.class);
        wrapper = new HeaderAndFooterWrapper(adapter);
        header = new AddOhRegisterLoanAmountHeaderHolder(_activity);
        // The header view is added before the wrapper is set on the RecyclerView, so the first
        // layout pass already includes it.
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
    }


}
