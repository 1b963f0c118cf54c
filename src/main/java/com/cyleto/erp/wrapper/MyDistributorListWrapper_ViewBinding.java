/*
 * Connects MyDistributorListWrapper's annotated fields to the views of a row and releases them
 * later. The constructor looks up each id in source and assigns the view to the matching field,
 * failing if a view is missing or has the wrong type. tvShow also gets a debouncing click listener
 * that forwards to target.onClick. unbind reverses all of this by nulling every field and the
 * listener, and it may succeed only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class MyDistributorListWrapper_ViewBinding implements Unbinder {
  private MyDistributorListWrapper target;

  /**
   * Keeps the tvShow view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View view2131300332;

  @UiThread
  public MyDistributorListWrapper_ViewBinding(final MyDistributorListWrapper target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredViewAsType throws; the description string names the field
    // in that error.
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tvDistributorName, "field 'tvDistributorName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvDistributorStatus = Utils.findRequiredViewAsType(source, R.id.tvDistributorStatus, "field 'tvDistributorStatus'", TextView.class);
    target.tvFollowData = Utils.findRequiredViewAsType(source, R.id.tvFollowData, "field 'tvFollowData'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    // tvShow is first fetched as a plain View because it serves both as the field and as the
    // listener host; castView then narrows it to TextView.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    view2131300332 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // processing, so repeated taps do not open onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tvAction1, "field 'tvAction1'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tvAction2, "field 'tvAction2'", TextView.class);
    target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tvAction3, "field 'tvAction3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call
    // throws "Bindings already cleared." instead of clearing twice.
    MyDistributorListWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributorName = null;
    target.tvStatus = null;
    target.tvArea = null;
    target.tvTax = null;
    target.tvDistributorStatus = null;
    target.tvFollowData = null;
    target.tvUpdateTime = null;
    target.tvShow = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;

    // The anonymous listener captures target, so the view would keep the wrapper reachable until
    // the listener is removed.
    view2131300332.setOnClickListener(null);
    view2131300332 = null;
  }
}
