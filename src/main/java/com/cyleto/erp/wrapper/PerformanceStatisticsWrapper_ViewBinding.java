/*
 * Links each @BindView field of PerformanceStatisticsWrapper to its view found in the row layout,
 * and clears those links again on unbind. The constructor does the lookups against the given
 * source view. Each instance can unbind only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class PerformanceStatisticsWrapper_ViewBinding implements Unbinder {
  private PerformanceStatisticsWrapper target;

  @UiThread
  public PerformanceStatisticsWrapper_ViewBinding(PerformanceStatisticsWrapper target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tvPerformance, "field 'tvPerformance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceStatisticsWrapper target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.line = null;
    target.ivRank = null;
    target.tvRank = null;
    target.rlRank = null;
    target.tvName = null;
    target.tvShowDetail = null;
    target.tvDept = null;
    target.tvPerformance = null;
  }
}
