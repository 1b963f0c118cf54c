/*
 * Binds the four text views of the loan-amount header layout to the fields of
 * AddOhRegisterLoanAmountHeaderHolder, and clears them again. The constructor throws if any view
 * is missing or of the wrong type. unbind() nulls the fields, and it throws when called a second
 * time.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOhRegisterLoanAmountHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); null means the bindings were already cleared.
   */
  private AddOhRegisterLoanAmountHeaderHolder target;

  @UiThread
  public AddOhRegisterLoanAmountHeaderHolder_ViewBinding(
      AddOhRegisterLoanAmountHeaderHolder target, View source) {
    this.target = target;

    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvTicketAmount, "field 'tvTicketAmount'", TextView.class);
    target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhRegisterLoanAmountHeaderHolder target = this.target;
    // Reaching this line with a null target means unbind() already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributor = null;
    target.tvAmount = null;
    target.tvTicketAmount = null;
    target.tvLoanAmount = null;
  }
}
