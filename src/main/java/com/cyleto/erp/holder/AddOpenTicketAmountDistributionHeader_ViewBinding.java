/*
 * Connects an AddOpenTicketAmountDistributionHeader to its inflated view tree. The constructor
 * looks up each required view by id, type-checks it, and stores it in the target's fields. It also
 * puts a debouncing click listener on the auto-allocation text that forwards to target.onClick.
 * unbind reverses all of this and can run only once per binding.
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

public class AddOpenTicketAmountDistributionHeader_ViewBinding implements Unbinder {
  private AddOpenTicketAmountDistributionHeader target;

  private View tvAutoAllocationView;

  @UiThread
  public AddOpenTicketAmountDistributionHeader_ViewBinding(final AddOpenTicketAmountDistributionHeader target,
                                                           View source) {
    this.target = target;

    View view;
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tvDealNum, "field 'tvDealNum'", TextView.class);
    // The view is looked up once, then cast and also kept in tvAutoAllocationView, so unbind can
    // detach the listener even after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.tvAutoAllocation, "field 'tvAutoAllocation' and method 'onClick'");
    target.tvAutoAllocation = Utils.castView(view, R.id.tvAutoAllocation, "field 'tvAutoAllocation'", TextView.class);
    tvAutoAllocationView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so target.onClick runs at most once per
    // burst.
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
    AddOpenTicketAmountDistributionHeader target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.svL = null;
    target.tvDealNum = null;
    target.tvAutoAllocation = null;

    // Removing the listener breaks the view's reference back to the target through the anonymous
    // listener.
    tvAutoAllocationView.setOnClickListener(null);
    tvAutoAllocationView = null;
  }
}
