/*
 * Links the svL1 field of CommWaitApprovalAssetsDetailHeaderHolder to the view with id svL1 inside
 * a given root, and clears that link on unbind.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalAssetsDetailHeaderHolder_ViewBinding implements Unbinder {
  private CommWaitApprovalAssetsDetailHeaderHolder target;

  @UiThread
  public CommWaitApprovalAssetsDetailHeaderHolder_ViewBinding(
      CommWaitApprovalAssetsDetailHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a SameViewsLayout.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalAssetsDetailHeaderHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
  }
}
