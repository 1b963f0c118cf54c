/*
 * Connects BrandVisitorFragment's bound fields to views in its root layout. The constructor looks
 * up each id under the source view and writes the result straight into the fragment's
 * package-private fields, and unbind sets those fields back to null. A missing view, or one of the
 * wrong class, makes the required lookup throw, so the layout must contain all five ids. Each
 * binding may be unbound once.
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

public class BrandVisitorFragment_ViewBinding implements Unbinder {
  private BrandVisitorFragment target;

  @UiThread
  public BrandVisitorFragment_ViewBinding(BrandVisitorFragment target, View source) {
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
    BrandVisitorFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
