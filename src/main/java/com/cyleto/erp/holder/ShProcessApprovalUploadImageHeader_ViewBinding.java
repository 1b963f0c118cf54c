/*
 * Butter Knife binding that finds llPicContent under the source root for
 * ShProcessApprovalUploadImageHeader and clears it again on unbind.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ShProcessApprovalUploadImageHeader_ViewBinding implements Unbinder {
  private ShProcessApprovalUploadImageHeader target;

  @UiThread
  public ShProcessApprovalUploadImageHeader_ViewBinding(ShProcessApprovalUploadImageHeader target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a LinearLayout.
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShProcessApprovalUploadImageHeader target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicContent = null;
  }
}
