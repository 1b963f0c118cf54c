/*
 * Ties the fragment's view fields to an inflated layout and later releases them. The constructor
 * resolves each id to a view of the expected type and assigns it to the target's field. unbind
 * nulls those fields, and a second call throws.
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

public class DealReturnCommissionDealInfoFragment_ViewBinding implements Unbinder {
  private DealReturnCommissionDealInfoFragment target;

  @UiThread
  public DealReturnCommissionDealInfoFragment_ViewBinding(
      DealReturnCommissionDealInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name labels that error.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tvCollectCount, "field 'tvCollectCount'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealReturnCommissionDealInfoFragment target = this.target;
    // A null target means unbind already ran, so repeating it is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard trips on any later call.
    this.target = null;

    target.svL = null;
    target.tvCollectCount = null;
    target.svL2 = null;
  }
}
