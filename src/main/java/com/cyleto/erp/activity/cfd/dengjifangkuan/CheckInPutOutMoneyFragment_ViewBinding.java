/*
 * Generated ButterKnife binder for CheckInPutOutMoneyFragment. It fills five view fields from a
 * given root view and nulls them again in unbind, which may run only once.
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

public class CheckInPutOutMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and unbind uses its null state to detect a repeated
   * call.
   */
  private CheckInPutOutMoneyFragment target;

  @UiThread
  public CheckInPutOutMoneyFragment_ViewBinding(CheckInPutOutMoneyFragment target, View source) {
    this.target = target;

    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.titleLinear, "field 'titleLinear'", LinearLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    // The mask field is typed as plain View, so the untyped lookup is enough, and it still throws
    // when the id is absent.
    target.maskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'maskLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPutOutMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLinear = null;
    target.flNum = null;
    target.xlistview = null;
    target.llListContent = null;
    target.maskLayer = null;
  }
}
