/*
 * Links SelectHouseNumWrapper's tvHouseNum field to the TextView with that id under the source
 * view, and nulls the field on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SelectHouseNumWrapper_ViewBinding implements Unbinder {
  private SelectHouseNumWrapper target;

  @UiThread
  public SelectHouseNumWrapper_ViewBinding(SelectHouseNumWrapper target, View source) {
    this.target = target;

    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseNumWrapper target = this.target;
    // A second unbind throws, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseNum = null;
  }
}
