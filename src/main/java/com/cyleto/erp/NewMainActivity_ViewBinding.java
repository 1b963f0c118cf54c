/*
 * Binds the activity's fragment container and bottom bar from a view tree, and the one-argument
 * constructor uses the window's decor view as that tree. unbind clears both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.cyleto.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewMainActivity_ViewBinding implements Unbinder {
    private NewMainActivity target;

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the stated type; the quoted field name
        // appears in the error when it does not.
        target.flFragContent = Utils.findRequiredViewAsType(source, R.id.flFragContent, "field 'flFragContent'", FrameLayout.class);
        target.llBottomBarContent = Utils.findRequiredViewAsType(source, R.id.llBottomBarContent, "field 'llBottomBarContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFragContent = null;
        target.llBottomBarContent = null;
    }
}
