/*
 * Connects PayApplyDetailHeaderWrapper's four view fields to views found by id in the inflated
 * source, and clears them again on unbind. findRequiredViewAsType throws when an id is missing or
 * the view has another type, so the layout must contain all four views.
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

public class PayApplyDetailHeaderWrapper_ViewBinding implements Unbinder {
    private PayApplyDetailHeaderWrapper target;

    @UiThread
    public PayApplyDetailHeaderWrapper_ViewBinding(PayApplyDetailHeaderWrapper target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
        target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayApplyDetailHeaderWrapper target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.svL = null;
        target.svL2 = null;
        target.llFileContent = null;
    }
}
