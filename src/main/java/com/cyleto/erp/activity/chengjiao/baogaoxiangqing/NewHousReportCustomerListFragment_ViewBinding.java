/*
 * Binds the fragment's `scroll` field to the `XListView` under the given root, and clears it once
 * on `unbind`. Only the two-argument constructor exists, so the caller passes the inflated view
 * itself.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class NewHousReportCustomerListFragment_ViewBinding implements Unbinder {
    private NewHousReportCustomerListFragment target;

    @UiThread
    public NewHousReportCustomerListFragment_ViewBinding(NewHousReportCustomerListFragment target, View source) {
        this.target = target;

        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHousReportCustomerListFragment target = this.target;
        // A repeated `unbind` finds the target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scroll = null;
    }
}
