/*
 * Connects CommissionFollowHeaderWrapper to its inflated view. The constructor looks up
 * tvProjectName by id and stores it in the wrapper, and unbind clears both that field and the
 * reference to the wrapper.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class CommissionFollowHeaderWrapper_ViewBinding implements Unbinder {
    private CommissionFollowHeaderWrapper target;

    @UiThread
    public CommissionFollowHeaderWrapper_ViewBinding(CommissionFollowHeaderWrapper target,
            View source) {
        this.target = target;

        // The required lookup fails at once if the layout has no tvProjectName view or if that
        // view is not a TextView, and the error message names the field.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionFollowHeaderWrapper target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectName = null;
    }
}
