/*
 * Binds OhDeptChangeCustomerWrapper to its inflated view. The constructor finds each required view
 * in source, casts it and assigns it to the target's fields. It also attaches a debouncing
 * listener on llShowDetail that calls target.onClick. unbind nulls every field, removes that
 * listener and drops the stored view. It throws if called a second time.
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

public class OhDeptChangeCustomerWrapper_ViewBinding implements Unbinder {
  private OhDeptChangeCustomerWrapper target;

  /**
   * Kept separately so that unbind can still remove the click listener after the target's fields
   * are cleared.
   */
  private View llShowDetailView;

  @UiThread
  public OhDeptChangeCustomerWrapper_ViewBinding(OhDeptChangeCustomerWrapper target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvFromUser = Utils.findRequiredViewAsType(source, R.id.tvFromUser, "field 'tvFromUser'", TextView.class);
    target.tvAcceptUser = Utils.findRequiredViewAsType(source, R.id.tvAcceptUser, "field 'tvAcceptUser'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'tvChangeTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    View view;
    // The view is found uncast first because it serves both as a field and as the listener host.
    // The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.llShowDetail, "field 'llShowDetail' and method 'onClick'");
    target.llShowDetail = Utils.castView(view, R.id.llShowDetail, "field 'llShowDetail'", LinearLayout.class);
    llShowDetailView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling doClick.
    // That, in turn, calls the wrapper's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor's target parameter rather than the field, so the call does
        // not depend on this.target, which unbind nulls.
        target.onClick(p0);
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDeptChangeCustomerWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.llTitleContent = null;
    target.tvFromUser = null;
    target.tvAcceptUser = null;
    target.tvChangeTime = null;
    target.tvAcceptTime = null;
    target.llShowDetail = null;
    target.tvAccept = null;
    target.tvReturn = null;

    // Removing the listener stops the view from calling back into the wrapper once it is unbound.
    llShowDetailView.setOnClickListener(null);
    llShowDetailView = null;
  }
}
