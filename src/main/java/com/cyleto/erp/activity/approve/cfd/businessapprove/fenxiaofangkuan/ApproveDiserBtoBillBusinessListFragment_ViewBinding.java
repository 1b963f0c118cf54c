/*
 * Binds the fragment's xlistview field to the XListView with id xlistview under the given root
 * view, and sets that field back to null on unbind. The lookup requires the view to exist and to
 * be an XListView. A second unbind throws, because the first unbind drops the target.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class ApproveDiserBtoBillBusinessListFragment_ViewBinding implements Unbinder {
  private ApproveDiserBtoBillBusinessListFragment target;

  @UiThread
  public ApproveDiserBtoBillBusinessListFragment_ViewBinding(ApproveDiserBtoBillBusinessListFragment target,
      View source) {
    this.target = target;

    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDiserBtoBillBusinessListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlistview = null;
  }
}
