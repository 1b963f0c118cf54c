/*
 * Connects an AddOpenTicketAmountDistributionTicketItemWrapper to its row view: the constructor
 * looks up three views by resource id and stores them in the wrapper's fields, and unbind later
 * nulls those fields.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AddOpenTicketAmountDistributionTicketItemWrapper_ViewBinding implements Unbinder {
  private AddOpenTicketAmountDistributionTicketItemWrapper target;

  @UiThread
  public AddOpenTicketAmountDistributionTicketItemWrapper_ViewBinding(AddOpenTicketAmountDistributionTicketItemWrapper target,
      View source) {
    // The target is kept only so that unbind can clear its fields; findRequiredViewAsType throws
    // when the id is missing or the view has another type, so a layout mismatch shows up at
    // binding time.
    this.target = target;

    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tvTicketNum, "field 'tvTicketNum'", CustomTextView.class);
    target.tvDistributionTicket = Utils.findRequiredViewAsType(source, R.id.tvDistributionTicket, "field 'tvDistributionTicket'", CustomTextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOpenTicketAmountDistributionTicketItemWrapper target = this.target;
    // Unbinding works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketNum = null;
    target.tvDistributionTicket = null;
    target.space = null;
  }
}
