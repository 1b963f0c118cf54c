/*
 * Binds the views of an OhMyDealWrapper row. The constructor finds every @BindView view in the
 * source layout by id and writes it into the wrapper's field. It gives tvShow, tvFollow and
 * tvHouseReturn debouncing listeners that forward to the wrapper's onClick(View). Those three
 * views are also held here, so unbind() can detach their listeners after it has nulled the
 * wrapper's fields. The wrapper's fields are usable only after this constructor returns, and
 * unbind() can run once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OhMyDealWrapper_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() relies on this to fail.
   */
  private OhMyDealWrapper target;

  /**
   * Own references to the clickable views, needed because the target's fields are cleared before
   * the listeners are removed.
   */
  private View tvShowView;

  private View tvFollowView;

  private View tvHouseReturnView;

  @UiThread
  public OhMyDealWrapper_ViewBinding(final OhMyDealWrapper target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent from source or the view has another type,
    // naming the field from the quoted text.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", CustomTextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", CustomTextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", CustomTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", CustomTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", CustomTextView.class);
    target.tvReturnHousePayment = Utils.findRequiredViewAsType(source, R.id.tvReturnHousePayment, "field 'tvReturnHousePayment'", CustomTextView.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tvDistributorName, "field 'tvDistributorName'", CustomTextView.class);
    // Fetched as a plain View so the same instance feeds the typed field, the local reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    // Clicks that arrive before the main thread re-enables this listener are dropped, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBottom takes no clicks, so it needs no local reference and no listener removal in
    // unbind().
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHouseReturn, "field 'tvHouseReturn' and method 'onClick'");
    target.tvHouseReturn = Utils.castView(view, R.id.tvHouseReturn, "field 'tvHouseReturn'", TextView.class);
    tvHouseReturnView = view;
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
    OhMyDealWrapper target = this.target;
    // Guards against unbinding twice once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvState = null;
    target.tvCustomerName = null;
    target.tvHouseSize = null;
    target.tvDealDate = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.tvReturnHousePayment = null;
    target.tvDistributorName = null;
    target.tvShow = null;
    target.tvFollow = null;
    target.llBottom = null;
    target.tvHouseReturn = null;

    // Detaching the listeners removes the path by which the view tree still reached the wrapper
    // the anonymous listeners captured.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvHouseReturnView.setOnClickListener(null);
    tvHouseReturnView = null;
  }
}
