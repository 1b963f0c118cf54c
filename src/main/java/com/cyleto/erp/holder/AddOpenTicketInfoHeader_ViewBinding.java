/*
 * Connects AddOpenTicketInfoHeader's three view fields to views found in a source view by id.
 * Clicks on tvOpenTicketCount go through a DebouncingOnClickListener to target.onClick. unbind
 * reverses this: it nulls the target's fields and detaches the listener.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class AddOpenTicketInfoHeader_ViewBinding implements Unbinder {
  private AddOpenTicketInfoHeader target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131300071;

  @UiThread
  public AddOpenTicketInfoHeader_ViewBinding(final AddOpenTicketInfoHeader target, View source) {
    this.target = target;

    View view;
    target.tvOpenTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvOpenTicketAmount, "field 'tvOpenTicketAmount'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    // The view is found and cast in two steps because the same reference is also stored and given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.tvOpenTicketCount, "field 'tvOpenTicketCount' and method 'onClick'");
    target.tvOpenTicketCount = Utils.castView(view, R.id.tvOpenTicketCount, "field 'tvOpenTicketCount'", TextView.class);
    view2131300071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOpenTicketInfoHeader target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTicketAmount = null;
    target.svL = null;
    target.tvOpenTicketCount = null;

    // Removing the listener stops later clicks from reaching a header whose fields are already
    // null.
    view2131300071.setOnClickListener(null);
    view2131300071 = null;
  }
}
