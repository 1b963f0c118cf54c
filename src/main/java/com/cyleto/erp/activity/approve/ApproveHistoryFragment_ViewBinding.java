/*
 * Assigns the fragment's list field from a root view and clears it again on unbind, which may be
 * called only once.
 */
package com.cyleto.erp.activity.approve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveHistoryFragment_ViewBinding implements Unbinder {
  private ApproveHistoryFragment target;

  @UiThread
  public ApproveHistoryFragment_ViewBinding(ApproveHistoryFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not a MyListView, naming the
    // field in the error message.
    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
