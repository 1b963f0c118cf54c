/*
 * Binds the five views of an AddSignWithUploadDealContractHolder by id into its fields and clears
 * them again on unbind. No click listeners are attached, so unbind has nothing to detach beyond
 * the field references.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AddSignWithUploadDealContractHolder_ViewBinding implements Unbinder {
  private AddSignWithUploadDealContractHolder target;

  /**
   * Each lookup throws an exception naming the field if the view is missing from source or has
   * another type.
   */
  @UiThread
  public AddSignWithUploadDealContractHolder_ViewBinding(
      AddSignWithUploadDealContractHolder target, View source) {
    this.target = target;

    target.tvContractNumTitle = Utils.findRequiredViewAsType(source, R.id.tvContractNumTitle, "field 'tvContractNumTitle'", CustomTextView.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.flAddPicContent = Utils.findRequiredViewAsType(source, R.id.flAddPicContent, "field 'flAddPicContent'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSignWithUploadDealContractHolder target = this.target;
    // A binding may be cleared only once. target is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNumTitle = null;
    target.etContractNum = null;
    target.flAddPicContent = null;
    target.flContent = null;
    target.tvOther = null;
  }
}
