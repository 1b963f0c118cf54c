/*
 * Binds the holder's svL field to the required svL view under source and nulls it again in unbind.
 * A second unbind throws IllegalStateException because the first call already cleared the target
 * reference.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class RequestApiDetailHeaderHolder_ViewBinding implements Unbinder {
  private RequestApiDetailHeaderHolder target;

  @UiThread
  public RequestApiDetailHeaderHolder_ViewBinding(RequestApiDetailHeaderHolder target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestApiDetailHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
  }
}
