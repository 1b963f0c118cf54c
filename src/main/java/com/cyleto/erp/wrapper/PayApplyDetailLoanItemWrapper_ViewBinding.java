/*
 * Attaches the wrapper's five view fields to views found by id in a source view, and clears them
 * again on unbind. The binding holds the wrapper as target until unbind drops it.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class PayApplyDetailLoanItemWrapper_ViewBinding implements Unbinder {
    private PayApplyDetailLoanItemWrapper target;

    @UiThread
    public PayApplyDetailLoanItemWrapper_ViewBinding(PayApplyDetailLoanItemWrapper target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type, so the layout must contain
        // all five ids.
        target.tvTicketDetailSize = Utils.findRequiredViewAsType(source, R.id.tvTicketDetailSize, "field 'tvTicketDetailSize'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.llLoanDetail = Utils.findRequiredViewAsType(source, R.id.llLoanDetail, "field 'llLoanDetail'", LinearLayout.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayApplyDetailLoanItemWrapper target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTicketDetailSize = null;
        target.tvCount = null;
        target.llLoanDetail = null;
        target.svL = null;
        target.llFileContent = null;
    }
}
