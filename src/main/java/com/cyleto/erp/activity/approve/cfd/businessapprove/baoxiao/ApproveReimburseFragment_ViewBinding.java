/*
 * Binds ApproveReimburseFragment's XListView field from the view passed in, throwing if the id is
 * missing or is not a MyListView. unbind() nulls the field and may run only once: a second call
 * throws IllegalStateException.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveReimburseFragment_ViewBinding implements Unbinder {
  private ApproveReimburseFragment target;

  @UiThread
  public ApproveReimburseFragment_ViewBinding(ApproveReimburseFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveReimburseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
