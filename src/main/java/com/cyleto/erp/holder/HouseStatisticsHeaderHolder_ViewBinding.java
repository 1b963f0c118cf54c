/*
 * Connects HouseStatisticsHeaderHolder to its inflated view and later disconnects it. The
 * constructor looks up each annotated id in source, casts the view to the field's type and assigns
 * it, so a layout missing any of these ids fails at binding time rather than on first use.
 * tvShowHouseDistributed also gets a debouncing click listener that forwards to target.onClick,
 * and that view is kept here so unbind can remove the listener. unbind clears every view field on
 * the target and may be called only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class HouseStatisticsHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private HouseStatisticsHeaderHolder target;

  /**
   * Kept only so unbind can detach the click listener, because target.tvShowHouseDistributed is
   * nulled before that step.
   */
  private View tvShowHouseDistributedView;

  @UiThread
  public HouseStatisticsHeaderHolder_ViewBinding(final HouseStatisticsHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvOwnerHouseNum = Utils.findRequiredViewAsType(source, R.id.tvOwnerHouseNum, "field 'tvOwnerHouseNum'", CustomTextView.class);
    target.tvValidHouseNum = Utils.findRequiredViewAsType(source, R.id.tvValidHouseNum, "field 'tvValidHouseNum'", CustomTextView.class);
    target.tvSaleHouseNum = Utils.findRequiredViewAsType(source, R.id.tvSaleHouseNum, "field 'tvSaleHouseNum'", CustomTextView.class);
    target.tvRentHouseNum = Utils.findRequiredViewAsType(source, R.id.tvRentHouseNum, "field 'tvRentHouseNum'", CustomTextView.class);
    target.tvHousePicNum = Utils.findRequiredViewAsType(source, R.id.tvHousePicNum, "field 'tvHousePicNum'", CustomTextView.class);
    target.tvKeyHouseNum = Utils.findRequiredViewAsType(source, R.id.tvKeyHouseNum, "field 'tvKeyHouseNum'", CustomTextView.class);
    target.tvSaleCommissionNum = Utils.findRequiredViewAsType(source, R.id.tvSaleCommissionNum, "field 'tvSaleCommissionNum'", CustomTextView.class);
    target.tvShowLookHouseNum = Utils.findRequiredViewAsType(source, R.id.tvShowLookHouseNum, "field 'tvShowLookHouseNum'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUnFollowHouse = Utils.findRequiredViewAsType(source, R.id.tvUnFollowHouse, "field 'tvUnFollowHouse'", TextView.class);
    target.tvNewHouseNumDetail = Utils.findRequiredViewAsType(source, R.id.tvNewHouseNumDetail, "field 'tvNewHouseNumDetail'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvNewHouseNum = Utils.findRequiredViewAsType(source, R.id.tvNewHouseNum, "field 'tvNewHouseNum'", CustomTextView.class);
    target.tvHouseFollowNum = Utils.findRequiredViewAsType(source, R.id.tvHouseFollowNum, "field 'tvHouseFollowNum'", CustomTextView.class);
    target.tvShowLookHouseNum2 = Utils.findRequiredViewAsType(source, R.id.tvShowLookHouseNum2, "field 'tvShowLookHouseNum2'", CustomTextView.class);
    target.tvDealRate = Utils.findRequiredViewAsType(source, R.id.tvDealRate, "field 'tvDealRate'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the typed field cast and
    // the listener registration.
    view = Utils.findRequiredView(source, R.id.tvShowHouseDistributed, "field 'tvShowHouseDistributed' and method 'onClick'");
    target.tvShowHouseDistributed = Utils.castView(view, R.id.tvShowHouseDistributed, "field 'tvShowHouseDistributed'", TextView.class);
    tvShowHouseDistributedView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has settled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line32 = Utils.findRequiredView(source, R.id.line32, "field 'line32'");
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStatisticsHeaderHolder target = this.target;
    // Fails fast on a second unbind. The target reference is cleared before the fields so that any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwnerHouseNum = null;
    target.tvValidHouseNum = null;
    target.tvSaleHouseNum = null;
    target.tvRentHouseNum = null;
    target.tvHousePicNum = null;
    target.tvKeyHouseNum = null;
    target.tvSaleCommissionNum = null;
    target.tvShowLookHouseNum = null;
    target.tvTitle = null;
    target.tvUnFollowHouse = null;
    target.tvNewHouseNumDetail = null;
    target.line = null;
    target.tvNewHouseNum = null;
    target.tvHouseFollowNum = null;
    target.tvShowLookHouseNum2 = null;
    target.tvDealRate = null;
    target.tvShowHouseDistributed = null;
    target.line32 = null;
    target.tv33 = null;

    // Removing the listener drops its captured reference to target, so the view no longer keeps
    // the holder reachable.
    tvShowHouseDistributedView.setOnClickListener(null);
    tvShowHouseDistributedView = null;
  }
}
