/*
 * Binds the department and user text views of AddReimburseHeaderHolder from the inflated header
 * layout and nulls them in unbind(). unbind() throws IllegalStateException on a second call,
 * because target is cleared on the first.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddReimburseHeaderHolder_ViewBinding implements Unbinder {
  private AddReimburseHeaderHolder target;

  @UiThread
  public AddReimburseHeaderHolder_ViewBinding(AddReimburseHeaderHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when either id is missing from `source` or is not a TextView.
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReimburseHeaderHolder target = this.target;
    // Guards against a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDept = null;
    target.tvUser = null;
  }
}
