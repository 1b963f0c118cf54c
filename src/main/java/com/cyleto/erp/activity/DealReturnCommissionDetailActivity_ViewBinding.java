/*
 * Generated view binding that assigns DealReturnCommissionDetailActivity's title view, tab
 * indicator and view pager fields from the layout. The lookups start at the activity's decor view,
 * or at the given source view, and each one throws if its ID is missing or the view has the wrong
 * type.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DealReturnCommissionDetailActivity_ViewBinding implements Unbinder {
  private DealReturnCommissionDetailActivity target;

  @UiThread
  public DealReturnCommissionDetailActivity_ViewBinding(DealReturnCommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealReturnCommissionDetailActivity_ViewBinding(DealReturnCommissionDetailActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(
        source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(
        source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() call throws instead of being ignored; clearing the three fields drops the
    // activity's references to its views.
    DealReturnCommissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
