/*
 * Binds the salary-report history row's fields to views in its inflated layout and releases them
 * on unbind, following the ButterKnife Unbinder contract.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalSalaryReportHistoryListWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalSalaryReportHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalSalaryReportHistoryListWrapper_ViewBinding(CommWaitApprovalSalaryReportHistoryListWrapper target,
      View source) {
    // Stored so that unbind can reach the same instance and clear the fields set below.
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view has a different class, so a
    // mismatch between layout and fields shows up when the row is built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalSalaryReportHistoryListWrapper target = this.target;
    // A second unbind throws, because the reference is cleared before the fields are nulled;
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
