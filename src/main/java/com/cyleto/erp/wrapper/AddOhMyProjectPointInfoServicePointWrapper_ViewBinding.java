/*
 * Binds the single required EditText et1 from the source view onto the target wrapper when
 * constructed. unbind() drops the target reference and the field.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOhMyProjectPointInfoServicePointWrapper_ViewBinding implements Unbinder {
  private AddOhMyProjectPointInfoServicePointWrapper target;

  @UiThread
  public AddOhMyProjectPointInfoServicePointWrapper_ViewBinding(
      AddOhMyProjectPointInfoServicePointWrapper target, View source) {
    this.target = target;

    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhMyProjectPointInfoServicePointWrapper target = this.target;
    // Clearing this.target just after this check makes a second unbind() throw, rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
  }
}
