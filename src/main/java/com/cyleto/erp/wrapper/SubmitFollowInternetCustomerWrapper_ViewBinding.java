/*
 * Connects the internet-customer row's two view fields to views looked up by id in the row layout,
 * and clears them again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SubmitFollowInternetCustomerWrapper_ViewBinding implements Unbinder {
  private SubmitFollowInternetCustomerWrapper target;

  @UiThread
  public SubmitFollowInternetCustomerWrapper_ViewBinding(SubmitFollowInternetCustomerWrapper target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText; the quoted field name appears in
    // that error.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFollowInternetCustomerWrapper target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOther = null;
    target.tvSize = null;
  }
}
