/*
 * Binds ApproveSaleCommissionFragment's XListView field to the MyListView with that id under the
 * given root and nulls it on unbind. A second unbind throws. The fragment calls ButterKnife.bind
 * in onCreateView and unbind in onDestroyView.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveSaleCommissionFragment_ViewBinding implements Unbinder {
  private ApproveSaleCommissionFragment target;

  @UiThread
  public ApproveSaleCommissionFragment_ViewBinding(ApproveSaleCommissionFragment target,
      View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveSaleCommissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
