/*
 * Binds ApproveDistrBillFragment's XListView field to the MyListView with id XListView in the root
 * view, and sets it to null on unbind. The lookup fails if that view is absent or of another type.
 * Unbind may run only once, because it drops the target first.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveDistrBillFragment_ViewBinding implements Unbinder {
  private ApproveDistrBillFragment target;

  @UiThread
  public ApproveDistrBillFragment_ViewBinding(ApproveDistrBillFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDistrBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
