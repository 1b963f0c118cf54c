/*
 * Binds the fragment's XListView field to the view with id XListView in the given source, checking
 * that it is a MyListView. unbind clears both that field and the held fragment, and a second call
 * throws IllegalStateException.
 */
package com.cyleto.erp.activity.cusmtor.dealcustomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class DealCustomerLisetFragment_ViewBinding implements Unbinder {
  private DealCustomerLisetFragment target;

  @UiThread
  public DealCustomerLisetFragment_ViewBinding(DealCustomerLisetFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealCustomerLisetFragment target = this.target;
    // Guards against unbinding twice. The reference is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
