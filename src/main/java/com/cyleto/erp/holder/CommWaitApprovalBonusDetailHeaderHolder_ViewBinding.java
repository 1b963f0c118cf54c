/*
 * Links the svL and llPicContent fields of CommWaitApprovalBonusDetailHeaderHolder to the views
 * with those ids inside a given root, and clears both on unbind. The holder's ShowPicAndFileHolder
 * field is not set here.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalBonusDetailHeaderHolder_ViewBinding implements Unbinder {
  private CommWaitApprovalBonusDetailHeaderHolder target;

  @UiThread
  public CommWaitApprovalBonusDetailHeaderHolder_ViewBinding(
      CommWaitApprovalBonusDetailHeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalBonusDetailHeaderHolder target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the binding drops its target, so neither side keeps the views.
    target.svL = null;
    target.llPicContent = null;
  }
}
