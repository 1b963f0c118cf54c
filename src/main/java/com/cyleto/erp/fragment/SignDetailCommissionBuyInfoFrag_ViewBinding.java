/*
 * Links svL and llPicContent of SignDetailCommissionBuyInfoFrag to views found by id under source,
 * and unbind sets both back to null. A missing id or wrong view type fails when binding, and a
 * second unbind throws IllegalStateException.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailCommissionBuyInfoFrag_ViewBinding implements Unbinder {
  private SignDetailCommissionBuyInfoFrag target;

  @UiThread
  public SignDetailCommissionBuyInfoFrag_ViewBinding(SignDetailCommissionBuyInfoFrag target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailCommissionBuyInfoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    target.llPicContent = null;
  }
}
