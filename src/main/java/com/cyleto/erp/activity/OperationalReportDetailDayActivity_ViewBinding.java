/*
 * Looks up the views of an OperationalReportDetailDayActivity by resource id and stores them in
 * its fields, then clears those fields again on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root, so the content view must already
 * be set when it runs. Binding happens once before unbind, and unbind may run only once, because
 * the first call clears the held target.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class OperationalReportDetailDayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private OperationalReportDetailDayActivity target;

  @UiThread
  public OperationalReportDetailDayActivity_ViewBinding(OperationalReportDetailDayActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalReportDetailDayActivity_ViewBinding(OperationalReportDetailDayActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, so a layout missing any of these views stops binding here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvNewMonCount = Utils.findRequiredViewAsType(source, R.id.tvNewMonCount, "field 'tvNewMonCount'", CustomTextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvChangeMonCount = Utils.findRequiredViewAsType(source, R.id.tvChangeMonCount, "field 'tvChangeMonCount'", CustomTextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    target.tvReturnMonCount = Utils.findRequiredViewAsType(source, R.id.tvReturnMonCount, "field 'tvReturnMonCount'", CustomTextView.class);
    target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tvFlight, "field 'tvFlight'", TextView.class);
    target.tvFlightMonCount = Utils.findRequiredViewAsType(source, R.id.tvFlightMonCount, "field 'tvFlightMonCount'", CustomTextView.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tvPerformance, "field 'tvPerformance'", TextView.class);
    target.tvPerformanceMonCount = Utils.findRequiredViewAsType(source, R.id.tvPerformanceMonCount, "field 'tvPerformanceMonCount'", CustomTextView.class);
    target.tvShowLook = Utils.findRequiredViewAsType(source, R.id.tvShowLook, "field 'tvShowLook'", TextView.class);
    target.tvShowLookMonCount = Utils.findRequiredViewAsType(source, R.id.tvShowLookMonCount, "field 'tvShowLookMonCount'", CustomTextView.class);
    target.tvContractPerformance = Utils.findRequiredViewAsType(source, R.id.tvContractPerformance, "field 'tvContractPerformance'", TextView.class);
    target.tvContractPerformanceMon = Utils.findRequiredViewAsType(source, R.id.tvContractPerformanceMon, "field 'tvContractPerformanceMon'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationalReportDetailDayActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvNew = null;
    target.tvNewMonCount = null;
    target.tvChange = null;
    target.tvChangeMonCount = null;
    target.tvReturn = null;
    target.tvReturnMonCount = null;
    target.tvFlight = null;
    target.tvFlightMonCount = null;
    target.tvPerformance = null;
    target.tvPerformanceMonCount = null;
    target.tvShowLook = null;
    target.tvShowLookMonCount = null;
    target.tvContractPerformance = null;
    target.tvContractPerformanceMon = null;
  }
}
