/*
 * Copies tvApprovalComments, tvApprovalName, svl and tvShow from a row view into a
 * DistributionLoanApprovalHistoryListWrapper and nulls them on unbind. No listeners are attached
 * here; the wrapper sets its own on root.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class DistributionLoanApprovalHistoryListWrapper_ViewBinding implements Unbinder {
    private DistributionLoanApprovalHistoryListWrapper target;

    @UiThread
    public DistributionLoanApprovalHistoryListWrapper_ViewBinding(
            DistributionLoanApprovalHistoryListWrapper target, View source) {
        this.target = target;

        target.tvApprovalComments = Utils.findRequiredViewAsType(source, R.id.tvApprovalComments, "field 'tvApprovalComments'", TextView.class);
        target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tvApprovalName, "field 'tvApprovalName'", TextView.class);
        // svl must be a SameViewsLayout in item_distribution_loan_approval_history, because
        // onLayoutAfter configures it right after binding.
        target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SameViewsLayout.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionLoanApprovalHistoryListWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call throw at the null check above.
        this.target = null;

        target.tvApprovalComments = null;
        target.tvApprovalName = null;
        target.svl = null;
        target.tvShow = null;
    }
}
