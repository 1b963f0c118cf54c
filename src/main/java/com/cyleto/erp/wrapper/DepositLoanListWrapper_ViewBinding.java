/*
 * Connects the five views of a deposit loan row to the matching @BindView fields of a
 * DepositLoanListWrapper. Each lookup requires the id to exist with the expected type. unbind
 * nulls those fields again and refuses to run twice.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class DepositLoanListWrapper_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker the double-unbind check relies on.
   */
  private DepositLoanListWrapper target;

  @UiThread
  public DepositLoanListWrapper_ViewBinding(DepositLoanListWrapper target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositLoanListWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call even though the
    // fields are then nulled through the local copy.
    this.target = null;

    target.tvHouseName = null;
    target.tvType = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
