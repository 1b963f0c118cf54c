/*
 * Looks up the required list view by its id in the source view and assigns it to the fragment's
 * XListView when constructed; unbind clears that field and drops the fragment reference.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class ApproveBorrowMoneyFragment_ViewBinding implements Unbinder {
  private ApproveBorrowMoneyFragment target;

  @UiThread
  public ApproveBorrowMoneyFragment_ViewBinding(ApproveBorrowMoneyFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveBorrowMoneyFragment target = this.target;
    // A second unbind throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
