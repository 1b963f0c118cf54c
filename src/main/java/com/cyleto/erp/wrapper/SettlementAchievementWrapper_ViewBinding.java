/*
 * Binds the twelve views of SettlementAchievementWrapper for ButterKnife. The constructor looks up
 * each required id in source and assigns it to the matching field on the target. unbind nulls all
 * twelve fields and may run only once.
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

public class SettlementAchievementWrapper_ViewBinding implements Unbinder {
  private SettlementAchievementWrapper target;

  @UiThread
  public SettlementAchievementWrapper_ViewBinding(SettlementAchievementWrapper target,
      View source) {
    // The target is kept so unbind can reach the same wrapper's fields.
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // the expected class. The quoted field name labels that error.
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDealMonth = Utils.findRequiredViewAsType(source, R.id.tvDealMonth, "field 'tvDealMonth'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvCommissionProgram = Utils.findRequiredViewAsType(source, R.id.tvCommissionProgram, "field 'tvCommissionProgram'", TextView.class);
    // The four radix views must be CustomTextView, because the wrapper calls setNum on them.
    target.tvCardinal = Utils.findRequiredViewAsType(source, R.id.tvCardinal, "field 'tvCardinal'", CustomTextView.class);
    target.tvCommissionCardinal = Utils.findRequiredViewAsType(source, R.id.tvCommissionCardinal, "field 'tvCommissionCardinal'", CustomTextView.class);
    target.tvTotalCardinal = Utils.findRequiredViewAsType(source, R.id.tvTotalCardinal, "field 'tvTotalCardinal'", CustomTextView.class);
    target.tvTotalCommissionCardinal = Utils.findRequiredViewAsType(source, R.id.tvTotalCommissionCardinal, "field 'tvTotalCommissionCardinal'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementAchievementWrapper target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call hits the guard above.
    this.target = null;

    // After this, the wrapper's view fields are null, so bindData must not run on an unbound
    // wrapper.
    target.tvDepartmentName = null;
    target.tvOffice = null;
    target.tvCreateTime = null;
    target.tvType = null;
    target.tvDealMonth = null;
    target.tvScale = null;
    target.tvHouseName = null;
    target.tvCommissionProgram = null;
    target.tvCardinal = null;
    target.tvCommissionCardinal = null;
    target.tvTotalCardinal = null;
    target.tvTotalCommissionCardinal = null;
  }
}
