/*
 * Links SelectLookHouseListWrapper's tvHouseName field to the TextView with that id in the source
 * view, and clears the field on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SelectLookHouseListWrapper_ViewBinding implements Unbinder {
  private SelectLookHouseListWrapper target;

  @UiThread
  public SelectLookHouseListWrapper_ViewBinding(SelectLookHouseListWrapper target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLookHouseListWrapper target = this.target;
    // Calling unbind a second time throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
  }
}
