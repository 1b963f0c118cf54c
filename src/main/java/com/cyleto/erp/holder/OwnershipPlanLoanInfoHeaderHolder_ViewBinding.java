/*
 * Connects OwnershipPlanLoanInfoHeaderHolder's annotated fields to views found by id in an
 * inflated view, and releases them again. The constructor assigns all fifteen fields. unbind
 * clears them and may be called only once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OwnershipPlanLoanInfoHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind, which marks this binding as used up.
   */
  private OwnershipPlanLoanInfoHeaderHolder target;

  /**
   * Looks up each id under source and casts it to the field's type. findRequiredViewAsType throws
   * with the quoted field name if an id is missing, so the layout must contain every one of these
   * views.
   */
  @UiThread
  public OwnershipPlanLoanInfoHeaderHolder_ViewBinding(OwnershipPlanLoanInfoHeaderHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tvAveragePrice, "field 'tvAveragePrice'", TextView.class);
    target.tvHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeTitle, "field 'tvHouseTypeTitle'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseSizeTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseSizeTitle, "field 'tvHouseSizeTitle'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    target.tvHouseDecorationTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseDecorationTitle, "field 'tvHouseDecorationTitle'", TextView.class);
    target.tvHouseDecoration = Utils.findRequiredViewAsType(source, R.id.tvHouseDecoration, "field 'tvHouseDecoration'", TextView.class);
    target.tvHouseFaceTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseFaceTitle, "field 'tvHouseFaceTitle'", TextView.class);
    target.tvHouseFace = Utils.findRequiredViewAsType(source, R.id.tvHouseFace, "field 'tvHouseFace'", TextView.class);
    target.svl1 = Utils.findRequiredViewAsType(source, R.id.svl1, "field 'svl1'", SameViewsLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnershipPlanLoanInfoHeaderHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder.
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvAveragePrice = null;
    target.tvHouseTypeTitle = null;
    target.tvHouseType = null;
    target.tvHouseSizeTitle = null;
    target.space = null;
    target.tvHouseSize = null;
    target.tvHouseDecorationTitle = null;
    target.tvHouseDecoration = null;
    target.tvHouseFaceTitle = null;
    target.tvHouseFace = null;
    target.svl1 = null;
    target.tvCount = null;
  }
}
