/*
 * Binds a MyVisitorFragment to its layout with ButterKnife. The constructor finds five views by id
 * under source and stores them in the fragment's fields, and unbind sets those same fields back to
 * null. findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
 * the wrong type, so binding fails at once rather than leaving a null field.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class MyVisitorFragment_ViewBinding implements Unbinder {
  private MyVisitorFragment target;

  @UiThread
  public MyVisitorFragment_ViewBinding(MyVisitorFragment target, View source) {
    this.target = target;

    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitorFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
