/*
 * Looks up the single svL field of SignDetailDeductionInfoFrag by id and type in the constructor,
 * throwing if it is missing. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailDeductionInfoFrag_ViewBinding implements Unbinder {
  private SignDetailDeductionInfoFrag target;

  @UiThread
  public SignDetailDeductionInfoFrag_ViewBinding(SignDetailDeductionInfoFrag target, View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailDeductionInfoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
