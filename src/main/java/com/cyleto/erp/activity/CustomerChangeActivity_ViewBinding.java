/*
 * Looks up the activity's eight annotated views by id and assigns them to its fields, either from
 * the window's decor view or from a given root; unbind clears them all and can run only once.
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

public class CustomerChangeActivity_ViewBinding implements Unbinder {
  private CustomerChangeActivity target;

  @UiThread
  public CustomerChangeActivity_ViewBinding(CustomerChangeActivity target) {
    // With no root given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerChangeActivity_ViewBinding(CustomerChangeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, naming the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerChangeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
    target.viewStatus1 = null;
    target.viewStatus2 = null;
  }
}
