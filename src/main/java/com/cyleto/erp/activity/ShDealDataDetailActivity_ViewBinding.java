/*
 * Binds the detail activity's title bar, tab indicator and pager from a root view into its fields,
 * and clears them again on unbind.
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

public class ShDealDataDetailActivity_ViewBinding implements Unbinder {
  private ShDealDataDetailActivity target;

  @UiThread
  public ShDealDataDetailActivity_ViewBinding(ShDealDataDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set; a
    // missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShDealDataDetailActivity_ViewBinding(ShDealDataDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShDealDataDetailActivity target = this.target;
    // A second unbind throws. target is cleared first, so this binding no longer refers to the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
