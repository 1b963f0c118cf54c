/*
 * Connects OffsetAccountApplyLoanInfoWrapper's svL and llFileContent fields to views found in a
 * source view, and clears them again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OffsetAccountApplyLoanInfoWrapper_ViewBinding implements Unbinder {
    private OffsetAccountApplyLoanInfoWrapper target;

    @UiThread
    public OffsetAccountApplyLoanInfoWrapper_ViewBinding(OffsetAccountApplyLoanInfoWrapper target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has the wrong type. The
        // quoted field name is what its error message reports.
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffsetAccountApplyLoanInfoWrapper target = this.target;
        // A second unbind is rejected because target is nulled on the first call, which keeps the
        // fields from being cleared twice unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svL = null;
        target.llFileContent = null;
    }
}
