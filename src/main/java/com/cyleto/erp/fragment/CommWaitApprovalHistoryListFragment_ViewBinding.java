/*
 * Binds CommWaitApprovalHistoryListFragment's flNum and recyclerView fields to views found under a
 * source view, and clears them again on unbind.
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

public class CommWaitApprovalHistoryListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private CommWaitApprovalHistoryListFragment target;

  @UiThread
  public CommWaitApprovalHistoryListFragment_ViewBinding(
      CommWaitApprovalHistoryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // binding fails immediately rather than leaving a null field.
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalHistoryListFragment target = this.target;
    // Unbinding twice throws; the first call nulls the stored target and both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
