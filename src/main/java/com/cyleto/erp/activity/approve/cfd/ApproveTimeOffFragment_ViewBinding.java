/*
 * Connects ApproveTimeOffFragment's list field to the inflated view and later releases it. The
 * constructor looks up R.id.XListView in the source view as a MyListView and fails if the view is
 * missing or of another type. unbind sets that field back to null.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveTimeOffFragment_ViewBinding implements Unbinder {
  private ApproveTimeOffFragment target;

  @UiThread
  public ApproveTimeOffFragment_ViewBinding(ApproveTimeOffFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveTimeOffFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
