/*
 * Binds a CommWaitApprovalFundsTransferListWrapper's five view fields to views found by id under
 * the row's root view, checking each one's type. unbind clears those fields again. The constructor
 * must finish before the wrapper uses tvName, tvState, llHeaderContent, svL or tvShowDetail. Each
 * binding object may be unbound only once.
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

public class CommWaitApprovalFundsTransferListWrapper_ViewBinding implements Unbinder {
  /**
   * Holds the wrapper until unbind. It is nulled there so that any later unbind call is caught.
   */
  private CommWaitApprovalFundsTransferListWrapper target;

  @UiThread
  public CommWaitApprovalFundsTransferListWrapper_ViewBinding(CommWaitApprovalFundsTransferListWrapper target,
      View source) {
    this.target = target;

    // A required lookup: it throws an exception naming the field if source has no view with this
    // id or the view is not the requested class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalFundsTransferListWrapper target = this.target;
    // Guards against a repeated unbind. The first call has already cleared target, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each bound field to null, so the wrapper no longer keeps the row's views.
    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
