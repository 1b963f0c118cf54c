/*
 * Wires the activity's title bar, tab indicator and pager fields to their views with ButterKnife,
 * and clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails through Utils.findRequiredViewAsType if the id is missing or has the wrong type.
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

public class ShRebateRecordDetailActivity_ViewBinding implements Unbinder {
  private ShRebateRecordDetailActivity target;

  @UiThread
  public ShRebateRecordDetailActivity_ViewBinding(ShRebateRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShRebateRecordDetailActivity_ViewBinding(ShRebateRecordDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRebateRecordDetailActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
