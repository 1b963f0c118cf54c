/*
 * Finds OhRebateRecordOpenTicketHeader's four text views by id in the source view and assigns them
 * to its fields, and clears those fields on unbind.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OhRebateRecordOpenTicketHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeat call can be detected.
   */
  private OhRebateRecordOpenTicketHeader target;

  @UiThread
  public OhRebateRecordOpenTicketHeader_ViewBinding(OhRebateRecordOpenTicketHeader target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source or the view cannot be cast to
    // TextView.
    target.tvOpenTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketAmount, "field 'tvOpenTicketAmount'", TextView.class);
    target.tvPaybackAmount = Utils.findRequiredViewAsType(source, R.id.tvPaybackAmount, "field 'tvPaybackAmount'", TextView.class);
    target.tvRebateAmount = Utils.findRequiredViewAsType(source, R.id.tvRebateAmount, "field 'tvRebateAmount'", TextView.class);
    target.tvRebateOther = Utils.findRequiredViewAsType(source, R.id.tvRebateOther, "field 'tvRebateOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhRebateRecordOpenTicketHeader target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTicketAmount = null;
    target.tvPaybackAmount = null;
    target.tvRebateAmount = null;
    target.tvRebateOther = null;
  }
}
