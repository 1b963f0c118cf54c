/*
 * Holds the view lookup for ApproveStamapFragment. Its constructor finds R.id.XListView as a
 * MyListView and stores it in the fragment, and unbind clears the fragment's field and this
 * binding's target so the view is no longer held.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveStamapFragment_ViewBinding implements Unbinder {
    private ApproveStamapFragment target;

    @UiThread
    public ApproveStamapFragment_ViewBinding(ApproveStamapFragment target, View source) {
        this.target = target;

        target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveStamapFragment target = this.target;
        // Calling unbind twice throws, since the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.XListView = null;
    }
}
