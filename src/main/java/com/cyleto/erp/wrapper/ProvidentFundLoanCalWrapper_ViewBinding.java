/*
 * Connects ProvidentFundLoanCalWrapper's five text fields to the views of an inflated row. The
 * constructor looks each one up by id in source and fails when a view is missing or of another
 * type. unbind nulls those fields and may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ProvidentFundLoanCalWrapper_ViewBinding implements Unbinder {
  private ProvidentFundLoanCalWrapper target;

  @UiThread
  public ProvidentFundLoanCalWrapper_ViewBinding(ProvidentFundLoanCalWrapper target, View source) {
    this.target = target;

    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    target.tvRepayForMon = Utils.findRequiredViewAsType(source, R.id.tvRepayForMon, "field 'tvRepayForMon'", TextView.class);
    target.tvLoanRate = Utils.findRequiredViewAsType(source, R.id.tvLoanRate, "field 'tvLoanRate'", TextView.class);
    target.tvMortgageYear = Utils.findRequiredViewAsType(source, R.id.tvMortgageYear, "field 'tvMortgageYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvidentFundLoanCalWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw IllegalStateException.
    this.target = null;

    target.tvFirstPayment = null;
    target.tvInterest = null;
    target.tvRepayForMon = null;
    target.tvLoanRate = null;
    target.tvMortgageYear = null;
  }
}
