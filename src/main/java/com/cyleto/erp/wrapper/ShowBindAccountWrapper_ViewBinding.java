/*
 * Links ShowBindAccountWrapper's tvCompany (TextView) and tvJobNum (CustomTextView) to views in
 * the row, failing when an id is missing or mistyped. unbind nulls both fields and throws on a
 * repeat call.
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

public class ShowBindAccountWrapper_ViewBinding implements Unbinder {
  private ShowBindAccountWrapper target;

  @UiThread
  public ShowBindAccountWrapper_ViewBinding(ShowBindAccountWrapper target, View source) {
    this.target = target;

    // The quoted field name feeds only the failure message.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tvJobNum, "field 'tvJobNum'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBindAccountWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets the guard above reject a second unbind.
    this.target = null;

    target.tvCompany = null;
    target.tvJobNum = null;
  }
}
