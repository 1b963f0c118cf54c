/*
 * Binds HouseStatisticsUserFrag's views and its one click handler, then undoes both on unbind. The
 * constructor resolves each id in source into the fragment's fields and routes tvSelect's clicks
 * to target.onClick. unbind nulls the fields, detaches that listener and forgets the target. The
 * raw tvSelect view is held separately so the listener can still be removed after the fragment's
 * field is nulled.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseStatisticsUserFrag_ViewBinding implements Unbinder {
  private HouseStatisticsUserFrag target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View tvSelectView;

  @UiThread
  public HouseStatisticsUserFrag_ViewBinding(final HouseStatisticsUserFrag target, View source) {
    this.target = target;

    target.flContentHeader = Utils.findRequiredViewAsType(source, R.id.flContentHeader, "field 'flContentHeader'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.llHouseSortChart = Utils.findRequiredViewAsType(source, R.id.llHouseSortChart, "field 'llHouseSortChart'", LinearLayout.class);
    target.llOwnerHouseChart = Utils.findRequiredViewAsType(source, R.id.llOwnerHouseChart, "field 'llOwnerHouseChart'", LinearLayout.class);
    target.llActiveChart = Utils.findRequiredViewAsType(source, R.id.llActiveChart, "field 'llActiveChart'", LinearLayout.class);
    target.llShowLookChart = Utils.findRequiredViewAsType(source, R.id.llShowLookChart, "field 'llShowLookChart'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Looked up without a type check, so any view class satisfies this field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llFocusHouseChart = Utils.findRequiredViewAsType(source, R.id.llFocusHouseChart, "field 'llFocusHouseChart'", LinearLayout.class);
    // Fetched once as a plain View, then cast for the field and reused for the listener, so both
    // refer to one view; the description string names both uses for the lookup's error message.
    View view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener drops rapid repeat taps before they reach doClick, so onClick is not
    // fired twice by one quick double tap.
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
    HouseStatisticsUserFrag target = this.target;
    // A second unbind throws here because the first call already cleared target.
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
    target.view = null;
    target.llFocusHouseChart = null;
    target.tvSelect = null;

    // Detaching the listener stops taps from reaching the fragment's onClick once its bindings are
    // gone.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
