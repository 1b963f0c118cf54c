/*
 * Attaches the five row views of a CommWaitApprovalCashFlowListWrapper by id and detaches them
 * again. The constructor fills target's view fields from source. unbind() clears the same five
 * fields, so both methods must change together when a field is added or removed.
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

public class CommWaitApprovalCashFlowListWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalCashFlowListWrapper target;

  @UiThread
  public CommWaitApprovalCashFlowListWrapper_ViewBinding(CommWaitApprovalCashFlowListWrapper target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, if source lacks the id or the view has another class, so
    // the row layout must hold all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalCashFlowListWrapper target = this.target;
    // target is cleared before the fields, so a second unbind() call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
