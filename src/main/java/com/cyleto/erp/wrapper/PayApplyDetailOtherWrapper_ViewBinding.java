/*
 * Attaches the one tvOther field to its view in the source, and nulls it on unbind. After unbind
 * the binding no longer references the wrapper.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class PayApplyDetailOtherWrapper_ViewBinding implements Unbinder {
    private PayApplyDetailOtherWrapper target;

    @UiThread
    public PayApplyDetailOtherWrapper_ViewBinding(PayApplyDetailOtherWrapper target, View source) {
        this.target = target;

        // The view must exist under this id and be a TextView.
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayApplyDetailOtherWrapper target = this.target;
        // Clearing target first means any repeated unbind fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOther = null;
    }
}
