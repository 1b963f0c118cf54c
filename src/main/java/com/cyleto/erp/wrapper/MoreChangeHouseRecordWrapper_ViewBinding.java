/*
 * Connects MoreChangeHouseRecordWrapper's two SameViewsLayout fields and its FrameLayout to their
 * views by id, and clears all three on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class MoreChangeHouseRecordWrapper_ViewBinding implements Unbinder {
  private MoreChangeHouseRecordWrapper target;

  @UiThread
  public MoreChangeHouseRecordWrapper_ViewBinding(MoreChangeHouseRecordWrapper target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the inflated layout, or holds a different
    // view type, binding fails with an error naming the field in the quoted string.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.flOther = Utils.findRequiredViewAsType(source, R.id.flOther, "field 'flOther'", FrameLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so a repeated unbind throws IllegalStateException
    // instead of nulling fields of an already released wrapper.
    MoreChangeHouseRecordWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
    target.flOther = null;
    target.svL2 = null;
  }
}
