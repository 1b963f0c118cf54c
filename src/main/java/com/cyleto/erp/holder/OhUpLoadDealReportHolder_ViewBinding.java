/*
 * Connects OhUpLoadDealReportHolder's annotated fields to views found under a source view and
 * routes taps on tvYes and tvNo to its onClick. unbind reverses all of this and may run only once
 * per instance.
 */
package com.cyleto.erp.holder;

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

public class OhUpLoadDealReportHolder_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already released.
   */
  private OhUpLoadDealReportHolder target;

  /**
   * Kept so unbind can detach the click listeners after the holder's fields are nulled.
   */
  private View tvYesView;
  private View tvNoView;

  @UiThread
  public OhUpLoadDealReportHolder_ViewBinding(final OhUpLoadDealReportHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself after the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHasDeal = Utils.findRequiredViewAsType(source, R.id.llHasDeal, "field 'llHasDeal'", LinearLayout.class);
    target.flDealPhotoPic = Utils.findRequiredViewAsType(source, R.id.flDealPhotoPic, "field 'flDealPhotoPic'", FrameLayout.class);
    target.flDealBillDetailPic = Utils.findRequiredViewAsType(source, R.id.flDealBillDetailPic, "field 'flDealBillDetailPic'", FrameLayout.class);
    target.flOtherPhotoPic = Utils.findRequiredViewAsType(source, R.id.flOtherPhotoPic, "field 'flOtherPhotoPic'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhUpLoadDealReportHolder target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;
    target.llHasDeal = null;
    target.flDealPhotoPic = null;
    target.flDealBillDetailPic = null;
    target.flOtherPhotoPic = null;

    // Removing listeners stops late taps from reaching a holder whose view fields are now null.
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
