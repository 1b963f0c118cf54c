/*
 * Fills and clears the four TextView fields of a DealReturnCommissionDetailHeaderHolder. The
 * constructor looks each one up by id in the source view, and unbind nulls them again. No
 * listeners are attached, so unbind only has to clear fields.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DealReturnCommissionDetailHeaderHolder_ViewBinding implements Unbinder {
  private DealReturnCommissionDetailHeaderHolder target;

  @UiThread
  public DealReturnCommissionDetailHeaderHolder_ViewBinding(DealReturnCommissionDetailHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view at that id that is not a TextView, throws
    // IllegalStateException and stops binding at that field.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tvReturnCount, "field 'tvReturnCount'", TextView.class);
    target.tvCommissionCount = Utils.findRequiredViewAsType(source, R.id.tvCommissionCount, "field 'tvCommissionCount'", TextView.class);
    target.tvCommissionOther = Utils.findRequiredViewAsType(source, R.id.tvCommissionOther, "field 'tvCommissionOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealReturnCommissionDetailHeaderHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvReturnCount = null;
    target.tvCommissionCount = null;
    target.tvCommissionOther = null;
  }
}
