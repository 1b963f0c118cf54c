/*
 * Looks up the svL1, llPicContent and tvOther views inside the source view by id and writes them
 * into the matching fields of the given ShDealDetailFragment; unbind later sets those fields and
 * the stored target back to null. Each lookup is required, so a missing or wrongly typed view
 * fails right away in the constructor.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class ShDealDetailFragment_ViewBinding implements Unbinder {
  private ShDealDetailFragment target;

  @UiThread
  public ShDealDetailFragment_ViewBinding(ShDealDetailFragment target, View source) {
    this.target = target;

    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShDealDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL1 = null;
    target.llPicContent = null;
    target.tvOther = null;
  }
}
