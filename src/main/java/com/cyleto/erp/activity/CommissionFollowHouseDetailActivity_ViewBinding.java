/*
 * Connects the three view fields of CommissionFollowHouseDetailActivity to views in its layout,
 * and clears them again. Each id is found through Butterknife's required lookup, which fails at
 * once when the id is missing or the view has another type.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class CommissionFollowHouseDetailActivity_ViewBinding implements Unbinder {
    private CommissionFollowHouseDetailActivity target;

    @UiThread
    public CommissionFollowHouseDetailActivity_ViewBinding(CommissionFollowHouseDetailActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionFollowHouseDetailActivity_ViewBinding(CommissionFollowHouseDetailActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommissionFollowHouseDetailActivity target = this.target;
        // A second unbind on the same binding throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.svL = null;
        target.svL2 = null;
    }
}
