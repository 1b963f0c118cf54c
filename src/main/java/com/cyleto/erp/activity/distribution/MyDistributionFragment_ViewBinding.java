/*
 * Binds the five view fields of MyDistributionFragment from a given root view and clears them in
 * unbind. There is only a two-argument constructor, so the fragment must supply its inflated view.
 * unbind throws IllegalStateException if it is called again after the fields are cleared.
 */
package com.cyleto.erp.activity.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class MyDistributionFragment_ViewBinding implements Unbinder {
  private MyDistributionFragment target;

  @UiThread
  public MyDistributionFragment_ViewBinding(MyDistributionFragment target, View source) {
    this.target = target;

    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    // maskLayer is fetched as a plain View with no type check; its id mask_layer differs from the
    // field name, so the error text names the field as 'maskLayer'.
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDistributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind call fail the guard above.
    this.target = null;

    target.titleLinear = null;
    target.xlistview = null;
    target.maskLayer = null;
    target.flNum = null;
    target.llListContent = null;
  }
}
