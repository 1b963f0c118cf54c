/*
 * Butter Knife binding that finds the required tvDeptName TextView in the inflated row, assigns it
 * to the wrapper's field, and clears that field again on unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SearchDeptForDealDataWrapper_ViewBinding implements Unbinder {
  private SearchDeptForDealDataWrapper target;

  @UiThread
  public SearchDeptForDealDataWrapper_ViewBinding(SearchDeptForDealDataWrapper target,
      View source) {
    this.target = target;

    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tvDeptName, "field 'tvDeptName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchDeptForDealDataWrapper target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeptName = null;
  }
}
