/*
 * Binds the activity's view fields: the constructor finds each view by its ID in a source view and
 * assigns it to the matching field, and unbind sets those fields back to null. A required view
 * that is missing, or has the wrong type, makes the constructor throw. Only one unbind is allowed
 * per binding.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StandardQuantificationTeamDetailActivity_ViewBinding implements Unbinder {
    private StandardQuantificationTeamDetailActivity target;

    @UiThread
    public StandardQuantificationTeamDetailActivity_ViewBinding(StandardQuantificationTeamDetailActivity target) {
        // When no source is given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StandardQuantificationTeamDetailActivity_ViewBinding(StandardQuantificationTeamDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the ID is not found. The AsType
        // variants below also throw when the view is not of the requested class.
        target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
        target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StandardQuantificationTeamDetailActivity target = this.target;
        // A second unbind fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so later calls see the bindings as
        // gone.
        this.target = null;

        target.viewStatus1 = null;
        target.titleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.viewStatus2 = null;
        target.flFilterRightContent = null;
        target.drawer = null;
    }
}
