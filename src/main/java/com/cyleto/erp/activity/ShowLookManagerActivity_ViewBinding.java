/*
 * Binds ShowLookManagerActivity's annotated view fields to views found under a root view, and
 * wires the add button to the activity's onClick through a debouncing listener. unbind clears
 * every field and that listener, and may be called only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShowLookManagerActivity_ViewBinding implements Unbinder {
    private ShowLookManagerActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View ivAddClickView;

    @UiThread
    public ShowLookManagerActivity_ViewBinding(ShowLookManagerActivity target) {
        // Uses the window's decor view as the root, so the views are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowLookManagerActivity_ViewBinding(final ShowLookManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with a message naming the field when its id is absent, so
        // every bound id must exist in the layout.
        target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        // The debouncing listener drops a click that follows another too closely, then forwards
        // the view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
        target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLookManagerActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus1 = null;
        target.titleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.ivAdd = null;
        target.viewStatus2 = null;
        target.flFilterRightContent = null;
        target.drawer = null;

        // The listener is removed so the button no longer holds the activity.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
    }
}
