/*
 * Looks up the svL view in an inflated layout and stores it on a
 * CommWaitApprovalExtractDetailHeaderHolder, then clears that reference again when unbind is
 * called.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalExtractDetailHeaderHolder_ViewBinding implements Unbinder {
  private CommWaitApprovalExtractDetailHeaderHolder target;

  @UiThread
  public CommWaitApprovalExtractDetailHeaderHolder_ViewBinding(
      CommWaitApprovalExtractDetailHeaderHolder target, View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalExtractDetailHeaderHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
