/*
 * Looks up the fragment's list view by id in the inflated layout, assigns it to XListView, and
 * nulls it again on unbind; the lookup fails when the layout lacks that view.
 */
package com.cyleto.erp.activity.chengjiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyListView;

public class MyReportFragment_ViewBinding implements Unbinder {
  private MyReportFragment target;

  @UiThread
  public MyReportFragment_ViewBinding(MyReportFragment target, View source) {
    this.target = target;

    target.XListView = Utils.findRequiredViewAsType(source, R.id.XListView, "field 'XListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportFragment target = this.target;
    // A second unbind throws; the null field left behind is what OnMessageResponse checks to drop
    // late responses.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XListView = null;
  }
}
