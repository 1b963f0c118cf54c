/*
 * Sets the fragment's scroll field from the view with id R.id.scroll and clears it again on
 * unbind. The constructor fails if that view is missing or is not an XListView.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class ApproveDealReportCustomerListFragment_ViewBinding implements Unbinder {
  private ApproveDealReportCustomerListFragment target;

  @UiThread
  public ApproveDealReportCustomerListFragment_ViewBinding(ApproveDealReportCustomerListFragment target,
      View source) {
    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDealReportCustomerListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so that a repeated call is detected.
    this.target = null;

    target.scroll = null;
  }
}
