/*
 * ButterKnife binding for ApproveBusinessFragment: the constructor finds the required
 * R.id.XListView view in source as a MyListView and stores it in the fragment's field, and unbind
 * clears that field and drops the target.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveBusinessFragment_ViewBinding implements Unbinder {
  private ApproveBusinessFragment target;

  @UiThread
  public ApproveBusinessFragment_ViewBinding(ApproveBusinessFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveBusinessFragment target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
