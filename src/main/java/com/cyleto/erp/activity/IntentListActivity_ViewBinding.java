/*
 * Connects IntentListActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * looks up each id inside source and assigns the matching field. unbind sets every field back to
 * null and works once per binding.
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
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntentListActivity_ViewBinding implements Unbinder {
  private IntentListActivity target;

  @UiThread
  public IntentListActivity_ViewBinding(IntentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentListActivity_ViewBinding(IntentListActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, naming
    // the field in the message; the AsType form also casts the view to the given class.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
  }
}
