/*
 * Connects a BusinessLoanCalWrapper to its item layout. The constructor finds the five text views
 * by id in the given root view and stores them in the wrapper's fields. unbind clears those
 * fields, and it is allowed only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class BusinessLoanCalWrapper_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private BusinessLoanCalWrapper target;

  @UiThread
  public BusinessLoanCalWrapper_ViewBinding(BusinessLoanCalWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from source or the view
    // is not a TextView, so all five ids must exist.
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    target.tvRepayForMon = Utils.findRequiredViewAsType(source, R.id.tvRepayForMon, "field 'tvRepayForMon'", TextView.class);
    target.tvLoanRate = Utils.findRequiredViewAsType(source, R.id.tvLoanRate, "field 'tvLoanRate'", TextView.class);
    target.tvMortgageYear = Utils.findRequiredViewAsType(source, R.id.tvMortgageYear, "field 'tvMortgageYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLoanCalWrapper target = this.target;
    // A repeated unbind hits this check and throws, since the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPayment = null;
    target.tvInterest = null;
    target.tvRepayForMon = null;
    target.tvLoanRate = null;
    target.tvMortgageYear = null;
  }
}
