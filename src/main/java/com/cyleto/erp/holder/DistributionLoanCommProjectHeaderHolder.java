/*
 * Supplies the layout resource and layout params for a header row, leaving inflation and the rest
 * of the lifecycle to the base holder.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class DistributionLoanCommProjectHeaderHolder extends BaseHolder {

    public DistributionLoanCommProjectHeaderHolder(Context mContext) {
        super(mContext);
    }

    public DistributionLoanCommProjectHeaderHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Width fills the parent and height follows the content; margin params let margins be
        // applied to the row.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_loan_comm_project_header;
    }
}
