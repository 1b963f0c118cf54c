/*
 * Binds the history list fragment's count container and list view from the inflated layout, and
 * unbind clears both fields again.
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

public class CommApplicationApprovalHistoryListFragment_ViewBinding implements Unbinder {
  private CommApplicationApprovalHistoryListFragment target;

  @UiThread
  public CommApplicationApprovalHistoryListFragment_ViewBinding(
      CommApplicationApprovalHistoryListFragment target, View source) {
    // Keeping the target lets unbind clear it and detect a repeated call.
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view type, so a layout mismatch
    // fails at once.
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommApplicationApprovalHistoryListFragment target = this.target;
    // A second unbind throws rather than clearing fields on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
