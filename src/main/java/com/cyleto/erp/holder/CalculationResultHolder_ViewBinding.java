/*
 * Looks up the calculator result's pie chart, five CustomTextViews, a LinearLayout and a title
 * TextView in the source view and stores them in the CalculationResultHolder fields. unbind nulls
 * them all and can succeed only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class CalculationResultHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were cleared.
   */
  private CalculationResultHolder target;

  @UiThread
  public CalculationResultHolder_ViewBinding(CalculationResultHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an error naming the quoted field, so
    // the layout must contain all eight ids.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", CustomTextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", CustomTextView.class);
    target.tvRepayForMon = Utils.findRequiredViewAsType(source, R.id.tvRepayForMon, "field 'tvRepayForMon'", CustomTextView.class);
    target.tvProvidentFundLoanRate = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundLoanRate, "field 'tvProvidentFundLoanRate'", CustomTextView.class);
    target.tvBusinessLoanRate = Utils.findRequiredViewAsType(source, R.id.tvBusinessLoanRate, "field 'tvBusinessLoanRate'", CustomTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tvChatTitle, "field 'tvChatTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so that a repeated unbind throws at the check above.
    this.target = null;

    // Nulling the fields stops the holder from keeping the old view tree reachable.
    target.pieChart = null;
    target.tvLoanAmount = null;
    target.tvInterest = null;
    target.tvRepayForMon = null;
    target.tvProvidentFundLoanRate = null;
    target.tvBusinessLoanRate = null;
    target.ll = null;
    target.tvChatTitle = null;
  }
}
