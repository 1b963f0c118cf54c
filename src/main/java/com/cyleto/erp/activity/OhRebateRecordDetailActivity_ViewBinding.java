/*
 * Connects the three view fields of OhRebateRecordDetailActivity to their layout views by id, and
 * clears them again on unbind.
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

public class OhRebateRecordDetailActivity_ViewBinding implements Unbinder {
  private OhRebateRecordDetailActivity target;

  @UiThread
  public OhRebateRecordDetailActivity_ViewBinding(OhRebateRecordDetailActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhRebateRecordDetailActivity_ViewBinding(OhRebateRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different type makes binding fail
    // instead of leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhRebateRecordDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
