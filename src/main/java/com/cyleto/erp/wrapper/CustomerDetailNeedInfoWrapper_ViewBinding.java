/*
 * ButterKnife binding: the constructor assigns svL1 by id from the row view and fails if it is
 * absent or of another type, and unbind clears it.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerDetailNeedInfoWrapper_ViewBinding implements Unbinder {
  private CustomerDetailNeedInfoWrapper target;

  @UiThread
  public CustomerDetailNeedInfoWrapper_ViewBinding(CustomerDetailNeedInfoWrapper target,
      View source) {
    this.target = target;

    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailNeedInfoWrapper target = this.target;
    // Calling unbind a second time finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
  }
}
