/*
 * Connects the title, the count container and the list fields of CommissionItemsActivity to views
 * in its layout, and clears them again on unbind. Each id is found through Butterknife's required
 * lookup, which fails at once when the id is missing or the view has another type.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class CommissionItemsActivity_ViewBinding implements Unbinder {
    private CommissionItemsActivity target;

    @UiThread
    public CommissionItemsActivity_ViewBinding(CommissionItemsActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionItemsActivity_ViewBinding(CommissionItemsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommissionItemsActivity target = this.target;
        // A second unbind on the same binding throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.flNum = null;
        target.recyclerView = null;
    }
}
