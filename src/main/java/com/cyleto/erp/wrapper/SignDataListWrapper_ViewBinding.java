/*
 * Connects SignDataListWrapper's fields to views in the item layout. The constructor looks up
 * every view by id in source and assigns it to the wrapper's package-visible field; ButterKnife's
 * required lookups throw if a view is missing or of the wrong type. tvShowDetail also gets a
 * debouncing listener that forwards to the wrapper's onClick. unbind clears the fields and that
 * listener and may run only once per binding.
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

public class SignDataListWrapper_ViewBinding implements Unbinder {
  private SignDataListWrapper target;

  /**
   * Holds the clickable view so unbind can remove its listener after the wrapper's field has been
   * set to null.
   */
  private View view2131300339;

  @UiThread
  public SignDataListWrapper_ViewBinding(final SignDataListWrapper target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the layout lacks the id, rather than leaving a
    // null field for bindData to hit later.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvSignUser = Utils.findRequiredViewAsType(source, R.id.tvSignUser, "field 'tvSignUser'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tvSignDate, "field 'tvSignDate'", TextView.class);
    target.tvDealUser = Utils.findRequiredViewAsType(source, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    // The view is found once and then used both for the field, through castView, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvShowDetail, "field 'tvShowDetail' and method 'onClick'");
    target.tvShowDetail = Utils.castView(view, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    view2131300339 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens a screen only
    // once.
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
    SignDataListWrapper target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvType = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.llTitleContent = null;
    target.tvHouseNum = null;
    target.tvApplyStatus = null;
    target.tvBusinessType = null;
    target.tvSignUser = null;
    target.tvSignDate = null;
    target.tvDealUser = null;
    target.tvShowDetail = null;

    // Removing the listener ensures the view no longer refers to the wrapper after unbinding.
    view2131300339.setOnClickListener(null);
    view2131300339 = null;
  }
}
