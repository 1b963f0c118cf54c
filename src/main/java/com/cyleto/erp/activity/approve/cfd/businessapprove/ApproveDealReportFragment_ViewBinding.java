/*
 * Binds the fragment's XListView field to the list view with that id under the root passed in from
 * onCreateView. unbind clears the field and the held fragment, and a second call throws.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveDealReportFragment_ViewBinding implements Unbinder {
  private ApproveDealReportFragment target;

  @UiThread
  public ApproveDealReportFragment_ViewBinding(ApproveDealReportFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type.
    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDealReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
