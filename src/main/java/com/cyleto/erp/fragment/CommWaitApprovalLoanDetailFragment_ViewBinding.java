/*
 * Connects the fragment's five bound view fields to views found under a given root, and clears
 * them again on unbind. The constructor runs once the layout exists, and unbind may run only once
 * per binding.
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

public class CommWaitApprovalLoanDetailFragment_ViewBinding implements Unbinder {
  private CommWaitApprovalLoanDetailFragment target;

  /**
   * Each lookup throws if the root has no view with that id or the view is of another type; the
   * quoted field name appears in the message.
   */
  @UiThread
  public CommWaitApprovalLoanDetailFragment_ViewBinding(CommWaitApprovalLoanDetailFragment target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llFileContent2 = Utils.findRequiredViewAsType(source, R.id.llFileContent2, "field 'llFileContent2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalLoanDetailFragment target = this.target;
    // target is set to null just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.svL = null;
    target.llFileContent = null;
    target.svL2 = null;
    target.llFileContent2 = null;
  }
}
