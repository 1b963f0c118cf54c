/*
 * Wires a ConditionFilterHolder to its inflated layout: the constructor looks up six required
 * views in the source hierarchy and stores them in the holder's fields. It also routes clicks on
 * the dim view to the holder's onClick. unbind reverses both steps and may succeed only once per
 * binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ConditionFilterHolder_ViewBinding implements Unbinder {
    private ConditionFilterHolder target;
    /**
     * Kept separately so unbind can still detach the click listener after target.dim has been set
     * to null.
     */
    private View dimView;

    @UiThread
    public ConditionFilterHolder_ViewBinding(final ConditionFilterHolder target, View source) {
        this.target = target;
        target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
        // Butter Knife's findRequiredView throws if the id is absent from the source, so a layout
        // without a dim view fails here rather than later.
        View view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
        target.dim = view;
        dimView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCommonSelectContent = Utils.findRequiredViewAsType(source, R.id.llCommonSelectContent, "field 'llCommonSelectContent'", LinearLayout.class);
        target.flSpecialSelectContent = Utils.findRequiredViewAsType(source, R.id.flSpecialSelectContent, "field 'flSpecialSelectContent'", FrameLayout.class);
        target.flSelectContent = Utils.findRequiredViewAsType(source, R.id.flSelectContent, "field 'flSelectContent'", FrameLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionFilterHolder target = this.target;
        // A second unbind has no target left to clear and fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitleContent = null;
        target.dim = null;
        target.llCommonSelectContent = null;
        target.flSpecialSelectContent = null;
        target.flSelectContent = null;
        target.flContent = null;

        // The saved view reference is used because the holder's field was already cleared above.
        dimView.setOnClickListener(null);
        dimView = null;
    }
}
