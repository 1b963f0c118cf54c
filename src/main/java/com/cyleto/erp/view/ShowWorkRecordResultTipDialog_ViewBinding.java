/*
 * Binds two TextViews in the dialog's layout to the dialog's fields by ButterKnife and clears them
 * again on unbind; with no source view given, the lookup starts at the dialog window's decor view.
 */
package com.cyleto.erp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ShowWorkRecordResultTipDialog_ViewBinding implements Unbinder {
  private ShowWorkRecordResultTipDialog target;

  @UiThread
  public ShowWorkRecordResultTipDialog_ViewBinding(
      ShowWorkRecordResultTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWorkRecordResultTipDialog_ViewBinding(
      ShowWorkRecordResultTipDialog target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tvSecondTip, "field 'tvSecondTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWorkRecordResultTipDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvSecondTip = null;
  }
}
