/*
 * Fills the svL2 field of an OpenTicketApplyDetailTicketItemsWrapper from its row view and sets it
 * to null on unbind. The lookup throws when the svL2 id is absent or the view is not a
 * SameViewsLayout. unbind throws on a second call because target is cleared before the field.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OpenTicketApplyDetailTicketItemsWrapper_ViewBinding implements Unbinder {
  private OpenTicketApplyDetailTicketItemsWrapper target;

  @UiThread
  public OpenTicketApplyDetailTicketItemsWrapper_ViewBinding(OpenTicketApplyDetailTicketItemsWrapper target, View source) {
    this.target = target;

    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTicketApplyDetailTicketItemsWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL2 = null;
  }
}
