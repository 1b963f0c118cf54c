/*
 * Binds a CommWaitApprovalLoanHistoryListWrapper's five view fields by finding each id under
 * source and checking its class, and unbind clears them. The wrapper can use its bound views only
 * after the constructor has run. A second unbind on the same object throws.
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

public class CommWaitApprovalLoanHistoryListWrapper_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. The null is what marks the bindings as already cleared.
   */
  private CommWaitApprovalLoanHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalLoanHistoryListWrapper_ViewBinding(CommWaitApprovalLoanHistoryListWrapper target,
      View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent under source or the found view has another
    // type. A layout missing any of these ids therefore fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalLoanHistoryListWrapper target = this.target;
    // The first unbind nulls target, so calling unbind again ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the wrapper keeps no references to the row's views.
    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
