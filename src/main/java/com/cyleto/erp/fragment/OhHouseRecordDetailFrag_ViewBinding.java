/*
 * Fills the fragment's three SameViewsLayout lists and its phone TextView from the inflated view,
 * and unbind nulls them again; a second unbind call is rejected.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class OhHouseRecordDetailFrag_ViewBinding implements Unbinder {
  private OhHouseRecordDetailFrag target;

  @UiThread
  public OhHouseRecordDetailFrag_ViewBinding(OhHouseRecordDetailFrag target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhHouseRecordDetailFrag target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL = null;
    target.svL2 = null;
    target.phone = null;
    target.svL1 = null;
  }
}
