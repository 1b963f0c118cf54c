/*
 * Binds New_ApplyChange_Activity's title bar, tab indicator and pager fields to their views and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument form searches any given root.
 */
package com.cyleto.erp.activity.cactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class New_ApplyChange_Activity_ViewBinding implements Unbinder {
  private New_ApplyChange_Activity target;

  @UiThread
  public New_ApplyChange_Activity_ViewBinding(New_ApplyChange_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public New_ApplyChange_Activity_ViewBinding(New_ApplyChange_Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    New_ApplyChange_Activity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
