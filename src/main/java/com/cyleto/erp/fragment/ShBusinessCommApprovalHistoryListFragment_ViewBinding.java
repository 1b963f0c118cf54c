/*
 * Fills the fragment's flNum and recyclerView fields from the inflated view by id, and sets both
 * back to null on unbind.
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

public class ShBusinessCommApprovalHistoryListFragment_ViewBinding implements Unbinder {
  private ShBusinessCommApprovalHistoryListFragment target;

  @UiThread
  public ShBusinessCommApprovalHistoryListFragment_ViewBinding(ShBusinessCommApprovalHistoryListFragment target,
      View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShBusinessCommApprovalHistoryListFragment target = this.target;
    // unbind works once: it nulls target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
