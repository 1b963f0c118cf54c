/*
 * Binds the three annotated views of the repayment approval fragment from its root view, and
 * clears them on unbind.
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

public class CommWaitApprovalRepaymentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind so that a second unbind can be detected.
   */
  private CommWaitApprovalRepaymentDetailFragment target;

  @UiThread
  public CommWaitApprovalRepaymentDetailFragment_ViewBinding(
      CommWaitApprovalRepaymentDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws during binding.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalRepaymentDetailFragment target = this.target;
    // A second unbind throws; the reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
    target.svL2 = null;
    target.llPicContent = null;
  }
}
