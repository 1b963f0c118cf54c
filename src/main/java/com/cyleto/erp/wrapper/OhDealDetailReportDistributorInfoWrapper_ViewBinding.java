/*
 * Binds OhDealDetailReportDistributorInfoWrapper to its inflated view. The constructor finds svL
 * in source and stores it on the target, and unbind clears it. unbind nulls the stored target, so
 * calling it a second time throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailReportDistributorInfoWrapper_ViewBinding implements Unbinder {
  private OhDealDetailReportDistributorInfoWrapper target;

  @UiThread
  public OhDealDetailReportDistributorInfoWrapper_ViewBinding(
      OhDealDetailReportDistributorInfoWrapper target, View source) {
    this.target = target;

    // Fails at bind time if source has no view with id svL, or if that view is not a
    // SameViewsLayout. The string names the field in the error.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailReportDistributorInfoWrapper target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
