/*
 * Binds the views of an OhChangeCustomerWrapper to its fields and sends clicks on three of them to
 * the wrapper's onClick, then undoes both in unbind. The constructor looks up each view by id
 * inside source and throws if a required view is missing or has the wrong type. It keeps the three
 * clickable views in its own fields so that unbind can still detach their listeners after the
 * wrapper's fields are nulled. unbind may run only once, because a second call throws.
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

public class OhChangeCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null, and that null is how a repeated unbind is detected.
   */
  private OhChangeCustomerWrapper target;

  /**
   * This field and the two below are kept only so that unbind can remove the click listeners after
   * target's own fields have been cleared.
   */
  private View llShowDetailView;

  private View tvAcceptView;

  private View tvReturnView;

  @UiThread
  public OhChangeCustomerWrapper_ViewBinding(final OhChangeCustomerWrapper target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvFromUser = Utils.findRequiredViewAsType(source, R.id.tvFromUser, "field 'tvFromUser'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'tvChangeTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw View is also needed, to attach the listener and to keep for unbind.
    View view = Utils.findRequiredView(source, R.id.llShowDetail, "field 'llShowDetail' and method 'onClick'");
    target.llShowDetail = Utils.castView(view, R.id.llShowDetail, "field 'llShowDetail'", LinearLayout.class);
    llShowDetailView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onClick once,
    // and onClick receives the clicked view so it can tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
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
    OhChangeCustomerWrapper target = this.target;
    // Fails fast on a second unbind instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.llTitleContent = null;
    target.tvFromUser = null;
    target.tvChangeTime = null;
    target.tvAcceptTime = null;
    target.llShowDetail = null;
    target.tvAccept = null;
    target.tvReturn = null;

    // Removing the listeners drops the anonymous listeners' reference to target, so the views no
    // longer keep the wrapper reachable.
    llShowDetailView.setOnClickListener(null);
    llShowDetailView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
