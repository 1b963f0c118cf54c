/*
 * Assigns the single annotated svL field from the inflated row view and clears it on unbind. The
 * lookup requires a SameViewsLayout under the svL id, and unbind may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class NewOhDealReportRealCustomerWrapper_ViewBinding implements Unbinder {
  private NewOhDealReportRealCustomerWrapper target;

  @UiThread
  public NewOhDealReportRealCustomerWrapper_ViewBinding(NewOhDealReportRealCustomerWrapper target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOhDealReportRealCustomerWrapper target = this.target;
    // This guard makes a second unbind throw, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
