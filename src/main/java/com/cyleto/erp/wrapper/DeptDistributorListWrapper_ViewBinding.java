/*
 * Binds the eleven TextViews of a DeptDistributorListWrapper row by resource id and releases them
 * on unbind. The lookups need a row view that contains every id as a TextView; a missing or
 * mistyped view makes Utils.findRequiredViewAsType throw, and the message names the field. No
 * click listeners are attached, so unbind only has fields to clear. A second unbind throws
 * IllegalStateException because the stored target is already null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DeptDistributorListWrapper_ViewBinding implements Unbinder {
    private DeptDistributorListWrapper target;

    @UiThread
    public DeptDistributorListWrapper_ViewBinding(DeptDistributorListWrapper target, View source) {
        // The target is kept only so unbind can later find the same wrapper's fields.
        this.target = target;

        // All eleven lookups run, including views that bindData never writes, so every one of
        // these ids must exist in item_dept_distributor_list.
        target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tvDistributorName, "field 'tvDistributorName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
        target.tvDistributorStatus = Utils.findRequiredViewAsType(source, R.id.tvDistributorStatus, "field 'tvDistributorStatus'", TextView.class);
        target.tvFollowData = Utils.findRequiredViewAsType(source, R.id.tvFollowData, "field 'tvFollowData'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
        target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tvAction1, "field 'tvAction1'", TextView.class);
        target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tvAction2, "field 'tvAction2'", TextView.class);
        target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tvAction3, "field 'tvAction3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeptDistributorListWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before touching the fields makes a repeated unbind fail at
        // the null check above, instead of running a second time.
        this.target = null;

        // After this the wrapper's fields are null, so calling bindData again on this wrapper
        // would fail until it is bound anew.
        target.tvDistributorName = null;
        target.tvStatus = null;
        target.tvArea = null;
        target.tvTax = null;
        target.tvDistributorStatus = null;
        target.tvFollowData = null;
        target.tvUpdateTime = null;
        target.tvShow = null;
        target.tvAction1 = null;
        target.tvAction2 = null;
        target.tvAction3 = null;
    }
}
