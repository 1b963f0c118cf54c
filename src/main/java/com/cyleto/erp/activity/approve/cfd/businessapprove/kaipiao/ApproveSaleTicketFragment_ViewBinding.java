/*
 * Binds the XListView field of ApproveSaleTicketFragment under a given root view and clears it on
 * unbind. The fragment creates this binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView. A second unbind throws IllegalStateException because the stored target
 * is nulled first.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveSaleTicketFragment_ViewBinding implements Unbinder {
  private ApproveSaleTicketFragment target;

  @UiThread
  public ApproveSaleTicketFragment_ViewBinding(ApproveSaleTicketFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveSaleTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
