/*
 * Binds the detail row's content block and attachment container by id lookup under the given root
 * view, and clears both fields on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalExtractDetailWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalExtractDetailWrapper target;

  @UiThread
  public CommWaitApprovalExtractDetailWrapper_ViewBinding(CommWaitApprovalExtractDetailWrapper target,
      View source) {
    this.target = target;

    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalExtractDetailWrapper target = this.target;
    // Because the first call already nulled target, any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
    target.llPicContent = null;
  }
}
