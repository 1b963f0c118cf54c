/*
 * Binds the single house-number text view of an AddOhDealReportSelectHouseNumWrapper row through
 * ButterKnife and clears it again on unbind. No click listeners are wired here, because the
 * wrapper installs its own on the row root.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOhDealReportSelectHouseNumWrapper_ViewBinding implements Unbinder {
  private AddOhDealReportSelectHouseNumWrapper target;

  @UiThread
  public AddOhDealReportSelectHouseNumWrapper_ViewBinding(
      AddOhDealReportSelectHouseNumWrapper target, View source) {
    this.target = target;

    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhDealReportSelectHouseNumWrapper target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseNum = null;
  }
}
