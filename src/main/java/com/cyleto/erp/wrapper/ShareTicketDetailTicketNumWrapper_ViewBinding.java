/*
 * Links ShareTicketDetailTicketNumWrapper's two CustomTextView fields to views in the row. The
 * lookup fails when an id is missing or has another type. unbind releases the fields and throws if
 * it is called a second time.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class ShareTicketDetailTicketNumWrapper_ViewBinding implements Unbinder {
  private ShareTicketDetailTicketNumWrapper target;

  @UiThread
  public ShareTicketDetailTicketNumWrapper_ViewBinding(ShareTicketDetailTicketNumWrapper target,
      View source) {
    this.target = target;

    // The quoted name is used only to build the error message if the lookup fails.
    target.tvCommissionRecordNum = Utils.findRequiredViewAsType(source, R.id.tvCommissionRecordNum, "field 'tvCommissionRecordNum'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTicketDetailTicketNumWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so the guard above detects a second unbind.
    this.target = null;

    target.tvCommissionRecordNum = null;
    target.tvAmount = null;
  }
}
