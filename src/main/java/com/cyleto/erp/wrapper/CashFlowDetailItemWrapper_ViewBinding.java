/*
 * Binds CashFlowDetailItemWrapper's svL field to the view with id svL inside the source layout,
 * and clears it again on unbind. findRequiredViewAsType throws if that view is missing or has a
 * different type.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CashFlowDetailItemWrapper_ViewBinding implements Unbinder {
  private CashFlowDetailItemWrapper target;

  @UiThread
  public CashFlowDetailItemWrapper_ViewBinding(CashFlowDetailItemWrapper target, View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFlowDetailItemWrapper target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
