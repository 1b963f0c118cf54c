/*
 * Shows a single total-invoice text in a full-width layout, using the layout's tvTotalInvoice
 * view.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

public class DistributionLoanCommInvoiceHeaderHolder extends BaseHolder {

    @BindView(R.id.tvTotalInvoice)
    TextView tvTotalInvoice;


    public DistributionLoanCommInvoiceHeaderHolder(Context context) {
        super(context);
    }

    public DistributionLoanCommInvoiceHeaderHolder(Context context, ViewGroup itemParent) {
        super(context, itemParent);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The layout fills the parent's width and wraps its content's height.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_loan_comm_invoice_header;
    }



    /**
     * Must be called after the layout is bound. The string is shown unchanged, with no "-"
     * fallback for empty values.
     */
    public void setData(String totalInvoice) {
        tvTotalInvoice.setText(totalInvoice);
    }
}
