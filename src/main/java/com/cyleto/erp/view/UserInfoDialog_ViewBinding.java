/*
 * Connects UserInfoDialog's view fields and click handler to views found under a root view,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id,
 * failing if one is missing or of the wrong type. It wraps both clickable views in debouncing
 * listeners that forward to the dialog's onClick. unbind undoes all of this, and only once.
 */
package com.cyleto.erp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  private UserInfoDialog target;

  private View viewTvCall;
  private View viewIvClose;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    // With no root given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'tvUserNum'", CustomTextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", CustomTextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tvDeptName, "field 'tvDeptName'", CustomTextView.class);
    target.llUserContent = Utils.findRequiredViewAsType(source, R.id.llUserContent, "field 'llUserContent'", LinearLayout.class);
    // tvCall is both a field and a click target, so it is looked up once and kept in viewTvCall
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    // The debouncing listener suppresses rapid repeated taps before calling the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose has no field on the dialog; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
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
    UserInfoDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserNum = null;
    target.tvUserPhone = null;
    target.tvDeptName = null;
    target.llUserContent = null;
    target.tvCall = null;

    // Removing the listeners stops the views from holding on to the dialog after unbinding.
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
