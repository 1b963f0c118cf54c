/*
 * Binds the flNum and recyclerView fields of UnAcceptCustomerChangeFragment to their views by id,
 * and unbind() sets them back to null.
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

public class UnAcceptCustomerChangeFragment_ViewBinding implements Unbinder {
  private UnAcceptCustomerChangeFragment target;

  @UiThread
  public UnAcceptCustomerChangeFragment_ViewBinding(UnAcceptCustomerChangeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has a
    // different type.
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAcceptCustomerChangeFragment target = this.target;
    // target is cleared before the fields, so a second unbind() call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
