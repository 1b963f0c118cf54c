/*
 * Binds the views of HouseStatisticsDeptFrag from an inflated layout into its fields, and clears
 * them again later. The constructor looks up each view by id in source and stores it on target.
 * unbind nulls those same fields and drops the target, so the fragment no longer holds views once
 * its layout is gone. A binding can be cleared only once: a second unbind throws.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseStatisticsDeptFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HouseStatisticsDeptFrag target;

  @UiThread
  public HouseStatisticsDeptFrag_ViewBinding(HouseStatisticsDeptFrag target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent from source or the view is not of
    // the given class, so a layout mismatch fails here at bind time rather than later.
    target.flContentHeader = Utils.findRequiredViewAsType(source, R.id.flContentHeader, "field 'flContentHeader'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.llHouseSortChart = Utils.findRequiredViewAsType(source, R.id.llHouseSortChart, "field 'llHouseSortChart'", LinearLayout.class);
    target.llOwnerHouseChart = Utils.findRequiredViewAsType(source, R.id.llOwnerHouseChart, "field 'llOwnerHouseChart'", LinearLayout.class);
    target.llActiveChart = Utils.findRequiredViewAsType(source, R.id.llActiveChart, "field 'llActiveChart'", LinearLayout.class);
    target.llShowLookChart = Utils.findRequiredViewAsType(source, R.id.llShowLookChart, "field 'llShowLookChart'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStatisticsDeptFrag target = this.target;
    // Guards against a double unbind; because target is cleared before the fields, a repeated call
    // always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContentHeader = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llHouseSortChart = null;
    target.llOwnerHouseChart = null;
    target.llActiveChart = null;
    target.llShowLookChart = null;
    target.llContent = null;
    target.tvSelect = null;
  }
}
