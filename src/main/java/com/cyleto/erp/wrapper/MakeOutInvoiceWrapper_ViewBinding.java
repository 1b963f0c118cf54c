/*
 * Connects MakeOutInvoiceWrapper's two SameViewsLayout fields to their views by id, and clears
 * them again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class MakeOutInvoiceWrapper_ViewBinding implements Unbinder {
  private MakeOutInvoiceWrapper target;

  @UiThread
  public MakeOutInvoiceWrapper_ViewBinding(MakeOutInvoiceWrapper target, View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing from the layout or
    // holds a different view type.
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    target.svL4 = Utils.findRequiredViewAsType(source, R.id.svL4, "field 'svL4'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind hits the null check
    // and throws instead of running twice.
    MakeOutInvoiceWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL3 = null;
    target.svL4 = null;
  }
}
