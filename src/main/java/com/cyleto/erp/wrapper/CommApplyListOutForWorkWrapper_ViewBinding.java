/*
 * Binds CommApplyListOutForWorkWrapper's view fields, including tvUserName, to the views of an
 * inflated row. Each lookup goes through findRequiredViewAsType, which checks both that the id is
 * present and that the view has the expected class. unbind later nulls all five fields, and it
 * refuses a second call by checking whether target has already been cleared.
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

public class CommApplyListOutForWorkWrapper_ViewBinding implements Unbinder {
    /**
     * Target wrapper; set to null by unbind so a repeated call can be detected.
     */
    private CommApplyListOutForWorkWrapper target;

    @UiThread
    public CommApplyListOutForWorkWrapper_ViewBinding(CommApplyListOutForWorkWrapper target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommApplyListOutForWorkWrapper target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets each field the constructor assigned, leaving the wrapper without view references.
        target.tvUserName = null;
        target.tvState = null;
        target.llHeaderContent = null;
        target.svL = null;
        target.tvShowDetail = null;
    }
}
