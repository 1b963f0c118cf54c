/*
 * Binds the single svL1 view of the reward-entry layout into a CommWaitApprovalBonusDetailWrapper,
 * and releases it on unbind. A second unbind throws, because target is already null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalBonusDetailWrapper_ViewBinding implements Unbinder {
    private CommWaitApprovalBonusDetailWrapper target;

    @UiThread
    public CommWaitApprovalBonusDetailWrapper_ViewBinding(CommWaitApprovalBonusDetailWrapper target, View source) {
        this.target = target;

        // Fails if the layout has no svL1 view of class SameViewsLayout.
        target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommWaitApprovalBonusDetailWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what lets the check above detect a repeated call.
        this.target = null;

        target.svL1 = null;
    }
}
