/*
 * Butter Knife view binding for the fragment. The constructor looks up five views by id in source
 * and assigns them to the fragment's bound fields. unbind clears those fields and refuses a second
 * call.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class OhDeptCustomerChangeFragment_ViewBinding implements Unbinder {
    private OhDeptCustomerChangeFragment target;

    @UiThread
    public OhDeptCustomerChangeFragment_ViewBinding(OhDeptCustomerChangeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has the wrong class, and the
        // quoted field name appears in that error.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
        target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind throws instead of running
        // again.
        OhDeptCustomerChangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.space = null;
        target.flNum = null;
        target.recyclerView = null;
        target.llListContent = null;
        target.flHeaderSearchContent = null;
    }
}
