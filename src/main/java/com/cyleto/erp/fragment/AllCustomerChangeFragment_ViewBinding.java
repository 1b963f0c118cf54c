/*
 * Connects AllCustomerChangeFragment's flNum and recyclerView fields to the views with those ids
 * in the given source view; a missing view, or one of the wrong type, makes the lookup throw.
 * unbind sets both fields to null and clears the stored target, so a second unbind throws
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
import com.cyleto.erp.view.XRecyclerView;

public class AllCustomerChangeFragment_ViewBinding implements Unbinder {
  private AllCustomerChangeFragment target;

  @UiThread
  public AllCustomerChangeFragment_ViewBinding(AllCustomerChangeFragment target, View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCustomerChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
