/*
 * Connects OhProjectDetailBaseInfoWrapper's single svL field to the SameViewsLayout found by id,
 * and clears it on unbind. The first unbind nulls the stored target, so calling unbind again
 * throws IllegalStateException.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhProjectDetailBaseInfoWrapper_ViewBinding implements Unbinder {
  private OhProjectDetailBaseInfoWrapper target;

  @UiThread
  public OhProjectDetailBaseInfoWrapper_ViewBinding(OhProjectDetailBaseInfoWrapper target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a SameViewsLayout.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProjectDetailBaseInfoWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
