/*
 * Butter Knife binding for CustomerListFragment: the constructor finds flCustomerListContent in
 * the inflated view as a FrameLayout and assigns it to the fragment, throwing if the id is missing
 * or the view has another type. unbind nulls that field and rejects a second call with
 * IllegalStateException.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  @UiThread
  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    this.target = target;

    target.flCustomerListContent = Utils.findRequiredViewAsType(source, R.id.flCustomerListContent, "field 'flCustomerListContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCustomerListContent = null;
  }
}
