/*
 * Fills the fragment's five view fields by looking up each id in the given root view, and clears
 * them again on unbind, so each binding can be released only once.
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

public class VisitorDataFragment_ViewBinding implements Unbinder {
  private VisitorDataFragment target;

  @UiThread
  public VisitorDataFragment_ViewBinding(VisitorDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all five ids.
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDataFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
