/*
 * ButterKnife view binding for DistributionLoanCommInvoiceWrapper: the constructor fills the
 * wrapper's svL field from the row view, and unbind clears it again.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class DistributionLoanCommInvoiceWrapper_ViewBinding implements Unbinder {
    private DistributionLoanCommInvoiceWrapper target;

    @UiThread
    public DistributionLoanCommInvoiceWrapper_ViewBinding(DistributionLoanCommInvoiceWrapper target, View source) {
        this.target = target;

        // Looks up R.id.svL in the row view and casts it to SameViewsLayout; the field name in the
        // message identifies the failing field if the view is absent.
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionLoanCommInvoiceWrapper target = this.target;
        // A second unbind call is rejected, because the target reference has already been set to
        // null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svL = null;
    }
}
