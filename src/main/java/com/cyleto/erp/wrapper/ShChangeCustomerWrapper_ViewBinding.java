/*
 * Connects ShChangeCustomerWrapper's annotated fields to views in an inflated layout and sends
 * tvShowDetail clicks to its onClick. The constructor looks up each required view by id, and Utils
 * fails if a view is missing or has the wrong type. unbind undoes this by nulling every field and
 * removing the listener. The calls pair up: construct once, then unbind at most once.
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

public class ShChangeCustomerWrapper_ViewBinding implements Unbinder {
  private ShChangeCustomerWrapper target;

  /**
   * Kept apart from target.tvShowDetail so that unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View tvShowDetailView;

  @UiThread
  public ShChangeCustomerWrapper_ViewBinding(final ShChangeCustomerWrapper target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvTargetUser = Utils.findRequiredViewAsType(source, R.id.tvTargetUser, "field 'tvTargetUser'", TextView.class);
    target.tvTargetUserDept = Utils.findRequiredViewAsType(source, R.id.tvTargetUserDept, "field 'tvTargetUserDept'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'tvChangeTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    // Looked up as a plain View first because it is used both as a field and as a click source.
    // The message names both uses for the error report.
    view = Utils.findRequiredView(source, R.id.tvShowDetail, "field 'tvShowDetail' and method 'onClick'");
    target.tvShowDetail = Utils.castView(view, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    tvShowDetailView = view;
    // The debouncing listener drops rapid repeated taps before passing the click to the wrapper's
    // onClick.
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
    ShChangeCustomerWrapper target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.llTitleContent = null;
    target.tvTargetUser = null;
    target.tvTargetUserDept = null;
    target.tvChangeTime = null;
    target.tvAcceptTime = null;
    target.tvShowDetail = null;

    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
  }
}
