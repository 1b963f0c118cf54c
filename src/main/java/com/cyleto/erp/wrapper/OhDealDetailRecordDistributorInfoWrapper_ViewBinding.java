/*
 * Connects OhDealDetailRecordDistributorInfoWrapper's svL field to the SameViewsLayout in the item
 * layout when the wrapper is built. unbind releases it.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailRecordDistributorInfoWrapper_ViewBinding implements Unbinder {
  private OhDealDetailRecordDistributorInfoWrapper target;

  @UiThread
  public OhDealDetailRecordDistributorInfoWrapper_ViewBinding(
      OhDealDetailRecordDistributorInfoWrapper target, View source) {
    this.target = target;

    // Throws during construction if the layout has no svL view, or if that view has a different
    // type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailRecordDistributorInfoWrapper target = this.target;
    // target is cleared before svL is set to null, so a second unbind call throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
