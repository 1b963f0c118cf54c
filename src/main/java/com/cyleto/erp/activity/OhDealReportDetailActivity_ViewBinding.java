/*
 * Binds the activity's annotated view fields by resource id under a root view. Taps on the two
 * show-more text views are routed to the activity's onClick through a DebouncingOnClickListener.
 * Binding must happen after the layout is set, since each required lookup fails when its id is
 * missing or has another type. unbind reverses this: it drops the target, nulls every field and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class OhDealReportDetailActivity_ViewBinding implements Unbinder {
  private OhDealReportDetailActivity target;

  /**
   * Kept only so that unbind can clear these views' listeners after the activity fields have been
   * nulled.
   */
  private View tvShowMoreChangeHouseRecordView;
  private View tvShowMoreChangeRecordView;

  @UiThread
  public OhDealReportDetailActivity_ViewBinding(OhDealReportDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhDealReportDetailActivity_ViewBinding(final OhDealReportDetailActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    target.tvHasDealOrder = Utils.findRequiredViewAsType(source, R.id.tvHasDealOrder, "field 'tvHasDealOrder'", TextView.class);
    target.flDealPhotoPic = Utils.findRequiredViewAsType(source, R.id.flDealPhotoPic, "field 'flDealPhotoPic'", FrameLayout.class);
    target.flDealBillDetailPic = Utils.findRequiredViewAsType(source, R.id.flDealBillDetailPic, "field 'flDealBillDetailPic'", FrameLayout.class);
    target.flOtherPhotoPic = Utils.findRequiredViewAsType(source, R.id.flOtherPhotoPic, "field 'flOtherPhotoPic'", FrameLayout.class);
    target.svL4 = Utils.findRequiredViewAsType(source, R.id.svL4, "field 'svL4'", SameViewsLayout.class);
    target.svL5 = Utils.findRequiredViewAsType(source, R.id.svL5, "field 'svL5'", SameViewsLayout.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.flCommission, "field 'flCommission'", FrameLayout.class);
    // One lookup serves both the field and the click listener, and the message names both uses in
    // case the id is missing.
    View view = Utils.findRequiredView(source, R.id.tvShowMoreChangeHouseRecord, "field 'tvShowMoreChangeHouseRecord' and method 'onClick'");
    target.tvShowMoreChangeHouseRecord = Utils.castView(view, R.id.tvShowMoreChangeHouseRecord, "field 'tvShowMoreChangeHouseRecord'", TextView.class);
    tvShowMoreChangeHouseRecordView = view;
    // The debouncing listener ignores further taps while one is being handled, then delegates to
    // the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svL6 = Utils.findRequiredViewAsType(source, R.id.svL6, "field 'svL6'", SameViewsLayout.class);
    target.flOtherPic = Utils.findRequiredViewAsType(source, R.id.flOtherPic, "field 'flOtherPic'", FrameLayout.class);
    target.svL7 = Utils.findRequiredViewAsType(source, R.id.svL7, "field 'svL7'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShowMoreChangeRecord, "field 'tvShowMoreChangeRecord' and method 'onClick'");
    target.tvShowMoreChangeRecord = Utils.castView(view, R.id.tvShowMoreChangeRecord, "field 'tvShowMoreChangeRecord'", TextView.class);
    tvShowMoreChangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svL8 = Utils.findRequiredViewAsType(source, R.id.svL8, "field 'svL8'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealReportDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.svL1 = null;
    target.svL2 = null;
    target.svL3 = null;
    target.tvHasDealOrder = null;
    target.flDealPhotoPic = null;
    target.flDealBillDetailPic = null;
    target.flOtherPhotoPic = null;
    target.svL4 = null;
    target.svL5 = null;
    target.flCommission = null;
    target.tvShowMoreChangeHouseRecord = null;
    target.svL6 = null;
    target.flOtherPic = null;
    target.svL7 = null;
    target.tvShowMoreChangeRecord = null;
    target.svL8 = null;

    // Listeners are detached so these views no longer hold a reference back to the activity.
    tvShowMoreChangeHouseRecordView.setOnClickListener(null);
    tvShowMoreChangeHouseRecordView = null;
    tvShowMoreChangeRecordView.setOnClickListener(null);
    tvShowMoreChangeRecordView = null;
  }
}
