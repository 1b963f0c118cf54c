/*
 * Connects the fragment's seven @BindView fields to views inside its inflated layout. The
 * constructor looks up each view by id and assigns it to the target, and unbind later nulls those
 * fields and drops the target reference.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class ShCommissionInfoFragment_ViewBinding implements Unbinder {
  private ShCommissionInfoFragment target;

  @UiThread
  public ShCommissionInfoFragment_ViewBinding(ShCommissionInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", TextView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.llOwnerPicContent = Utils.findRequiredViewAsType(source, R.id.llOwnerPicContent, "field 'llOwnerPicContent'", LinearLayout.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llUserPicContent = Utils.findRequiredViewAsType(source, R.id.llUserPicContent, "field 'llUserPicContent'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShCommissionInfoFragment target = this.target;
    // Because target is cleared on the next line, a second unbind call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwnerTitle = null;
    target.svL1 = null;
    target.llOwnerPicContent = null;
    target.tvUserTitle = null;
    target.svL2 = null;
    target.llUserPicContent = null;
    target.tvStatus = null;
  }
}
