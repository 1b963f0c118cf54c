/*
 * Attaches the layout and file-container fields of the pay wrapper to views in the source, and
 * clears them on unbind. The wrapper is held as target only until then.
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

public class PayApplyDetailPayWrapper_ViewBinding implements Unbinder {
    private PayApplyDetailPayWrapper target;

    @UiThread
    public PayApplyDetailPayWrapper_ViewBinding(PayApplyDetailPayWrapper target, View source) {
        this.target = target;

        // Both ids must be present in the item layout, with the stated types, or the lookup fails.
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayApplyDetailPayWrapper target = this.target;
        // Calling unbind twice throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svL = null;
        target.llFileContent = null;
    }
}
