/*
 * ButterKnife binding that looks up flNum and recyclerView in the inflated view and assigns them
 * to the fragment's fields, and clears them again on unbind.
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

public class OhProjectDataListFragment_ViewBinding implements Unbinder {
  private OhProjectDataListFragment target;

  @UiThread
  public OhProjectDataListFragment_ViewBinding(OhProjectDataListFragment target, View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProjectDataListFragment target = this.target;
    // A second call to unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
