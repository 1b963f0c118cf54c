/*
 * Connects a StatisticsBarChartWrapper to its layout by finding the bar chart view by id and
 * storing it in the wrapper's field. unbind clears the field and allows only one call.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.BarView;

public class StatisticsBarChartWrapper_ViewBinding implements Unbinder {
  private StatisticsBarChartWrapper target;

  @UiThread
  public StatisticsBarChartWrapper_ViewBinding(StatisticsBarChartWrapper target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or that view is not a BarView.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsBarChartWrapper target = this.target;
    // A repeated unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
  }
}
