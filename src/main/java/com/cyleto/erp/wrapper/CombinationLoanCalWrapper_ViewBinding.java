/*
 * Connects a CombinationLoanCalWrapper to its inflated row through Butter Knife's Unbinder. The
 * constructor looks up each of the seven TextViews by id inside source and stores it in the
 * wrapper's matching field, and unbind clears those fields again. unbind can succeed only once per
 * instance, because it drops the target reference before nulling the fields.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class CombinationLoanCalWrapper_ViewBinding implements Unbinder {
  private CombinationLoanCalWrapper target;

  @UiThread
  public CombinationLoanCalWrapper_ViewBinding(CombinationLoanCalWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is not a TextView, so the row layout must contain every id listed here.
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    target.tvRepayForMon = Utils.findRequiredViewAsType(source, R.id.tvRepayForMon, "field 'tvRepayForMon'", TextView.class);
    target.tvProvidentFundLoanRate = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundLoanRate, "field 'tvProvidentFundLoanRate'", TextView.class);
    target.tvProvidentFundLoanMortgageYear = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundLoanMortgageYear, "field 'tvProvidentFundLoanMortgageYear'", TextView.class);
    target.tvBusinessLoanRate = Utils.findRequiredViewAsType(source, R.id.tvBusinessLoanRate, "field 'tvBusinessLoanRate'", TextView.class);
    target.tvBusinessLoanMortgageYear = Utils.findRequiredViewAsType(source, R.id.tvBusinessLoanMortgageYear, "field 'tvBusinessLoanMortgageYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationLoanCalWrapper target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPayment = null;
    target.tvInterest = null;
    target.tvRepayForMon = null;
    target.tvProvidentFundLoanRate = null;
    target.tvProvidentFundLoanMortgageYear = null;
    target.tvBusinessLoanRate = null;
    target.tvBusinessLoanMortgageYear = null;
  }
}
