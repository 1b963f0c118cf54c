/*
 * Binds a MySignListWrapper's view fields to views found by id in a source layout, and routes taps
 * on tvShowDetail to the target's onClick. The constructor does every lookup at once, so a missing
 * id or a wrong view type fails during binding, not later. unbind undoes the binding by clearing
 * the target's fields and removing the click listener. It can run only once per binding, because a
 * second call throws.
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

public class MySignListWrapper_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MySignListWrapper target;

  /**
   * Kept apart from target.tvShowDetail so unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View tvShowDetailView;

  @UiThread
  public MySignListWrapper_ViewBinding(final MySignListWrapper target, View source) {
    this.target = target;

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
    // This view is fetched untyped first because it serves both as a field and as a click source;
    // the description string names both for the error message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tvShowDetail, "field 'tvShowDetail' and method 'onClick'");
    target.tvShowDetail = Utils.castView(view, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    tvShowDetailView = view;
    // The debouncing listener drops rapid repeat taps and forwards only doClick to the target.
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
    MySignListWrapper target = this.target;
    // A null target can only mean unbind already ran, so a second call fails fast instead of
    // silently doing nothing.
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

    // Removing the listener drops the anonymous listener's reference to the target.
    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
  }
}
