/*
 * Connects the five view fields of ShDeptDealWrapper to an inflated row by id and releases them in
 * unbind. The binding must exist before onLayoutAfter or bindData touch svL, tvHouseName or
 * tvType, since those methods read the fields directly.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class ShDeptDealWrapper_ViewBinding implements Unbinder {
  private ShDeptDealWrapper target;

  @UiThread
  public ShDeptDealWrapper_ViewBinding(ShDeptDealWrapper target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or its view has another type than the one
    // named.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException because the first call nulled target.
    // @CallSuper makes any overriding subclass call this.
    ShDeptDealWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvType = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
