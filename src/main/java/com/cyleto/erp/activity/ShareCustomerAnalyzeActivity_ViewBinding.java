/*
 * Binds the views of a ShareCustomerAnalyzeActivity layout to that activity's fields and sends
 * clicks on eight of them to the activity's single onClick. The second constructor finds each view
 * by id under a root view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference here and attaches a debouncing listener. unbind
 * must run once after construction: it clears the target's fields, then uses the kept references
 * to remove the listeners.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class ShareCustomerAnalyzeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared.
   */
  private ShareCustomerAnalyzeActivity target;

  /**
   * Kept apart from target.tvFinish because unbind nulls the target's fields first and still needs
   * the view afterwards to detach its listener; the same holds for the other seven view fields
   * below.
   */
  private View tvFinishView;

  private View tvFollowView;

  private View tvSeizeView;

  private View tvShowAllView;

  private View tvShowMoreView;

  private View tvFinish2View;

  private View tvFollow2View;

  private View tvSeize2View;

  @UiThread
  public ShareCustomerAnalyzeActivity_ViewBinding(ShareCustomerAnalyzeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCustomerAnalyzeActivity_ViewBinding(final ShareCustomerAnalyzeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", CustomTextView.class);
    target.tvAllShare = Utils.findRequiredViewAsType(source, R.id.tvAllShare, "field 'tvAllShare'", CustomTextView.class);
    target.tvAverageShare = Utils.findRequiredViewAsType(source, R.id.tvAverageShare, "field 'tvAverageShare'", CustomTextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", CustomTextView.class);
    // Finding and casting are split so the raw view can be both stored for unbind and given a
    // listener; the message names both the field and the onClick method it serves.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", CustomTextView.class);
    tvFinishView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the activity tells clicks apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", CustomTextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeize, "field 'tvSeize' and method 'onClick'");
    target.tvSeize = Utils.castView(view, R.id.tvSeize, "field 'tvSeize'", CustomTextView.class);
    tvSeizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerSort = Utils.findRequiredViewAsType(source, R.id.llCustomerSort, "field 'llCustomerSort'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAll, "field 'tvShowAll' and method 'onClick'");
    target.tvShowAll = Utils.castView(view, R.id.tvShowAll, "field 'tvShowAll'", TextView.class);
    tvShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llForm = Utils.findRequiredViewAsType(source, R.id.llForm, "field 'llForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish2, "field 'tvFinish2' and method 'onClick'");
    target.tvFinish2 = Utils.castView(view, R.id.tvFinish2, "field 'tvFinish2'", CustomTextView.class);
    tvFinish2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollow2, "field 'tvFollow2' and method 'onClick'");
    target.tvFollow2 = Utils.castView(view, R.id.tvFollow2, "field 'tvFollow2'", CustomTextView.class);
    tvFollow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeize2, "field 'tvSeize2' and method 'onClick'");
    target.tvSeize2 = Utils.castView(view, R.id.tvSeize2, "field 'tvSeize2'", CustomTextView.class);
    tvSeize2View = view;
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
    // Copied to a local so the field can be cleared at once while the fields are still being
    // nulled.
    ShareCustomerAnalyzeActivity target = this.target;
    // A second unbind fails here instead of hitting already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvReceive = null;
    target.tvAllShare = null;
    target.tvAverageShare = null;
    target.tvEndDate = null;
    target.tvFinish = null;
    target.tvFollow = null;
    target.tvSeize = null;
    target.llCustomerSort = null;
    target.tvSize = null;
    target.tvShowAll = null;
    target.llForm = null;
    target.tvShowMore = null;
    target.tvFinish2 = null;
    target.tvFollow2 = null;
    target.tvSeize2 = null;

    // Each listener captures the final target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvSeizeView.setOnClickListener(null);
    tvSeizeView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
    tvFinish2View.setOnClickListener(null);
    tvFinish2View = null;
    tvFollow2View.setOnClickListener(null);
    tvFollow2View = null;
    tvSeize2View.setOnClickListener(null);
    tvSeize2View = null;
  }
}
