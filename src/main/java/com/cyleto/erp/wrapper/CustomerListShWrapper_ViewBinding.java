/*
 * Wires the referral wrapper's views and its single click handler to an inflated row, and undoes
 * both in unbind. Each view id is looked up in the source view and stored on the target. The
 * demand-count view also gets a listener that forwards to the target's onClick, and it is kept in
 * its own field so unbind can detach it after the target's references are cleared.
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

public class CustomerListShWrapper_ViewBinding implements Unbinder {
  private CustomerListShWrapper target;

  /**
   * Held separately because unbind nulls the target's own field before removing the listener.
   */
  private View tvNeedSizeView;

  @UiThread
  public CustomerListShWrapper_ViewBinding(final CustomerListShWrapper target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tvNeedSize, "field 'tvNeedSize' and method 'onClick'");
    target.tvNeedSize = Utils.castView(view, R.id.tvNeedSize, "field 'tvNeedSize'", TextView.class);
    tvNeedSizeView = view;
    // The debouncing listener drops rapid repeated clicks, so two quick taps do not open the
    // detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tvChangeUser, "field 'tvChangeUser'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListShWrapper target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvState = null;
    target.svL = null;
    target.tvDate = null;
    target.tvNeedSize = null;
    target.tvUnFollowDay = null;
    target.tvOwnerTitle = null;
    target.tvOwner = null;
    target.tvChangeUser = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the target.
    tvNeedSizeView.setOnClickListener(null);
    tvNeedSizeView = null;
  }
}
