/*
 * Connects the history activity's title view and three FrameLayout fields to views in its layout.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in the given root and casts it to the field's type. Binding fails at once if a view is
 * missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class DistributionLoanApprovalHistoryActivity_ViewBinding implements Unbinder {
  private DistributionLoanApprovalHistoryActivity target;

  @UiThread
  public DistributionLoanApprovalHistoryActivity_ViewBinding(
      DistributionLoanApprovalHistoryActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionLoanApprovalHistoryActivity_ViewBinding(
      DistributionLoanApprovalHistoryActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flWarn = Utils.findRequiredViewAsType(source, R.id.flWarn, "field 'flWarn'", FrameLayout.class);
    target.flSchedule = Utils.findRequiredViewAsType(source, R.id.flSchedule, "field 'flSchedule'", FrameLayout.class);
    target.flApprovalHistoryContent = Utils.findRequiredViewAsType(source, R.id.flApprovalHistoryContent, "field 'flApprovalHistoryContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionLoanApprovalHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flWarn = null;
    target.flSchedule = null;
    target.flApprovalHistoryContent = null;
  }
}
