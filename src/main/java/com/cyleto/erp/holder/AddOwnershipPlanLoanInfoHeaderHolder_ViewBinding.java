/*
 * Connects AddOwnershipPlanLoanInfoHeaderHolder's tvAddPayType and stl fields to views in a source
 * view. Clicks on tvAddPayType go through a DebouncingOnClickListener to target.onClick. unbind
 * clears both fields, removes the listener and throws if called twice.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddOwnershipPlanLoanInfoHeaderHolder_ViewBinding implements Unbinder {
  private AddOwnershipPlanLoanInfoHeaderHolder target;

  /**
   * Holds the button view so unbind can detach its listener.
   */
  private View view2131299458;

  @UiThread
  public AddOwnershipPlanLoanInfoHeaderHolder_ViewBinding(
      final AddOwnershipPlanLoanInfoHeaderHolder target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the raw view is also kept and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvAddPayType, "field 'tvAddPayType' and method 'onClick'");
    target.tvAddPayType = Utils.castView(view, R.id.tvAddPayType, "field 'tvAddPayType'", TextView.class);
    view2131299458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SelectTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOwnershipPlanLoanInfoHeaderHolder target = this.target;
    // The target is set to null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddPayType = null;
    target.stl = null;

    // Detaching the listener stops clicks from reaching a holder whose fields are now null.
    view2131299458.setOnClickListener(null);
    view2131299458 = null;
  }
}
