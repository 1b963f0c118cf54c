/*
 * Attaches the eight views of a commission history row to the fields of CommissionWrapper by id,
 * and fails at construction if any view is missing or has another type. No listeners are set, so
 * unbind only has to null the fields. A second unbind call throws because target is cleared on the
 * first.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class CommissionWrapper_ViewBinding implements Unbinder {
  private CommissionWrapper target;

  @UiThread
  public CommissionWrapper_ViewBinding(CommissionWrapper target, View source) {
    this.target = target;

    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    target.tvDealUser = Utils.findRequiredViewAsType(source, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tvChangeType, "field 'tvChangeType'", TextView.class);
    target.tvCardinalChangeRange = Utils.findRequiredViewAsType(source, R.id.tvCardinalChangeRange, "field 'tvCardinalChangeRange'", TextView.class);
    target.tvDealMonth = Utils.findRequiredViewAsType(source, R.id.tvDealMonth, "field 'tvDealMonth'", TextView.class);
    // The two amount views are cast to CustomTextView, so the layout must use that class for these
    // ids or binding fails.
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tvAvailableAmount, "field 'tvAvailableAmount'", CustomTextView.class);
    target.tvExtractAmount = Utils.findRequiredViewAsType(source, R.id.tvExtractAmount, "field 'tvExtractAmount'", CustomTextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionWrapper target = this.target;
    // target is read and nulled before the fields are cleared. Because of that, unbind works
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOffice = null;
    target.tvDealUser = null;
    target.tvChangeType = null;
    target.tvCardinalChangeRange = null;
    target.tvDealMonth = null;
    target.tvAvailableAmount = null;
    target.tvExtractAmount = null;
    target.tvCreateTime = null;
  }
}
