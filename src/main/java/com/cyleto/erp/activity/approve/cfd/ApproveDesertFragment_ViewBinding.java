/*
 * Binds and unbinds ApproveDesertFragment's list: the constructor finds R.id.XListView in the
 * given view and stores it in the fragment's XListView field, and unbind clears that field again.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

/**
 * Provides unbinding from instances of {@link ApproveDesertFragment}
 */
public class ApproveDesertFragment_ViewBinding implements Unbinder {
  private ApproveDesertFragment target;

  @UiThread
  public ApproveDesertFragment_ViewBinding(ApproveDesertFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDesertFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
