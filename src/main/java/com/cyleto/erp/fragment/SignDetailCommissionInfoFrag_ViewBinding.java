/*
 * Binds the fourteen @BindView fields of SignDetailCommissionInfoFrag to views found under a given
 * root, and clears them again. The constructor looks up each id with findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls every field and the stored target,
 * so the fragment holds no view references afterwards.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailCommissionInfoFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private SignDetailCommissionInfoFrag target;

  @UiThread
  public SignDetailCommissionInfoFrag_ViewBinding(SignDetailCommissionInfoFrag target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvCommissionStatus = Utils.findRequiredViewAsType(source, R.id.tvCommissionStatus, "field 'tvCommissionStatus'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llPicContent2 = Utils.findRequiredViewAsType(source, R.id.llPicContent2, "field 'llPicContent2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.llDeductionInfo = Utils.findRequiredViewAsType(source, R.id.llDeductionInfo, "field 'llDeductionInfo'", LinearLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.llContent1, "field 'llContent1'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.llContent2, "field 'llContent2'", LinearLayout.class);
    target.llPicContent3 = Utils.findRequiredViewAsType(source, R.id.llPicContent3, "field 'llPicContent3'", LinearLayout.class);
    target.llPicContent4 = Utils.findRequiredViewAsType(source, R.id.llPicContent4, "field 'llPicContent4'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignDetailCommissionInfoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above instead
    // of silently running again.
    this.target = null;

    target.svL = null;
    target.llPicContent = null;
    target.tvCommissionStatus = null;
    target.svL2 = null;
    target.llPicContent2 = null;
    target.scrollView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.llDeductionInfo = null;
    target.svL3 = null;
    target.llContent1 = null;
    target.llContent2 = null;
    target.llPicContent3 = null;
    target.llPicContent4 = null;
  }
}
