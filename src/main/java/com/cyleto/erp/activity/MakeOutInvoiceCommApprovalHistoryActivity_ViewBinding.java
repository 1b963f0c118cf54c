/*
 * Binds the views of the commission approval history screen to fields of
 * MakeOutInvoiceCommApprovalHistoryActivity and routes taps on tvShowMore to the activity's
 * onViewClicked. The constructor looks up each view by id under the source view and assigns it to
 * the target. unbind nulls the same fields and detaches the click listener. Both the target and
 * the clickable view are kept between the two calls, so unbind can succeed only once.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class MakeOutInvoiceCommApprovalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private MakeOutInvoiceCommApprovalHistoryActivity target;

  /**
   * Keeps the tvShowMore view so unbind can remove its click listener later.
   */
  private View view2131300358;

  @UiThread
  public MakeOutInvoiceCommApprovalHistoryActivity_ViewBinding(
      MakeOutInvoiceCommApprovalHistoryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeOutInvoiceCommApprovalHistoryActivity_ViewBinding(
      final MakeOutInvoiceCommApprovalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    target.svL4 = Utils.findRequiredViewAsType(source, R.id.svL4, "field 'svL4'", SameViewsLayout.class);
    // Fetched as a plain View first because the same instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    view2131300358 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.flMsg, "field 'flMsg'", FrameLayout.class);
    target.flSchedule = Utils.findRequiredViewAsType(source, R.id.flSchedule, "field 'flSchedule'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOutInvoiceCommApprovalHistoryActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.svL1 = null;
    target.tvTip = null;
    target.svL2 = null;
    target.llPicContent = null;
    target.svL3 = null;
    target.svL4 = null;
    target.tvShowMore = null;
    target.flMsg = null;
    target.flSchedule = null;

    view2131300358.setOnClickListener(null);
    view2131300358 = null;
  }
}
