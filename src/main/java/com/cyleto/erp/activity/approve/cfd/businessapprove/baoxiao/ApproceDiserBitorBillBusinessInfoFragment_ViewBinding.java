/*
 * Looks up the fragment's list view in an inflated view tree and stores it on the fragment, then
 * clears that reference again when unbound.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class ApproceDiserBitorBillBusinessInfoFragment_ViewBinding implements Unbinder {
  private ApproceDiserBitorBillBusinessInfoFragment target;

  @UiThread
  public ApproceDiserBitorBillBusinessInfoFragment_ViewBinding(
      ApproceDiserBitorBillBusinessInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an XListView; the quoted
    // text names the field in that error.
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproceDiserBitorBillBusinessInfoFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlistview = null;
  }
}
