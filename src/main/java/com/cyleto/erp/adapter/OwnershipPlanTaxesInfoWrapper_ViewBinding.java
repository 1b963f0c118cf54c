/*
 * Connects the wrapper's view fields to the views inside a row, and routes clicks on the deed-tax
 * percent and its container to the wrapper's onClick. The constructor looks up each view by id; a
 * missing view, or one of the wrong type, throws with a message naming the field. unbind clears
 * every field and removes both click listeners. A second call throws, so it must run exactly once
 * after binding.
 */
package com.cyleto.erp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OwnershipPlanTaxesInfoWrapper_ViewBinding implements Unbinder {
  private OwnershipPlanTaxesInfoWrapper target;

  /**
   * Kept so unbind can remove the click listener from the tvDeedTaxPercent view; the next field
   * does the same for llDeedTaxPercent.
   */
  private View view2131299778;

  private View view2131298026;

  @UiThread
  public OwnershipPlanTaxesInfoWrapper_ViewBinding(final OwnershipPlanTaxesInfoWrapper target,
      View source) {
    this.target = target;

    View view;
    target.etTradeTaxesPercent = Utils.findRequiredViewAsType(source, R.id.etTradeTaxesPercent, "field 'etTradeTaxesPercent'", EditText.class);
    target.tvTradeTaxesPercentTitle = Utils.findRequiredViewAsType(source, R.id.tvTradeTaxesPercentTitle, "field 'tvTradeTaxesPercentTitle'", TextView.class);
    target.tvTradeTaxesPercentUnit = Utils.findRequiredViewAsType(source, R.id.tvTradeTaxesPercentUnit, "field 'tvTradeTaxesPercentUnit'", TextView.class);
    target.tvTradeTaxes = Utils.findRequiredViewAsType(source, R.id.tvTradeTaxes, "field 'tvTradeTaxes'", CustomTextView.class);
    target.etUserIncomeTaxesPercent = Utils.findRequiredViewAsType(source, R.id.etUserIncomeTaxesPercent, "field 'etUserIncomeTaxesPercent'", EditText.class);
    target.tvUserIncomeTaxesTitle = Utils.findRequiredViewAsType(source, R.id.tvUserIncomeTaxesTitle, "field 'tvUserIncomeTaxesTitle'", TextView.class);
    target.tvUserIncomeTaxesPercentUnit = Utils.findRequiredViewAsType(source, R.id.tvUserIncomeTaxesPercentUnit, "field 'tvUserIncomeTaxesPercentUnit'", TextView.class);
    target.tvUserIncomeTaxes = Utils.findRequiredViewAsType(source, R.id.tvUserIncomeTaxes, "field 'tvUserIncomeTaxes'", CustomTextView.class);
    // This view is both a field and a click target, so it is found first and then cast, unlike the
    // plain field lookups.
    view = Utils.findRequiredView(source, R.id.tvDeedTaxPercent, "field 'tvDeedTaxPercent' and method 'onClick'");
    target.tvDeedTaxPercent = Utils.castView(view, R.id.tvDeedTaxPercent, "field 'tvDeedTaxPercent'", TextView.class);
    view2131299778 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeedTaxTip = Utils.findRequiredViewAsType(source, R.id.tvDeedTaxTip, "field 'tvDeedTaxTip'", TextView.class);
    target.tvDeedTax = Utils.findRequiredViewAsType(source, R.id.tvDeedTax, "field 'tvDeedTax'", CustomTextView.class);
    target.etBookPrice = Utils.findRequiredViewAsType(source, R.id.etBookPrice, "field 'etBookPrice'", EditText.class);
    target.etEvaluationPercent = Utils.findRequiredViewAsType(source, R.id.etEvaluationPercent, "field 'etEvaluationPercent'", EditText.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tvEvaluationTitle, "field 'tvEvaluationTitle'", TextView.class);
    target.tvEvaluationPercentUnit = Utils.findRequiredViewAsType(source, R.id.tvEvaluationPercentUnit, "field 'tvEvaluationPercentUnit'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", CustomTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The container is only a click target, so no wrapper field keeps it.
    view = Utils.findRequiredView(source, R.id.llDeedTaxPercent, "method 'onClick'");
    view2131298026 = view;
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
    OwnershipPlanTaxesInfoWrapper target = this.target;
    // A cleared target marks bindings as already released. Nulling it next means any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTradeTaxesPercent = null;
    target.tvTradeTaxesPercentTitle = null;
    target.tvTradeTaxesPercentUnit = null;
    target.tvTradeTaxes = null;
    target.etUserIncomeTaxesPercent = null;
    target.tvUserIncomeTaxesTitle = null;
    target.tvUserIncomeTaxesPercentUnit = null;
    target.tvUserIncomeTaxes = null;
    target.tvDeedTaxPercent = null;
    target.tvDeedTaxTip = null;
    target.tvDeedTax = null;
    target.etBookPrice = null;
    target.etEvaluationPercent = null;
    target.tvEvaluationTitle = null;
    target.tvEvaluationPercentUnit = null;
    target.tvEvaluation = null;
    target.tvCount = null;

    // Removing the listeners drops their references to the wrapper, so these views no longer call
    // into it.
    view2131299778.setOnClickListener(null);
    view2131299778 = null;
    view2131298026.setOnClickListener(null);
    view2131298026 = null;
  }
}
