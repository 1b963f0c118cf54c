/*
 * Assigns ReturnCommissionRecordWrapper's svL field from the view with id R.id.svL under the
 * source view. findRequiredViewAsType fails when that view is absent or is not a SameViewsLayout.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class ReturnCommissionRecordWrapper_ViewBinding implements Unbinder {
  private ReturnCommissionRecordWrapper target;

  @UiThread
  public ReturnCommissionRecordWrapper_ViewBinding(ReturnCommissionRecordWrapper target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCommissionRecordWrapper target = this.target;
    // The first call sets target to null, so any later unbind throws IllegalStateException rather
    // than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
