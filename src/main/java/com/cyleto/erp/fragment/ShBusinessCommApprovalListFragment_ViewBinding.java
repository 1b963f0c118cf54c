/*
 * Binds the fragment's two annotated views from its inflated root and clears them again on unbind.
 * The constructor looks up flNum and recyclerView by id and expected type and fails if either is
 * missing. unbind nulls both fields and works only once; a second call throws
 * IllegalStateException.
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

public class ShBusinessCommApprovalListFragment_ViewBinding implements Unbinder {
  private ShBusinessCommApprovalListFragment target;

  @UiThread
  public ShBusinessCommApprovalListFragment_ViewBinding(ShBusinessCommApprovalListFragment target,
      View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShBusinessCommApprovalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
