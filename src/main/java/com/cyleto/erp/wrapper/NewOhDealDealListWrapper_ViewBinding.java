/*
 * Binds NewOhDealDealListWrapper to its views with ButterKnife. The constructor looks up five
 * views by id in the given source view and assigns them to the wrapper's fields. unbind clears the
 * same fields and drops the wrapper reference.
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

public class NewOhDealDealListWrapper_ViewBinding implements Unbinder {
  private NewOhDealDealListWrapper target;

  @UiThread
  public NewOhDealDealListWrapper_ViewBinding(NewOhDealDealListWrapper target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type. A layout change therefore fails at binding time, not later at first use.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOhDealDealListWrapper target = this.target;
    // target is nulled right after this check, so unbind works once and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvType = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
