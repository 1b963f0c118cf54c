/*
 * Binds the indicator holder's four fields to the views with matching ids under the given root,
 * using Utils.findRequiredViewAsType, which requires each view to be present with the expected
 * type. unbind sets those fields back to null and drops the reference to the target.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class StatisticsHorizontalBarChartIndicatorHolder_ViewBinding implements Unbinder {
  private StatisticsHorizontalBarChartIndicatorHolder target;

  @UiThread
  public StatisticsHorizontalBarChartIndicatorHolder_ViewBinding(
      StatisticsHorizontalBarChartIndicatorHolder target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsHorizontalBarChartIndicatorHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.iv1 = null;
    target.tv1 = null;
    target.indicator1 = null;
  }
}
