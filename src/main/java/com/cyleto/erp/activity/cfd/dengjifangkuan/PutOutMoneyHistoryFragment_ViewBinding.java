/*
 * Generated ButterKnife binder that writes five views, found under a given root by id, into
 * PutOutMoneyHistoryFragment's fields, and writes null back to them in unbind, which may run only
 * once.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class PutOutMoneyHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind, where clearing it first makes any repeated unbind throw
   * IllegalStateException.
   */
  private PutOutMoneyHistoryFragment target;

  @UiThread
  public PutOutMoneyHistoryFragment_ViewBinding(PutOutMoneyHistoryFragment target, View source) {
    this.target = target;

    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    // The mask field is a plain View, so the untyped lookup is used, and a missing id still
    // throws.
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PutOutMoneyHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
