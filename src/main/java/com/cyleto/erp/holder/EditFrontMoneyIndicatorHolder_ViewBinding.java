/*
 * Binds EditFrontMoneyIndicatorHolder's three labels and root layout to the views in source,
 * throwing if an id is missing or has the wrong type. unbind clears those four fields and throws
 * IllegalStateException if it is called twice.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class EditFrontMoneyIndicatorHolder_ViewBinding implements Unbinder {
  private EditFrontMoneyIndicatorHolder target;

  /**
   * Runs on the UI thread; source must already contain all four ids.
   */
  @UiThread
  public EditFrontMoneyIndicatorHolder_ViewBinding(EditFrontMoneyIndicatorHolder target, View source) {
    this.target = target;

    target.tvAgentDetails = Utils.findRequiredViewAsType(source, R.id.tvAgentDetails, "field 'tvAgentDetails'", TextView.class);
    target.tvOwnerDesire = Utils.findRequiredViewAsType(source, R.id.tvOwnerDesire, "field 'tvOwnerDesire'", TextView.class);
    target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tvLoan, "field 'tvLoan'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFrontMoneyIndicatorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.tvAgentDetails = null;
    target.tvOwnerDesire = null;
    target.tvLoan = null;
    target.root = null;
  }
}
