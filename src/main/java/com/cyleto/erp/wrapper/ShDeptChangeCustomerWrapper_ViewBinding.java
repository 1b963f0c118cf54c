/*
 * Connects the nine view fields of ShDeptChangeCustomerWrapper to an inflated row's views by id,
 * and clears them again in unbind. The constructor is marked for the UI thread and must complete
 * before bindData runs, since bindData writes to these fields directly.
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

public class ShDeptChangeCustomerWrapper_ViewBinding implements Unbinder {
  private ShDeptChangeCustomerWrapper target;

  @UiThread
  public ShDeptChangeCustomerWrapper_ViewBinding(ShDeptChangeCustomerWrapper target,
      View source) {
    // Keeps the target so unbind can null the same fields later.
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the given class, so
    // the inflated row must contain all nine ids with matching types.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvTargetUser = Utils.findRequiredViewAsType(source, R.id.tvTargetUser, "field 'tvTargetUser'", TextView.class);
    target.tvTargetUserDept = Utils.findRequiredViewAsType(source, R.id.tvTargetUserDept, "field 'tvTargetUserDept'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'tvChangeTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tvApplyUser, "field 'tvApplyUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target locally before nulling this.target makes a repeat call fail fast with
    // IllegalStateException. After a successful call every field, including the two LinearLayouts,
    // is null.
    ShDeptChangeCustomerWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.llTitleContent = null;
    target.tvTargetUser = null;
    target.tvTargetUserDept = null;
    target.tvChangeTime = null;
    target.tvAcceptTime = null;
    target.tvApplyUser = null;
  }
}
