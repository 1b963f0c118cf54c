/*
 * Binds CommWaitApprovalListFragment's flNum and recyclerView fields to views in a given source
 * view, and nulls them on unbind.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class CommWaitApprovalListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind call can be detected.
   */
  private CommWaitApprovalListFragment target;

  @UiThread
  public CommWaitApprovalListFragment_ViewBinding(CommWaitApprovalListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw during binding.
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalListFragment target = this.target;
    // A second unbind throws; the first call clears the target reference and both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
