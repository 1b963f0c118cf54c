/*
 * Connects AddProvidentFundLoanCalWrapper to its inflated layout. The constructor looks up each
 * view by id, casts it into the target's matching field, and routes clicks on four views to the
 * target's onClick through debouncing listeners. The clickable views are also kept here so unbind
 * can detach their listeners. unbind nulls every field and listener and may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddProvidentFundLoanCalWrapper_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddProvidentFundLoanCalWrapper target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View tvFirstPaymentPercentView;
  private View tvDeleteView;
  private View tvCalculationView;
  private View llFirstPaymentPercentView;

  @UiThread
  public AddProvidentFundLoanCalWrapper_ViewBinding(final AddProvidentFundLoanCalWrapper target,
      View source) {
    this.target = target;

    View view;
    // If a required view is missing from source, the lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent' and method 'onClick'");
    target.tvFirstPaymentPercent = Utils.castView(view, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent'", TextView.class);
    tvFirstPaymentPercentView = view;
    // The debouncing listener filters rapid repeated clicks before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", CustomTextView.class);
    target.stlRepayment = Utils.findRequiredViewAsType(source, R.id.stlRepayment, "field 'stlRepayment'", SelectTypeLayout.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.etMortgageYear = Utils.findRequiredViewAsType(source, R.id.etMortgageYear, "field 'etMortgageYear'", EditText.class);
    target.etTaxRatio = Utils.findRequiredViewAsType(source, R.id.etTaxRatio, "field 'etTaxRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
    target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
    tvCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCalculationResultContent = Utils.findRequiredViewAsType(source, R.id.flCalculationResultContent, "field 'flCalculationResultContent'", FrameLayout.class);
    // This container gets only a click listener and no field; it shares the percentage-selection
    // branch of onClick.
    view = Utils.findRequiredView(source, R.id.llFirstPaymentPercent, "method 'onClick'");
    llFirstPaymentPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProvidentFundLoanCalWrapper target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPaymentPercent = null;
    target.tvFirstPayment = null;
    target.stlRepayment = null;
    target.etLoanAmount = null;
    target.etMortgageYear = null;
    target.etTaxRatio = null;
    target.tvDelete = null;
    target.tvCalculation = null;
    target.flCalculationResultContent = null;

    // The listeners are removed so the views no longer reference the target.
    tvFirstPaymentPercentView.setOnClickListener(null);
    tvFirstPaymentPercentView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCalculationView.setOnClickListener(null);
    tvCalculationView = null;
    llFirstPaymentPercentView.setOnClickListener(null);
    llFirstPaymentPercentView = null;
  }
}
