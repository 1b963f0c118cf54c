/*
 * Butter Knife binding that finds the layout's SameViewsLayout by id, assigns it to the wrapper's
 * svL field and clears that field on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDetailReportDealInfoWrapper_ViewBinding implements Unbinder {
  private OhDealDetailReportDealInfoWrapper target;

  @UiThread
  public OhDealDetailReportDealInfoWrapper_ViewBinding(OhDealDetailReportDealInfoWrapper target,
      View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view has a different
    // type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailReportDealInfoWrapper target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
