/*
 * Connects the fragment's list field to the view with id XListView when the layout is bound, and
 * clears it again on unbind. The fragment's onCreateView creates it via ButterKnife.bind and
 * onDestroyView calls unbind.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveChangeWorkFragment_ViewBinding implements Unbinder {
  private ApproveChangeWorkFragment target;

  @UiThread
  public ApproveChangeWorkFragment_ViewBinding(ApproveChangeWorkFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or it is not a MyListView.
    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveChangeWorkFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
