/*
 * Looks up the svL layout and the file container in a funds-transfer row and writes them into the
 * wrapper's fields, then sets them to null on unbind. If a view is missing or has the wrong type,
 * the constructor throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class FundsTransferApplyDetailWrapper_ViewBinding implements Unbinder {
  private FundsTransferApplyDetailWrapper target;

  @UiThread
  public FundsTransferApplyDetailWrapper_ViewBinding(FundsTransferApplyDetailWrapper target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundsTransferApplyDetailWrapper target = this.target;
    // Because the first call clears target, a second unbind on the same binding throws instead of
    // touching the wrapper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    target.llFileContent = null;
  }
}
