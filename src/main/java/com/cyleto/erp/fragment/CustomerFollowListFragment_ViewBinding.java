/*
 * Butter Knife binding for CustomerFollowListFragment: the constructor looks up flNum and
 * recyclerView in the inflated view and stores them on the fragment, and unbind clears them.
 * findRequiredViewAsType throws if an id is absent or the view has another type, naming the field
 * in its message.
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

public class CustomerFollowListFragment_ViewBinding implements Unbinder {
  private CustomerFollowListFragment target;

  @UiThread
  public CustomerFollowListFragment_ViewBinding(CustomerFollowListFragment target, View source) {
    this.target = target;

    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFollowListFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNum = null;
    target.recyclerView = null;
  }
}
