/*
 * Connects the wrapper's etOther field to the EditText with id etOther inside the given source
 * view, and unbind sets that field back to null.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class HouseOwnershipPlanInputReasonWrapper_ViewBinding implements Unbinder{
  private HouseOwnershipPlanInputReasonWrapper target;

  @UiThread
  public HouseOwnershipPlanInputReasonWrapper_ViewBinding(
      HouseOwnershipPlanInputReasonWrapper target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or is not an EditText, so
    // a layout without etOther fails here.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HouseOwnershipPlanInputReasonWrapper target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOther = null;
  }
}
