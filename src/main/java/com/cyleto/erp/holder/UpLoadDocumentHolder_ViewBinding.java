/*
 * Connects UpLoadDocumentHolder's ten view fields to the views of a given layout and later
 * releases them.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class UpLoadDocumentHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private UpLoadDocumentHolder target;

  /**
   * Each lookup finds the view by ID under source and casts it to the field's type. Butter Knife's
   * Utils fails with the quoted field name if the view is missing or has another type. Must run on
   * the UI thread.
   */
  @UiThread
  public UpLoadDocumentHolder_ViewBinding(UpLoadDocumentHolder target, View source) {
    this.target = target;

    target.flConPhoto = Utils.findRequiredViewAsType(source, R.id.flConPhoto, "field 'flConPhoto'", FrameLayout.class);
    target.flHousePapersPhoto = Utils.findRequiredViewAsType(source, R.id.flHousePapersPhoto, "field 'flHousePapersPhoto'", FrameLayout.class);
    target.flCustomerIdentityPhoto = Utils.findRequiredViewAsType(source, R.id.flCustomerIdentityPhoto, "field 'flCustomerIdentityPhoto'", FrameLayout.class);
    target.flSellerIdentityPhoto = Utils.findRequiredViewAsType(source, R.id.flSellerIdentityPhoto, "field 'flSellerIdentityPhoto'", FrameLayout.class);
    target.flHouseCheckingPhoto = Utils.findRequiredViewAsType(source, R.id.flHouseCheckingPhoto, "field 'flHouseCheckingPhoto'", FrameLayout.class);
    target.flProxyPhotoPhoto = Utils.findRequiredViewAsType(source, R.id.flProxyPhotoPhoto, "field 'flProxyPhotoPhoto'", FrameLayout.class);
    target.flAssigneeIdPhoto = Utils.findRequiredViewAsType(source, R.id.flAssigneeIdPhoto, "field 'flAssigneeIdPhoto'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadDocumentHolder target = this.target;
    // Because target is nulled by the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so they are not kept after
    // unbinding.
    target.flConPhoto = null;
    target.flHousePapersPhoto = null;
    target.flCustomerIdentityPhoto = null;
    target.flSellerIdentityPhoto = null;
    target.flHouseCheckingPhoto = null;
    target.flProxyPhotoPhoto = null;
    target.flAssigneeIdPhoto = null;
    target.tvOther = null;
    target.etOther = null;
    target.llOther = null;
  }
}
