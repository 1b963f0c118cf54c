/*
 * Binds the activity's view fields to views in a layout and clears them again. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor finds
 * each id under the given root, checks its type and assigns it to the matching field of the
 * target. unbind may run only once; after it, every bound field is null.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class CustomerStatisticsListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same activity's fields; unbind sets it to null to mark the
   * bindings as cleared.
   */
  private CustomerStatisticsListActivity target;

  @UiThread
  public CustomerStatisticsListActivity_ViewBinding(CustomerStatisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerStatisticsListActivity_ViewBinding(CustomerStatisticsListActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerStatisticsListActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
  }
}
