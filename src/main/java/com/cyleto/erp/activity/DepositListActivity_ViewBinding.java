/*
 * Connects DepositListActivity's view fields to views in its layout by id, and clears them again
 * in unbind.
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

public class DepositListActivity_ViewBinding implements Unbinder {
  private DepositListActivity target;

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target, View source) {
    this.target = target;

    // The findRequired calls fail with an exception that names the field when an id is missing
    // from the layout, instead of leaving the field null.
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
    DepositListActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before nulling the fields, so the activity is not kept alive
    // by this object.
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
