/*
 * Wires WaitFollowCustomerListWrapper's annotated fields to views found by id in the inflated
 * layout and attaches its tvNeedSize click handler. The constructor fails at once if any expected
 * view is missing or has the wrong type. unbind reverses this by clearing every field and
 * detaching the listener. It may run only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class WaitFollowCustomerListWrapper_ViewBinding implements Unbinder {
  private WaitFollowCustomerListWrapper target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View tvNeedSizeView;

  @UiThread
  public WaitFollowCustomerListWrapper_ViewBinding(final WaitFollowCustomerListWrapper target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or the view's class does not match, so a
    // layout change surfaces on inflation rather than as a later null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNeedSize, "field 'tvNeedSize' and method 'onClick'");
    target.tvNeedSize = Utils.castView(view, R.id.tvNeedSize, "field 'tvNeedSize'", TextView.class);
    tvNeedSizeView = view;
    // The debouncing listener drops a rapid repeat tap, which keeps the detail screen from opening
    // twice, and forwards accepted clicks to the wrapper's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tvFollowDate, "field 'tvFollowDate'", CustomTextView.class);
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitFollowCustomerListWrapper target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvState = null;
    target.svL = null;
    target.tvNeedSize = null;
    target.tvFollowDate = null;
    target.tvUnFollowDay = null;

    // Detaching the listener stops the view from calling back into a wrapper whose fields are now
    // null.
    tvNeedSizeView.setOnClickListener(null);
    tvNeedSizeView = null;
  }
}
