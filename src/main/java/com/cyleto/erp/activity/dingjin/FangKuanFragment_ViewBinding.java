/*
 * Binds FangKuanFragment's list: the constructor finds R.id.XListView in the fragment's root view
 * and requires it to be a MyListView. unbind sets that field back to null.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class FangKuanFragment_ViewBinding implements Unbinder {
  private FangKuanFragment target;

  @UiThread
  public FangKuanFragment_ViewBinding(FangKuanFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangKuanFragment target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
