/*
 * Attaches the single SameViewsLayout of a WarrantScheduleHeaderHolder by its id, and unbind
 * detaches it again, throwing if called twice.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class WarrantScheduleHeaderHolder_ViewBinding implements Unbinder {
  private WarrantScheduleHeaderHolder target;

  @UiThread
  public WarrantScheduleHeaderHolder_ViewBinding(WarrantScheduleHeaderHolder target, View source) {
    this.target = target;

    // Throws if svL is missing from source or is not a SameViewsLayout.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantScheduleHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
