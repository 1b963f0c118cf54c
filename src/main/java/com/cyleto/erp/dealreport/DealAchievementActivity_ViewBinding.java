/*
 * Butter Knife view binding for DealAchievementActivity: the constructor looks up each bound view
 * by id under a root view and assigns it to the matching activity field, and unbind sets those
 * fields back to null.
 */
package com.cyleto.erp.dealreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class DealAchievementActivity_ViewBinding implements Unbinder {
  private DealAchievementActivity target;

  @UiThread public DealAchievementActivity_ViewBinding(DealAchievementActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealAchievementActivity_ViewBinding(DealAchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flChartContent = Utils.findRequiredViewAsType(source, R.id.flChartContent, "field 'flChartContent'", FrameLayout.class);
    target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.flSearchContent, "field 'flSearchContent'", FrameLayout.class);
  }

  @Override @CallSuper public void unbind() {
    DealAchievementActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flChartContent = null;
    target.flSearchContent = null;
  }
}
