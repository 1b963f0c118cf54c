/*
 * Wires the two views of a HouseFollowListFragment to its fields and later releases them. The
 * constructor looks each one up by id in the given root view, and unbind clears the same fields,
 * so unbind must follow construction and works only once.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class HouseFollowListFragment_ViewBinding implements Unbinder {
  private HouseFollowListFragment target;

  @UiThread
  public HouseFollowListFragment_ViewBinding(HouseFollowListFragment target, View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFollowListFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
