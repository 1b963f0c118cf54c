/*
 * Binds the views of a loan calculation layout to fields of an AddBusinessLoanCalWrapper and
 * routes clicks on four of them to its onClick method, using ButterKnife's Utils helpers. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. It also keeps the clickable views in private fields here. unbind is meant to
 * run once afterwards: it clears the target's fields and removes the four click listeners.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddBusinessLoanCalWrapper_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private AddBusinessLoanCalWrapper target;

  /**
   * Holds the tvFirstPaymentPercent view so unbind can remove its click listener; the next three
   * view fields do the same for llFirstPaymentPercent, tvDelete and tvCalculation.
   */
  private View view2131299873;

  private View view2131298072;

  private View view2131299780;

  private View view2131299582;

  @UiThread
  public AddBusinessLoanCalWrapper_ViewBinding(final AddBusinessLoanCalWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent' and method 'onClick'");
    target.tvFirstPaymentPercent = Utils.castView(view, R.id.tvFirstPaymentPercent, "field 'tvFirstPaymentPercent'", TextView.class);
    view2131299873 = view;
    // DebouncingOnClickListener filters out repeat clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one onClick, so it has to tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFirstPaymentPercent, "field 'llFirstPaymentPercent' and method 'onClick'");
    target.llFirstPaymentPercent = Utils.castView(view, R.id.llFirstPaymentPercent, "field 'llFirstPaymentPercent'", LinearLayout.class);
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used here for views
    // that get no click handler.
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", CustomTextView.class);
    target.stlRepayment = Utils.findRequiredViewAsType(source, R.id.stlRepayment, "field 'stlRepayment'", SelectTypeLayout.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.etMortgageYear = Utils.findRequiredViewAsType(source, R.id.etMortgageYear, "field 'etMortgageYear'", EditText.class);
    target.etTaxRatio = Utils.findRequiredViewAsType(source, R.id.etTaxRatio, "field 'etTaxRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131299780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
    target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
    view2131299582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCalculationResultContent = Utils.findRequiredViewAsType(source, R.id.flCalculationResultContent, "field 'flCalculationResultContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessLoanCalWrapper target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPaymentPercent = null;
    target.llFirstPaymentPercent = null;
    target.tvFirstPayment = null;
    target.stlRepayment = null;
    target.etLoanAmount = null;
    target.etMortgageYear = null;
    target.etTaxRatio = null;
    target.tvDelete = null;
    target.tvCalculation = null;
    target.flCalculationResultContent = null;

    // Clearing the listeners drops the anonymous listeners, which capture the target, so these
    // views no longer reference it.
    view2131299873.setOnClickListener(null);
    view2131299873 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131299780.setOnClickListener(null);
    view2131299780 = null;
    view2131299582.setOnClickListener(null);
    view2131299582 = null;
  }
}
