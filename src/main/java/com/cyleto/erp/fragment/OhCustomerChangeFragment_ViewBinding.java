/*
 * Finds five required views by id in the source view, casts each to its expected type and assigns
 * it to the matching field of OhCustomerChangeFragment. unbind() nulls all five fields and drops
 * the target, so the fragment no longer holds the views once unbound. Lookups happen in the
 * constructor, so a layout missing any of these ids fails when the binding is created.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

/**
 * OhCustomerChangeFragment Binder;
 */
public class OhCustomerChangeFragment_ViewBinding implements Unbinder {
  private OhCustomerChangeFragment target;

  @UiThread
  public OhCustomerChangeFragment_ViewBinding(OhCustomerChangeFragment target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhCustomerChangeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flHeaderSearchContent = null;
    target.llListContent = null;
  }
}
