/*
 * Binds CommApplyListFragment to its layout. The constructor looks up five required views by id:
 * the spacer, count container, list, list content container and header search area. It casts each
 * to its field type and stores it on the fragment. No click handlers are attached, so unbind only
 * nulls the fields and releases the target.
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

public class CommApplyListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private CommApplyListFragment target;

  @UiThread
  public CommApplyListFragment_ViewBinding(CommApplyListFragment target, View source) {
    this.target = target;

    // A missing or differently typed view in the inflated layout makes this lookup throw.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommApplyListFragment target = this.target;
    // Guards against clearing twice; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views.
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
  }
}
