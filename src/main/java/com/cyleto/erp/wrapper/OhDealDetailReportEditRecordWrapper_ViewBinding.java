/*
 * Binds OhDealDetailReportEditRecordWrapper to its inflated view. The constructor finds the
 * required svL view in source and assigns it to the target's field. unbind clears the field and
 * nulls the stored target, so a second unbind throws IllegalStateException.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailReportEditRecordWrapper_ViewBinding implements Unbinder {
  private OhDealDetailReportEditRecordWrapper target;

  @UiThread
  public OhDealDetailReportEditRecordWrapper_ViewBinding(OhDealDetailReportEditRecordWrapper target,
      View source) {
    this.target = target;

    // Throws at bind time if source lacks a SameViewsLayout with id svL.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailReportEditRecordWrapper target = this.target;
    // A repeated unbind finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
