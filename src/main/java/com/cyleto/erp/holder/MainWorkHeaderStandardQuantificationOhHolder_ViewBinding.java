/*
 * Connects MainWorkHeaderStandardQuantificationOhHolder to its inflated layout. The constructor
 * looks up every annotated view by id in the given root and stores it in the holder's fields, and
 * it wires the three group layouts so their clicks reach the holder's onClick. unbind reverses
 * this by clearing those fields and click listeners, and it can succeed only once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomProgressBar;
import com.cyleto.erp.view.CustomTextView;

public class MainWorkHeaderStandardQuantificationOhHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, which is how a second unbind is detected.
   */
  private MainWorkHeaderStandardQuantificationOhHolder target;

  /**
   * Kept apart from the holder's fields so unbind can still remove the click listener after those
   * fields are cleared.
   */
  private View rlTodayContentView;

  private View rlWeekContentView;

  private View rlMonthContentView;

  /**
   * Must run on the main thread, since it attaches listeners to views. The holder's fields are
   * assigned directly, so they must stay non-private and in this package.
   */
  @UiThread
  public MainWorkHeaderStandardQuantificationOhHolder_ViewBinding(final MainWorkHeaderStandardQuantificationOhHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent from source or the
    // view is not of the stated class. A layout change that drops or retypes a view therefore
    // breaks binding at once rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tvTitleTip, "field 'tvTitleTip'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCustomerFollow = Utils.findRequiredViewAsType(source, R.id.tvCustomerFollow, "field 'tvCustomerFollow'", CustomTextView.class);
    target.tvCustomerFollowTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerFollowTitle, "field 'tvCustomerFollowTitle'", TextView.class);
    target.prsBarCustomerFollow = Utils.findRequiredViewAsType(source, R.id.prsBarCustomerFollow, "field 'prsBarCustomerFollow'", CustomProgressBar.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tvChangeCount, "field 'tvChangeCount'", CustomTextView.class);
    target.tvChangeCountTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeCountTitle, "field 'tvChangeCountTitle'", TextView.class);
    target.prsChangeCount = Utils.findRequiredViewAsType(source, R.id.prsChangeCount, "field 'prsChangeCount'", CustomProgressBar.class);
    // Click targets are first looked up as plain views, so the same reference can be cast for the
    // holder's field and also kept for removing the listener.
    View view = Utils.findRequiredView(source, R.id.rlTodayContent, "field 'rlTodayContent' and method 'onClick'");
    target.rlTodayContent = Utils.castView(view, R.id.rlTodayContent, "field 'rlTodayContent'", RelativeLayout.class);
    rlTodayContentView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step queued after the previous click. Every group forwards the clicked view to the same
    // onClick, which tells the groups apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvTitleTip2 = Utils.findRequiredViewAsType(source, R.id.tvTitleTip2, "field 'tvTitleTip2'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", TextView.class);
    target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tvNewCustomer, "field 'tvNewCustomer'", CustomTextView.class);
    target.tvNewCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvNewCustomerTitle, "field 'tvNewCustomerTitle'", TextView.class);
    target.prsBarNewCustomer = Utils.findRequiredViewAsType(source, R.id.prsBarNewCustomer, "field 'prsBarNewCustomer'", CustomProgressBar.class);
    target.tvCustomerShowLook = Utils.findRequiredViewAsType(source, R.id.tvCustomerShowLook, "field 'tvCustomerShowLook'", CustomTextView.class);
    target.tvCustomerShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerShowLookTitle, "field 'tvCustomerShowLookTitle'", TextView.class);
    target.prsBarCustomerShowLook = Utils.findRequiredViewAsType(source, R.id.prsBarCustomerShowLook, "field 'prsBarCustomerShowLook'", CustomProgressBar.class);
    // Same pattern as the today layout; the week and month layouts reuse the local view variable.
    view = Utils.findRequiredView(source, R.id.rlWeekContent, "field 'rlWeekContent' and method 'onClick'");
    target.rlWeekContent = Utils.castView(view, R.id.rlWeekContent, "field 'rlWeekContent'", RelativeLayout.class);
    rlWeekContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvTitleTip3 = Utils.findRequiredViewAsType(source, R.id.tvTitleTip3, "field 'tvTitleTip3'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", TextView.class);
    target.tvCustomerRoute = Utils.findRequiredViewAsType(source, R.id.tvCustomerRoute, "field 'tvCustomerRoute'", CustomTextView.class);
    target.tvCustomerRouteTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerRouteTitle, "field 'tvCustomerRouteTitle'", TextView.class);
    target.prsCustomerRoute = Utils.findRequiredViewAsType(source, R.id.prsCustomerRoute, "field 'prsCustomerRoute'", CustomProgressBar.class);
    target.tvOhShowLook = Utils.findRequiredViewAsType(source, R.id.tvOhShowLook, "field 'tvOhShowLook'", CustomTextView.class);
    target.tvOhShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvOhShowLookTitle, "field 'tvOhShowLookTitle'", TextView.class);
    target.prsOhShowLook = Utils.findRequiredViewAsType(source, R.id.prsOhShowLook, "field 'prsOhShowLook'", CustomProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlMonthContent, "field 'rlMonthContent' and method 'onClick'");
    target.rlMonthContent = Utils.castView(view, R.id.rlMonthContent, "field 'rlMonthContent'", RelativeLayout.class);
    rlMonthContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowLookCount = Utils.findRequiredViewAsType(source, R.id.tvShowLookCount, "field 'tvShowLookCount'", CustomTextView.class);
    target.tvShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvShowLookTitle, "field 'tvShowLookTitle'", TextView.class);
    target.prsShowLookCount = Utils.findRequiredViewAsType(source, R.id.prsShowLookCount, "field 'prsShowLookCount'", CustomProgressBar.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainWorkHeaderStandardQuantificationOhHolder target = this.target;
    // A second call finds target already null and throws, so the listener clean-up below never
    // runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references into the view tree.
    target.tvTitle = null;
    target.tvTitleTip = null;
    target.tvStatus = null;
    target.tvCustomerFollow = null;
    target.tvCustomerFollowTitle = null;
    target.prsBarCustomerFollow = null;
    target.tvChangeCount = null;
    target.tvChangeCountTitle = null;
    target.prsChangeCount = null;
    target.rlTodayContent = null;
    target.tvTitle2 = null;
    target.tvTitleTip2 = null;
    target.tvStatus2 = null;
    target.tvNewCustomer = null;
    target.tvNewCustomerTitle = null;
    target.prsBarNewCustomer = null;
    target.tvCustomerShowLook = null;
    target.tvCustomerShowLookTitle = null;
    target.prsBarCustomerShowLook = null;
    target.rlWeekContent = null;
    target.tvTitle3 = null;
    target.tvTitleTip3 = null;
    target.tvStatus3 = null;
    target.tvCustomerRoute = null;
    target.tvCustomerRouteTitle = null;
    target.prsCustomerRoute = null;
    target.tvOhShowLook = null;
    target.tvOhShowLookTitle = null;
    target.prsOhShowLook = null;
    target.rlMonthContent = null;
    target.tvShowLookCount = null;
    target.tvShowLookTitle = null;
    target.prsShowLookCount = null;

    // Listeners are removed from the stored views, and then those references are dropped so this
    // binding holds no views either.
    rlTodayContentView.setOnClickListener(null);
    rlTodayContentView = null;
    rlWeekContentView.setOnClickListener(null);
    rlWeekContentView = null;
    rlMonthContentView.setOnClickListener(null);
    rlMonthContentView = null;
  }
}
