/*
 * Connects MoreChangeRecordWrapper's single SameViewsLayout field to its view, and clears it on
 * unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class MoreChangeRecordWrapper_ViewBinding implements Unbinder {
  private MoreChangeRecordWrapper target;

  @UiThread
  public MoreChangeRecordWrapper_ViewBinding(MoreChangeRecordWrapper target, View source) {
    this.target = target;

    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling it before clearing svL1 means a second unbind call is caught
    // by the null check.
    MoreChangeRecordWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
  }
}
