/*
 * Wires the views of an AddCustomerProjectInfoHolder layout into that holder's fields, and sends
 * taps on four of them to the holder's onClick. The constructor looks up every id under the given
 * source view. A missing id or a view of the wrong type throws, so the layout must contain all of
 * them. The four clickable views are also kept in fields of this binding, so that unbind can
 * detach their listeners after it has nulled the holder's fields. unbind may run once per binding;
 * a second call throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddCustomerProjectInfoHolder_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind; a null value is what marks this binding as already cleared.
   */
  private AddCustomerProjectInfoHolder target;

  /**
   * Separate references to the clickable views, because unbind nulls the holder's own fields
   * before it removes the listeners and so cannot reach the views through the holder.
   */
  private View llProjectNameView;
  private View llAccessDateView;
  private View llDistributorInfoView;
  private View tvAddDemandView;

  @UiThread
  public AddCustomerProjectInfoHolder_ViewBinding(AddCustomerProjectInfoHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    // The view is found and cast in two steps, not with findRequiredViewAsType, because the
    // untyped view is still needed to store it and attach a listener. The description names both
    // the field and the method so a failed lookup reports both.
    View view = Utils.findRequiredView(source, R.id.llProjectName, "field 'llProjectName' and method 'onClick'");
    target.llProjectName = Utils.castView(view, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    llProjectNameView = view;
    // ButterKnife's debouncing listener ignores a second debounced tap that arrives before the
    // main thread's next pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick and pass the tapped view as the
        // argument.
        target.onClick(p0);
      }
    });
    target.tvAccessDate = Utils.findRequiredViewAsType(source, R.id.tvAccessDate, "field 'tvAccessDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAccessDate, "field 'llAccessDate' and method 'onClick'");
    target.llAccessDate = Utils.castView(view, R.id.llAccessDate, "field 'llAccessDate'", LinearLayout.class);
    llAccessDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistributorInfo = Utils.findRequiredViewAsType(source, R.id.tvDistributorInfo, "field 'tvDistributorInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDistributorInfo, "field 'llDistributorInfo' and method 'onClick'");
    target.llDistributorInfo = Utils.castView(view, R.id.llDistributorInfo, "field 'llDistributorInfo'", LinearLayout.class);
    llDistributorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so one call finds and casts each one, and no extra reference is
    // kept for unbind.
    target.etShowUser = Utils.findRequiredViewAsType(source, R.id.etShowUser, "field 'etShowUser'", EditText.class);
    target.llShowUser = Utils.findRequiredViewAsType(source, R.id.llShowUser, "field 'llShowUser'", LinearLayout.class);
    target.etShowUserPhone = Utils.findRequiredViewAsType(source, R.id.etShowUserPhone, "field 'etShowUserPhone'", EditText.class);
    target.llShowUserPhone = Utils.findRequiredViewAsType(source, R.id.llShowUserPhone, "field 'llShowUserPhone'", LinearLayout.class);
    target.etShowUserType = Utils.findRequiredViewAsType(source, R.id.etShowUserType, "field 'etShowUserType'", EditText.class);
    target.llShowUserType = Utils.findRequiredViewAsType(source, R.id.llShowUserType, "field 'llShowUserType'", LinearLayout.class);
    target.etShUserName = Utils.findRequiredViewAsType(source, R.id.etShUserName, "field 'etShUserName'", EditText.class);
    target.llShUserName = Utils.findRequiredViewAsType(source, R.id.llShUserName, "field 'llShUserName'", LinearLayout.class);
    target.etShManagerName = Utils.findRequiredViewAsType(source, R.id.etShManagerName, "field 'etShManagerName'", EditText.class);
    target.llShManagerName = Utils.findRequiredViewAsType(source, R.id.llShManagerName, "field 'llShManagerName'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddDemand, "field 'tvAddDemand' and method 'onClick'");
    target.tvAddDemand = Utils.castView(view, R.id.tvAddDemand, "field 'tvAddDemand'", TextView.class);
    tvAddDemandView = view;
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
    AddCustomerProjectInfoHolder target = this.target;
    // Guards against a double unbind; without it the listener removal below would run on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.llProjectName = null;
    target.tvAccessDate = null;
    target.llAccessDate = null;
    target.tvDistributorInfo = null;
    target.llDistributorInfo = null;
    target.etShowUser = null;
    target.llShowUser = null;
    target.etShowUserPhone = null;
    target.llShowUserPhone = null;
    target.etShowUserType = null;
    target.llShowUserType = null;
    target.etShUserName = null;
    target.llShUserName = null;
    target.etShManagerName = null;
    target.llShManagerName = null;
    target.tvOther = null;
    target.etOther = null;
    target.llOther = null;
    target.tvAddDemand = null;

    // Removing each listener lets these views drop the anonymous listeners, which hold the holder
    // they were built for.
    llProjectNameView.setOnClickListener(null);
    llProjectNameView = null;
    llAccessDateView.setOnClickListener(null);
    llAccessDateView = null;
    llDistributorInfoView.setOnClickListener(null);
    llDistributorInfoView = null;
    tvAddDemandView.setOnClickListener(null);
    tvAddDemandView = null;
  }
}
