/*
 * Binds the detail activity's views from a root view into the activity's fields, failing at once
 * when a required id is missing or has the wrong type. Four text views also get debounced click
 * listeners that all forward to the activity's single onClick handler. The binding keeps its own
 * references to those four views so that unbind can detach their listeners later. unbind clears
 * every field and listener, and a second call throws because target is already null.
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

public class DistributionLoanCommDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses null here as its
   * already-cleared marker.
   */
  private DistributionLoanCommDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's matching field
   * has been nulled.
   */
  private View tvShowInvoiceDetailView;

  private View tvShowMoreView;

  private View tvRefuseView;

  private View tvAcceptView;

  @UiThread
  public DistributionLoanCommDetailActivity_ViewBinding(
      DistributionLoanCommDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionLoanCommDetailActivity_ViewBinding(
      final DistributionLoanCommDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tvTotalInvoice, "field 'tvTotalInvoice'", TextView.class);
    // Looked up as a plain View first so that the same instance can both be cast into the field
    // and be given the listener.
    view = Utils.findRequiredView(source, R.id.tvShowInvoiceDetail, "field 'tvShowInvoiceDetail' and method 'onClick'");
    target.tvShowInvoiceDetail = Utils.castView(view, R.id.tvShowInvoiceDetail, "field 'tvShowInvoiceDetail'", TextView.class);
    tvShowInvoiceDetailView = view;
    // The debouncing listener ignores further clicks until the current one has been handed on, so
    // a fast double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same handler, which is how that handler
        // can tell the four buttons apart.
        target.onClick(p0);
      }
    });
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flWarn = Utils.findRequiredViewAsType(source, R.id.flWarn, "field 'flWarn'", FrameLayout.class);
    target.flSchedule = Utils.findRequiredViewAsType(source, R.id.flSchedule, "field 'flSchedule'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionLoanCommDetailActivity target = this.target;
    // Guards against a second unbind, since the target field doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.svL1 = null;
    target.tvTotalInvoice = null;
    target.tvShowInvoiceDetail = null;
    target.llPicContent = null;
    target.tvOther = null;
    target.svL2 = null;
    target.svL3 = null;
    target.tvShowMore = null;
    target.tvRefuse = null;
    target.tvAccept = null;
    target.flWarn = null;
    target.flSchedule = null;

    // Listeners are removed through the binding's own view references, because the activity fields
    // were just set to null above.
    tvShowInvoiceDetailView.setOnClickListener(null);
    tvShowInvoiceDetailView = null;
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
