/*
 * Binds the holder's total-invoice text view from an inflated view tree and later releases it. The
 * constructor must run before unbind, and unbind may run only once: a second call finds the target
 * already cleared and throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DistributionLoanCommInvoiceHeaderHolder_ViewBinding implements Unbinder {
  private DistributionLoanCommInvoiceHeaderHolder target;

  @UiThread
  public DistributionLoanCommInvoiceHeaderHolder_ViewBinding(
      DistributionLoanCommInvoiceHeaderHolder target, View source) {
    this.target = target;

    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tvTotalInvoice, "field 'tvTotalInvoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionLoanCommInvoiceHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalInvoice = null;
  }
}
