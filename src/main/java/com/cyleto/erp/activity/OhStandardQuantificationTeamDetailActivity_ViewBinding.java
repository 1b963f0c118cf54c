/*
 * Looks up this activity's views by id inside a root view and stores them in its fields, then
 * clears those fields on unbind. With the one-argument constructor, the root is the window's decor
 * view. Each lookup throws if its id is missing or the view has the wrong type. The class holds
 * the activity only until unbind runs, and unbind can run once.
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

public class OhStandardQuantificationTeamDetailActivity_ViewBinding implements Unbinder {
  private OhStandardQuantificationTeamDetailActivity target;

  @UiThread
  public OhStandardQuantificationTeamDetailActivity_ViewBinding(
      OhStandardQuantificationTeamDetailActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhStandardQuantificationTeamDetailActivity_ViewBinding(
      OhStandardQuantificationTeamDetailActivity target, View source) {
    this.target = target;

    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhStandardQuantificationTeamDetailActivity target = this.target;
    // A second unbind throws here. The reference is cleared first, so the binding stops holding
    // the activity before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
