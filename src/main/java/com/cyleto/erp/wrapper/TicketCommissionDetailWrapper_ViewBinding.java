/*
 * Looks up the four child views of a commission-detail row layout and assigns them to
 * TicketCommissionDetailWrapper's fields. unbind nulls those fields again. No click listeners are
 * involved here. The saved target lets unbind succeed only once, and any later call throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class TicketCommissionDetailWrapper_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes any later unbind call fail.
   */
  private TicketCommissionDetailWrapper target;

  /**
   * Runs on the UI thread and throws if any of the four ids is missing from source or is bound to
   * a view of the wrong class.
   */
  @UiThread
  public TicketCommissionDetailWrapper_ViewBinding(TicketCommissionDetailWrapper target,
      View source) {
    this.target = target;

    target.tvCommissionRecordNum = Utils.findRequiredViewAsType(source, R.id.tvCommissionRecordNum, "field 'tvCommissionRecordNum'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCommissionDetailWrapper target = this.target;
    // Prevents a double unbind, which would otherwise clear the fields of a wrapper that had
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionRecordNum = null;
    target.tvAmount = null;
    target.svL = null;
    target.llPicContent = null;
  }
}
