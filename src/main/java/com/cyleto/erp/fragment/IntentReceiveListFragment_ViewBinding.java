/*
 * Binds IntentReceiveListFragment's five views from an inflated layout into its fields and clears
 * them on unbind. Clearing them is what lets the fragment's response handlers see a null
 * recyclerView and skip late answers once the views are gone. The binding keeps its target only
 * until unbind.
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

public class IntentReceiveListFragment_ViewBinding implements Unbinder {
  private IntentReceiveListFragment target;

  @UiThread
  public IntentReceiveListFragment_ViewBinding(IntentReceiveListFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from source or the view has a
    // different type.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentReceiveListFragment target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
  }
}
