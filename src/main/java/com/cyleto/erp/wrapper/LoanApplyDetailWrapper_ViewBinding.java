/*
 * Assigns LoanApplyDetailWrapper's single svL field from an inflated row by id, throwing if the
 * view is missing or of another type. unbind clears the field.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class LoanApplyDetailWrapper_ViewBinding implements Unbinder {
  private LoanApplyDetailWrapper target;

  @UiThread
  public LoanApplyDetailWrapper_ViewBinding(LoanApplyDetailWrapper target, View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyDetailWrapper target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
