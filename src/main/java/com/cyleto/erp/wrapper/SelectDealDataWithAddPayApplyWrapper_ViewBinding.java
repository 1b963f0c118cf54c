/*
 * Connects SelectDealDataWithAddPayApplyWrapper to its item views. The constructor looks up svL
 * and tvProjectName in the source view with required, type-checked lookups. unbind() clears those
 * fields and the target reference, and it works only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SelectDealDataWithAddPayApplyWrapper_ViewBinding implements Unbinder {
  private SelectDealDataWithAddPayApplyWrapper target;

  @UiThread
  public SelectDealDataWithAddPayApplyWrapper_ViewBinding(SelectDealDataWithAddPayApplyWrapper target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type; the field
    // name in the message identifies which lookup failed.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDealDataWithAddPayApplyWrapper target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    target.tvProjectName = null;
  }
}
