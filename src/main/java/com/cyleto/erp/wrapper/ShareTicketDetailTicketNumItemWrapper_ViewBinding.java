/*
 * Links ShareTicketDetailTicketNumItemWrapper's tvAmount and tvDate fields to CustomTextView
 * instances in the row, failing if either id is absent or of another type. unbind nulls them and
 * may be called only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class ShareTicketDetailTicketNumItemWrapper_ViewBinding implements Unbinder {
  private ShareTicketDetailTicketNumItemWrapper target;

  @UiThread
  public ShareTicketDetailTicketNumItemWrapper_ViewBinding(
      ShareTicketDetailTicketNumItemWrapper target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTicketDetailTicketNumItemWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.tvAmount = null;
    target.tvDate = null;
  }
}
