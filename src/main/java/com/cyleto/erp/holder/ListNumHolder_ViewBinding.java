/*
 * Assigns ListNumHolder's three @BindView fields from an inflated layout and nulls them in unbind.
 * No listeners are attached, so unbind only clears fields, and it throws if called a second time.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ListNumHolder_ViewBinding implements Unbinder {
  private ListNumHolder target;

  @UiThread
  public ListNumHolder_ViewBinding(ListNumHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing under source
    // or is not of the given class.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvSecondSize = Utils.findRequiredViewAsType(source, R.id.tvSecondSize, "field 'tvSecondSize'", TextView.class);
    target.llRootContent = Utils.findRequiredViewAsType(source, R.id.llRootContent, "field 'llRootContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListNumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.tvSecondSize = null;
    target.llRootContent = null;
  }
}
