/*
 * Looks up the list fragment's five views by id in the given root view and stores them in its
 * fields, then sets those fields back to null on unbind.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class DepositRefundListFragment_ViewBinding implements Unbinder {
  private DepositRefundListFragment target;

  /**
   * Each lookup throws, naming the quoted field, if the id is missing from source or the view
   * found has a different type.
   */
  @UiThread
  public DepositRefundListFragment_ViewBinding(DepositRefundListFragment target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRefundListFragment target = this.target;
    // A second unbind throws, because the first one clears target; nulling the fields leaves the
    // fragment holding no views once its layout goes away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
  }
}
