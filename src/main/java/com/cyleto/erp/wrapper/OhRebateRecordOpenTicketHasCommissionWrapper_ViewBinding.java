/*
 * Links the rebate-commission row views to the two fields of
 * OhRebateRecordOpenTicketHasCommissionWrapper, and clears them on unbind. Both lookups are
 * required and class-checked, and unbind throws if it is called a second time.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhRebateRecordOpenTicketHasCommissionWrapper_ViewBinding implements Unbinder {
  private OhRebateRecordOpenTicketHasCommissionWrapper target;

  @UiThread
  public OhRebateRecordOpenTicketHasCommissionWrapper_ViewBinding(
      OhRebateRecordOpenTicketHasCommissionWrapper target, View source) {
    this.target = target;

    // svL2 and flPicContent2 must exist under source with these exact classes, or the constructor
    // throws before the wrapper can be used.
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.flPicContent2 = Utils.findRequiredViewAsType(source, R.id.flPicContent2, "field 'flPicContent2'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhRebateRecordOpenTicketHasCommissionWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL2 = null;
    target.flPicContent2 = null;
  }
}
