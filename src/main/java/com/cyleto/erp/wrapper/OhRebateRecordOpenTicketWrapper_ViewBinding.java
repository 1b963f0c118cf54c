package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * Links the opened-ticket row views to OhRebateRecordOpenTicketWrapper and sends clicks on
 * tvOpenTicket to its onClick. The constructor keeps the clickable view so unbind can detach the
 * listener. unbind clears the four fields, removes that listener and throws if it is called twice.
 */
public class OhRebateRecordOpenTicketWrapper_ViewBinding implements Unbinder {
  private OhRebateRecordOpenTicketWrapper target;

  /**
   * Kept separately from target.tvOpenTicket because unbind clears that field before it removes
   * the click listener.
   */
  private View viewTvOpenTicket;

  @UiThread
  public OhRebateRecordOpenTicketWrapper_ViewBinding(final OhRebateRecordOpenTicketWrapper target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tvOpenTicket, "field 'tvOpenTicket' and method 'onClick'");
    target.tvOpenTicket = Utils.castView(view, R.id.tvOpenTicket, "field 'tvOpenTicket'", CustomTextView.class);
    viewTvOpenTicket = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one has
    // been handled, so one fast double tap cannot expand and then collapse the ticket.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    target.llOpenTicketContent = Utils.findRequiredViewAsType(source, R.id.llOpenTicketContent, "field 'llOpenTicketContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhRebateRecordOpenTicketWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTicket = null;
    target.svL = null;
    target.flPicContent = null;
    target.llOpenTicketContent = null;

    // Removing the listener stops the view from calling onClick on a wrapper whose fields are now
    // null.
    viewTvOpenTicket.setOnClickListener(null);
    viewTvOpenTicket = null;
  }
}
