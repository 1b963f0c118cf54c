/*
 * Connects the fragment's scroll field to the view with id scroll in the given root, typed as
 * XListView, and sets it back to null in unbind.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class ApproveDealReportInfoFragment_ViewBinding implements Unbinder {
  private ApproveDealReportInfoFragment target;

  @UiThread
  public ApproveDealReportInfoFragment_ViewBinding(ApproveDealReportInfoFragment target,
      View source) {
    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDealReportInfoFragment target = this.target;
    // Each binding can be cleared only once; calling unbind again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
  }
}
