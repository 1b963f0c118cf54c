/*
 * Binds the record wrapper's svL1 field to its view on construction and clears it on unbind.
 * unbind may be called only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhConfirmDataRecordWrapper_ViewBinding implements Unbinder {
  private OhConfirmDataRecordWrapper target;

  @UiThread
  public OhConfirmDataRecordWrapper_ViewBinding(OhConfirmDataRecordWrapper target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SameViewsLayout, so a layout change surfaces at
    // bind time.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhConfirmDataRecordWrapper target = this.target;
    // A second unbind throws rather than silently clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
  }
}
