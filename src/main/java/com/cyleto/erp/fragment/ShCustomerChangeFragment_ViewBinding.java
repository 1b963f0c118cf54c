/*
 * Looks up the five views of ShCustomerChangeFragment in the inflated layout by id and assigns
 * them to its fields, then sets them back to null on unbind.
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

public class ShCustomerChangeFragment_ViewBinding implements Unbinder {
    private ShCustomerChangeFragment target;

    @UiThread
    public ShCustomerChangeFragment_ViewBinding(ShCustomerChangeFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is missing or the
        // view has another type.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
        target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShCustomerChangeFragment target = this.target;
        // Because target is cleared below, a second unbind throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the unbound views.
        target.space = null;
        target.flNum = null;
        target.recyclerView = null;
        target.flHeaderSearchContent = null;
        target.llListContent = null;
    }
}
