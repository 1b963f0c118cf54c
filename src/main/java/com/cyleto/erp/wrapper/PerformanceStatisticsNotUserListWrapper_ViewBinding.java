/*
 * Attaches the single svL field of the not-user list wrapper to its view in the source, and clears
 * it on unbind, releasing the wrapper reference.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class PerformanceStatisticsNotUserListWrapper_ViewBinding implements Unbinder {
    private PerformanceStatisticsNotUserListWrapper target;

    @UiThread
    public PerformanceStatisticsNotUserListWrapper_ViewBinding(PerformanceStatisticsNotUserListWrapper target, View source) {
        this.target = target;

        // The source must contain svL as a SameViewsLayout, or the lookup fails.
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceStatisticsNotUserListWrapper target = this.target;
        // A repeated unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svL = null;
    }
}
