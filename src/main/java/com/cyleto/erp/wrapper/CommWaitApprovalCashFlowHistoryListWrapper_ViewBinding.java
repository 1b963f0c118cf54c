/*
 * Connects the approved cash-flow row's five view fields to the matching views in an inflated
 * layout and later clears them. Lookups throw if a view is missing or of the wrong type, and
 * unbind can succeed only once.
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

public class CommWaitApprovalCashFlowHistoryListWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalCashFlowHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalCashFlowHistoryListWrapper_ViewBinding(
      CommWaitApprovalCashFlowHistoryListWrapper target, View source) {
    this.target = target;

    // The field name string appears only in the exception message when the view is missing or has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalCashFlowHistoryListWrapper target = this.target;
    // target is nulled right after this check, so a second unbind reaches this line with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the wrapper with no references to the row's views.
    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
