/*
 * Connects SelectHouseNumWithAddOpenTicketApplyWrapper's tvHouseNum field to the TextView with id
 * tvHouseNum inside the given source view, and clears it again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SelectHouseNumWithAddOpenTicketApplyWrapper_ViewBinding implements Unbinder {
  private SelectHouseNumWithAddOpenTicketApplyWrapper target;

  @UiThread
  public SelectHouseNumWithAddOpenTicketApplyWrapper_ViewBinding(
      SelectHouseNumWithAddOpenTicketApplyWrapper target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is
    // not a TextView.
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseNumWithAddOpenTicketApplyWrapper target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseNum = null;
  }
}
