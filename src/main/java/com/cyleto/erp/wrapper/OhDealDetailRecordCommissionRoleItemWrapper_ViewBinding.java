/*
 * Binds the role item wrapper's four view fields on construction and nulls them on unbind. unbind
 * may be called only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OhDealDetailRecordCommissionRoleItemWrapper_ViewBinding implements Unbinder {
  private OhDealDetailRecordCommissionRoleItemWrapper target;

  @UiThread
  public OhDealDetailRecordCommissionRoleItemWrapper_ViewBinding(OhDealDetailRecordCommissionRoleItemWrapper target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view type differs, so the layout must contain
    // all four ids.
    target.tvCommissionType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvCommissionType'", TextView.class);
    target.tvUserOffice = Utils.findRequiredViewAsType(source, R.id.tvUserOffice, "field 'tvUserOffice'", CustomTextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailRecordCommissionRoleItemWrapper target = this.target;
    // A repeated unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionType = null;
    target.tvUserOffice = null;
    target.tvPercent = null;
    target.space = null;
  }
}
