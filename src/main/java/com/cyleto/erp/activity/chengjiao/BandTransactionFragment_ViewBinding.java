/*
 * Binds BandTransactionFragment's XListView to the required list view under the given root and
 * nulls it on unbind. A second unbind throws because target is cleared first.
 */
package com.cyleto.erp.activity.chengjiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class BandTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private BandTransactionFragment target;

  @UiThread
  public BandTransactionFragment_ViewBinding(BandTransactionFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
