/*
 * Links ShareTicketDetailTicketCommissionWrapper's annotated fields to views in the inflated row
 * and clears them again. The constructor looks up each id under the source view and casts it to
 * CustomTextView, failing if a view is missing or of another type. unbind works once; a second
 * call throws because the target is already null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class ShareTicketDetailTicketCommissionWrapper_ViewBinding implements Unbinder {
  private ShareTicketDetailTicketCommissionWrapper target;

  @UiThread
  public ShareTicketDetailTicketCommissionWrapper_ViewBinding(
      ShareTicketDetailTicketCommissionWrapper target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tvCommissionAmount, "field 'tvCommissionAmount'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTicketDetailTicketCommissionWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.tvCommissionAmount = null;
    target.tvDate = null;
  }
}
