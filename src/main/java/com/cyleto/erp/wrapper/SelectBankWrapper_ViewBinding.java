/*
 * Butter Knife binding that finds the required SameViewsLayout with id svL in the row view, stores
 * it in the wrapper's svL field, and clears it on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SelectBankWrapper_ViewBinding implements Unbinder {
  private SelectBankWrapper target;

  @UiThread
  public SelectBankWrapper_ViewBinding(SelectBankWrapper target, View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectBankWrapper target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
