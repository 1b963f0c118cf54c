/*
 * Inflates the header layout for the loan-amount list, which contains distributor, amount,
 * ticket-amount and loan-amount text views. It sizes that layout to the parent's full width and to
 * the height of its content. None of the bound TextViews is given a value in this holder.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

public class AddOhRegisterLoanAmountHeaderHolder extends BaseHolder {
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTicketAmount)
    TextView tvTicketAmount;
    @BindView(R.id.tvLoanAmount)
    TextView tvLoanAmount;

    public AddOhRegisterLoanAmountHeaderHolder(Context context) {
        super(context);
    }

    public AddOhRegisterLoanAmountHeaderHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        // The layout must contain all four bound ids, or the binding fails when this holder is
        // created.
        return R.layout.view_add_oh_register_loan_amount_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
