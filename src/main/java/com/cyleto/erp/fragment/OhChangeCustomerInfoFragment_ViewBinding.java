/*
 * Looks up the view with id svL1 inside the source view, casts it to SameViewsLayout and stores it
 * in the fragment's svL1 field; unbind() clears that field again.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * OhChangeCustomerInfoFragment Binder;
 */
public class OhChangeCustomerInfoFragment_ViewBinding implements Unbinder {
  private OhChangeCustomerInfoFragment target;

  @UiThread
  public OhChangeCustomerInfoFragment_ViewBinding(OhChangeCustomerInfoFragment target,
      View source) {
    this.target = target;

    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhChangeCustomerInfoFragment target = this.target;
    // The target is nulled after the first unbind, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
  }
}
