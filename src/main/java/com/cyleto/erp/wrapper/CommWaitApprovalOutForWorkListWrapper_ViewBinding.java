/*
 * Connects the five view fields of the pending out-for-work wrapper to views inside a root view,
 * and releases them. The constructor resolves each field by id and type. unbind clears the fields
 * and the target and must be called at most once.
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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalOutForWorkListWrapper_ViewBinding implements Unbinder {
    /**
     * Remains non-null only between construction and unbind; the null check in unbind depends on
     * it.
     */
    private CommWaitApprovalOutForWorkListWrapper target;

    @UiThread
    public CommWaitApprovalOutForWorkListWrapper_ViewBinding(CommWaitApprovalOutForWorkListWrapper target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view is not of the requested
        // type. The string names the field for the failure message.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommWaitApprovalOutForWorkListWrapper target = this.target;
        // Guards against a repeated unbind by throwing IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvState = null;
        target.llHeaderContent = null;
        target.svL = null;
        target.tvShowDetail = null;
    }
}
