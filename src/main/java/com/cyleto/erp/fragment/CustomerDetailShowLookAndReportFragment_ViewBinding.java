/*
 * Binds the pager, the two count labels and the two count containers of
 * CustomerDetailShowLookAndReportFragment to views found under the given root. It also routes
 * clicks on both labels to the fragment's onClick. unbind may run only once: it nulls the fields
 * and detaches the click listeners so the fragment no longer holds the views.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.XViewPager;

public class CustomerDetailShowLookAndReportFragment_ViewBinding implements Unbinder {
  private CustomerDetailShowLookAndReportFragment target;

  /**
   * Kept so that unbind can remove the click listener from the report label. view2131300354 holds
   * the show-look label in the same way.
   */
  private View view2131300221;

  private View view2131300354;

  @UiThread
  public CustomerDetailShowLookAndReportFragment_ViewBinding(
      final CustomerDetailShowLookAndReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so a broken id shows up as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.tvReportSize, "field 'tvReportSize' and method 'onClick'");
    target.tvReportSize = Utils.castView(view, R.id.tvReportSize, "field 'tvReportSize'", CustomTextView.class);
    view2131300221 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowLookSize, "field 'tvShowLookSize' and method 'onClick'");
    target.tvShowLookSize = Utils.castView(view, R.id.tvShowLookSize, "field 'tvShowLookSize'", CustomTextView.class);
    view2131300354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rlNum, "field 'rlNum'", RelativeLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailShowLookAndReportFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportSize = null;
    target.tvShowLookSize = null;
    target.rlNum = null;
    target.flNum = null;
    target.viewPager = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // click listeners.
    view2131300221.setOnClickListener(null);
    view2131300221 = null;
    view2131300354.setOnClickListener(null);
    view2131300354 = null;
  }
}
