/*
 * Binds five views from a RecommendCustomerListFrag layout to that fragment's fields and releases
 * them again. The constructor looks each view up by id under the given root and casts it to the
 * field's type. unbind may run only once; after it, neither the binding nor the fragment holds
 * these views.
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

public class RecommendCustomerListFrag_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null; a null value marks the binding as already
   * cleared.
   */
  private RecommendCustomerListFrag target;

  @UiThread
  public RecommendCustomerListFrag_ViewBinding(RecommendCustomerListFrag target, View source) {
    this.target = target;

    // The description names the field, so a view that is absent from the layout or has the wrong
    // type produces an error that points at that field.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCustomerListFrag target = this.target;
    // A second unbind throws instead of doing nothing, which exposes double-release mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
  }
}
