/*
 * Connects the three views of an assignment row to RecommendCustomerAssignUserWrapper's fields by
 * id, failing when a view is missing or of the wrong type. unbind clears those fields, and because
 * it first sets target to null, a second call throws IllegalStateException.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class RecommendCustomerAssignUserWrapper_ViewBinding implements Unbinder {
  private RecommendCustomerAssignUserWrapper target;

  @UiThread
  public RecommendCustomerAssignUserWrapper_ViewBinding(RecommendCustomerAssignUserWrapper target,
      View source) {
    this.target = target;

    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCustomerAssignUserWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    target.tvSize = null;
    target.tvChange = null;
  }
}
